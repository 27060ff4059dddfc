/*
 * Collects feedback text and hands it to FeedbackService.submit, together with the position extra
 * from the starting intent.
 */
package com.lansadex.module_setting

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/** "/setting/route/FEEDBACK_PAGE" (int "position", kept with the text): a text box whose submit sends it. */
class FeedbackActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to 0 when the caller passes no "position" extra.
        val position = intent.getIntExtra("position", 0)
        val box = EditText(this).apply { hint = "请输入您的意见或建议"; minLines = 5; gravity = Gravity.TOP }
        val submit = Button(this).apply { text = "提交" }
        submit.setOnClickListener {
            // The text is trimmed before the check, so input of only spaces or newlines counts as
            // empty and shows the prompt instead of being submitted.
            val text = box.text.toString().trim()
            if (text.isEmpty()) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show()
            } else {
                // Submits, confirms with a toast, then closes the screen. The toast stays visible
                // after finish.
                FeedbackService.submit(this, position, text)
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { text = "意见反馈"; textSize = 18f })
            addView(box)
            addView(submit)
        })
    }
}

