package com.lansadex.lib_base.utils

object DialogUtils {
    /** Hands a dialog's dismiss to code that does not know the dialog. */
    class DialogHolder(private val onDismiss: () -> Unit) {
        fun dismiss() = onDismiss()
    }
}
