/*
 * Fills the settings list with seven fixed entries and sends each tap to a route path, a local
 * activity or the cache-clearing flow, depending on the entry's SettingFeature. Clearing the cache
 * takes three steps: the user confirms in a dialog, a wait dialog appears while the cache is
 * cleared, and a coroutine later checks the cache size again to show a success or failure tip.
 */
package com.lansadex.module_audioclip6

import android.graphics.Color
import android.view.Gravity
import com.alibaba.android.arouter.launcher.ARouter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.CacheDataManager
import com.lansadex.module_audioclip6.databinding.FragmentSettingBinding
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingFragment : BaseFragment<BaseViewModel, FragmentSettingBinding>(FragmentSettingBinding::inflate) {
    override fun initView() {
        val adapter = SettingItemAdapter()
        binding.recycMine.adapter = adapter
        // The list order here sets the display order, which differs from the enum's declaration
        // order. 隐私协议 and 个性化广告设置 share the same icon.
        adapter.setNewData(listOf(
            SettingItem(R.mipmap.icon_wdzp_wd, SettingFeature.我的作品),
            SettingItem(R.mipmap.icon_yssz_wd, SettingFeature.隐私协议),
            SettingItem(R.mipmap.icon_yjfk_wd, SettingFeature.意见反馈),
            SettingItem(R.mipmap.icon_qlhc_wd, SettingFeature.清理缓存),
            SettingItem(R.mipmap.icon_syjc_wd, SettingFeature.使用教程),
            SettingItem(R.mipmap.icon_gywm_wd, SettingFeature.关于我们),
            SettingItem(R.mipmap.icon_yssz_wd, SettingFeature.个性化广告设置),
        ))
        // The when has one branch for each of the seven SettingFeature constants, so every listed
        // entry leads somewhere.
        adapter.setOnClickListener {
            when(it.type) {
                SettingFeature.隐私协议 -> {
                    ARouter.getInstance()
                        .build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY")
                        .navigation()
                }
                SettingFeature.意见反馈 -> {
                    // The feedback page is opened with position 0 as an int extra.
                    ARouter.getInstance()
                        .build("/setting/route/FEEDBACK_PAGE")
                        .withInt("position", 0)
                        .navigation()
                }

                SettingFeature.清理缓存 -> {
                    clear()
                }

                SettingFeature.关于我们 -> {
                    ARouter.getInstance()
                        .build("/setting/route/ABOUT_US_PAGE")
                        .navigation()
                }


                SettingFeature.个性化广告设置 -> {
                    ARouter.getInstance()
                        .build("/PermissionCenter/route/PERSONAL_AD_MANAGER_ACTIVITY")
                        .navigation()
                }

                SettingFeature.我的作品 -> {
                    goActivity(MyAudioActivity::class.java)
                }

                SettingFeature.使用教程 -> {
                    // ShowDocActivity gets its page title and document address as string extras
                    // named "title" and "url".
                    goActivity(ShowDocActivity::class.java){
                        putExtra("title", "使用教程")
                        putExtra("url", "https://docs.example/user-guide")
                    }
                }
            }
        }
    }

    private fun clear() {
        MessageDialog.show("清理", "您确定要清除缓存吗?", "确定", "取消")
            .setMessageTextInfo(TextInfo().apply {
                gravity = Gravity.CENTER
            })
            .setOkTextInfo(TextInfo().apply {
                fontColor = Color.RED
            })
            .setCancelTextInfo(TextInfo().apply {
                fontColor = Color.GRAY
            })
            .setOkButtonClickListener { dialog, v ->

                WaitDialog.show("清理中!")

                // The cache is cleared synchronously on the click thread before the coroutine
                // starts, so the check below sees the state after clearing.
                CacheDataManager.clearAllCache(requireContext())

                // lifecycleScope is cancelled when the fragment is destroyed, so if the user
                // leaves within the 1.5 s delay, no tip is shown.
                lifecycleScope.launch {
                    delay(1500)
                    val size = CacheDataManager.getTotalCacheSize(requireContext())
                    // The outcome depends only on whether the size could be read, not on the size
                    // value. Since a Result either succeeded or holds an exception, exactly one of
                    // the two tips is shown.
                    if (size.isSuccess) {
                        TipDialog.show("清理成功!", WaitDialog.TYPE.SUCCESS)
                    }

                    if (size.exceptionOrNull() != null) {
                        TipDialog.show("清理失败!", WaitDialog.TYPE.WARNING)
                    }
                }

                false
            }
    }
}
