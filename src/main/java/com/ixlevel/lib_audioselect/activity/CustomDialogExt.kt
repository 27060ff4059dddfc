package com.ixlevel.lib_audioselect.activity

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

/**
 * DialogX 0.0.49 has no CustomDialog.onShow/onDismiss: these bridge them onto its one lifecycle
 * callback, which carries both.
 */
private class ShowDismissCallback : DialogLifecycleCallback<CustomDialog>() {
    var show: ((CustomDialog) -> Unit)? = null
    var dismiss: ((CustomDialog) -> Unit)? = null
    override fun onShow(dialog: CustomDialog) { show?.invoke(dialog) }
    override fun onDismiss(dialog: CustomDialog) { dismiss?.invoke(dialog) }
}

private fun CustomDialog.showDismissCallback(): ShowDismissCallback =
    dialogLifecycleCallback as? ShowDismissCallback ?: ShowDismissCallback().also { setDialogLifecycleCallback(it) }

fun CustomDialog.onShow(run: (CustomDialog) -> Unit): CustomDialog = apply { showDismissCallback().show = run }

fun CustomDialog.onDismiss(run: (CustomDialog) -> Unit): CustomDialog = apply { showDismissCallback().dismiss = run }

/**
 * DialogX 0.0.49's removeCustomView re-inflates layout 0 (and throws) while a just-dismissed dialog
 * is still on screen fading out; such a dialog drops its custom view itself when it is gone.
 */
fun CustomDialog.dropCustomView(): CustomDialog = apply { if (dialogImpl == null) removeCustomView() }
