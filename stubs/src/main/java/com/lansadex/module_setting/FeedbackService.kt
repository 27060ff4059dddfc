// Stand-in for the maker's feedback server: each submission is kept on this machine, in the app's files.
package com.lansadex.module_setting

import android.content.Context
import java.io.File

object FeedbackService {
    fun file(context: Context) = File(context.filesDir, "feedback.txt")

    fun submit(context: Context, position: Int, text: String) {
        file(context).appendText("${System.currentTimeMillis()}\t$position\t${text.replace('\n', ' ')}\n")
    }
}
