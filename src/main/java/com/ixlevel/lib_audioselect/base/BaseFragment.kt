package com.ixlevel.lib_audioselect.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.kongzue.dialogx.dialogs.WaitDialog

open class BaseFragment  : Fragment() {



    fun showLoadingDialog() {
        showLoadingDialog("请等待...")
    }


    /**
     * Shows nothing when the host is not an AppCompatActivity, including when the fragment is
     * detached and activity is null.
     */
    fun showLoadingDialog(content: String) {
        if (activity is AppCompatActivity) {
            WaitDialog.show(activity as AppCompatActivity, content)
        }
    }

    fun hideLoading() {
        WaitDialog.dismiss()
    }

    fun showToast(content: String) {
        ToastUtils.showShort(content)
    }
}
