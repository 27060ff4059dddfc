/*
 * Settings screen: on start it shows the current cache size in the cache row and wires each row to
 * its click action. Four rows share this fragment's onClick, which matches the clicked view by
 * identity. The other rows use their own lambdas. Clearing the cache goes through a confirmation
 * dialog. The size is then re-read after a short delay and the result is shown in a tip dialog.
 */
package com.lansadex.module_audioclip6

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.CacheDataManager
import com.lansadex.module_audioclip6.databinding.FragmentSetting2Binding
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingFragment2 : BaseFragment<BaseViewModel, FragmentSetting2Binding>(FragmentSetting2Binding::inflate),
	View.OnClickListener {

	/**
	 * 页面初始化
	 */
	override fun initView() {

		// The cache size is filled in before the listeners are attached, so the row already shows
		// a value when it first becomes clickable.
		setTopView(binding.ivTitle)

		initDisplay()

		initButton()

	}
	/**
	 * 按钮点击
	 */
	override fun onClick(v: View) {
		// Only the four rows registered with this listener in initButton can reach this branch;
		// any other view falls through and does nothing.
		when (v) {
			binding.stHuanCun -> {
				clear()
			}

			binding.stGuanYu -> {
				ARouter.getInstance().build("/setting/route/ABOUT_US_PAGE").navigation()
			}

			binding.stYiJian -> {
				// The feedback page is opened with position 0 passed as an extra.
				ARouter.getInstance().build("/setting/route/FEEDBACK_PAGE").withInt("position",0).navigation()
			}

			binding.stYinSi -> {
				ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation()
			}
		}
	}
	/**
	 * 按钮初始化
	 */
	private fun initButton() {

		binding.stYiJian.setOnClickListener(this)
		binding.stYinSi.setOnClickListener(this)
		binding.stHuanCun.setOnClickListener(this)
		binding.stGuanYu.setOnClickListener(this)

		binding.stAD.setOnClickListener {
			ARouter.getInstance().build("/PermissionCenter/route/PERSONAL_AD_MANAGER_ACTIVITY").navigation()
		}

		binding.stMy.setOnClickListener {
			goActivity(MyAudioActivity::class.java)
		}

		binding.stUsed.setOnClickListener {
			// The "title" and "url" keys must match the ones ShowDocActivity reads in its
			// initView.
			val url = "https://help.example/docs/guide"
			goActivity(startClass = ShowDocActivity::class.java) {
				putExtra("title","使用教程")
				putExtra("url",url)
			}
		}
	}
	/**
	 * 显示缓存
	 */
	private fun initDisplay() {

		val result = CacheDataManager.getTotalCacheSize(requireContext())

		// On failure the row keeps whatever right-hand text it already had; nothing is reported to
		// the user.
		if (result.isSuccess) {
			binding.stHuanCun.rightString = result.getOrThrow()
		}
	}
	/**
	 * 清理缓存
	 */
	private fun clear() {
		MessageDialog.show("清理", "您确定要清除缓存吗?", "确定", "取消")
			.setMessageTextInfo(TextInfo().apply { gravity = Gravity.CENTER })
			.setOkTextInfo(TextInfo().apply { fontColor = Color.RED })
			.setCancelTextInfo(TextInfo().apply { fontColor = Color.GRAY })
			.setOkButtonClickListener { _, _ ->
				WaitDialog.show("清理中!")
				// The clear call runs on the main thread before the coroutine starts, so the size
				// read below happens only after it returns.
				CacheDataManager.clearAllCache(requireContext())
				// lifecycleScope ties the delayed refresh to the fragment, so it is cancelled if
				// the fragment is destroyed during the 1500 ms wait.
				lifecycleScope.launch {
					delay(1500)
					val result = CacheDataManager.getTotalCacheSize(requireContext())
					when {
						result.isSuccess -> {
							binding.stHuanCun.rightString = result.getOrThrow()
							TipDialog.show("清理成功!", WaitDialog.TYPE.SUCCESS)
						}

						// A Result that is not a success always carries an exception, so this
						// branch covers every failure of the size lookup.
						result.exceptionOrNull() != null -> {
							TipDialog.show("清理失败!", WaitDialog.TYPE.WARNING)
						}
					}
				}
				false
			}
	}

}
