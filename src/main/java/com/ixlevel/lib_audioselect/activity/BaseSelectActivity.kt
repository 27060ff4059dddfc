/*
 * Base activity giving subclasses helpers that show or dismiss a DialogX wait dialog over this
 * activity and show a short toast.
 */
package com.ixlevel.lib_audioselect.activity

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.kongzue.dialogx.dialogs.WaitDialog

open class BaseSelectActivity : FragmentActivity() {

    @JvmOverloads
    fun showLoadingDialog(content: String = "请等待...") {
       WaitDialog.show(this,content)
    }

    fun hideLoading(){
        WaitDialog.dismiss()
    }

    fun showToast(content: String){
        ToastUtils.showShort(content)
    }
}
