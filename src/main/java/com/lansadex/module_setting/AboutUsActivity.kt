/*
 * Shows a heading, the app's label and its version name in a vertical layout built in code.
 */
package com.lansadex.module_setting

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** "/setting/route/ABOUT_US_PAGE": the app's name and version. */
class AboutUsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads versionName from this app's own package info, so the shown version follows the
        // installed build.
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // Padding is given in raw pixels, not dp.
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { text = "关于我们"; textSize = 18f })
            addView(TextView(context).apply { text = applicationInfo.loadLabel(packageManager); textSize = 22f; setPadding(0, 64, 0, 16) })
            addView(TextView(context).apply { text = "版本 $version" })
        })
    }
}
