/*
 * Gives fragments shared helpers: a wait dialog from DialogX shown on the host activity, its
 * dismissal, and short toasts through ToastUtils.
 */
package com.ixlevel.lib_audioselect.base

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.kongzue.dialogx.dialogs.WaitDialog

open class BaseFragment  : Fragment() {



    /**
     * Delegates to the one-argument overload with a fixed default message.
     */
    fun showLoadingDialog() {
        showLoadingDialog("请等待...")
    }


    /**
     * Shows nothing when the fragment is detached and activity is null.
     */
    fun showLoadingDialog(content: String) {
        if (activity is FragmentActivity) {
            WaitDialog.show(activity as FragmentActivity, content)
        }
    }

    fun hideLoading() {
        WaitDialog.dismiss()
    }

    fun showToast(content: String) {
        ToastUtils.showShort(content)
    }
}
