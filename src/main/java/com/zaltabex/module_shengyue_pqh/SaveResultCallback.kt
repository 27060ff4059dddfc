/*
 * Completes a save: hides the loading state, shows a success or failure toast, and closes the save
 * dialog.
 */
package com.zaltabex.module_shengyue_pqh

import android.net.Uri
import com.lansadex.lib_base.utils.DialogUtils

//保存结果回调
internal class SaveResultCallback(
    private val activity: PianoActivity,
    private val dialog: DialogUtils.DialogHolder
) : (Boolean, Uri) -> Unit {
    override fun invoke(success: Boolean, file: Uri) {
        activity.apply {
            stopLoading()
            showToast(if (success) "保存成功,请前往相册查看" else "保存失败")
            dialog.dismiss()
        }
    }
}
