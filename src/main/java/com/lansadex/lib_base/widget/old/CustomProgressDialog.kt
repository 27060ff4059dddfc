/*
 * A Dialog that builds its content in code when it is created: a spinner above the message,
 * centred, with 24 dp padding.
 */
package com.lansadex.lib_base.widget.old

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lansadex.lib_base.recycler.dp

/** A small dialog with a spinner and a message. */
class CustomProgressDialog(context: Context, private val message: String) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(24.dp, 24.dp, 24.dp, 24.dp)
            addView(ProgressBar(context))
            // The message is fixed at construction and has no setter, so showing other text needs
            // a new dialog.
            addView(TextView(context).apply { text = message })
        })
    }
}
