/*
 * Builds a plain vertical layout in code: a heading, one switch and a note. The switch starts from
 * AdSettings.isPersonalized and writes each change straight back with setPersonalized; the
 * activity keeps no state of its own.
 */
package com.lansadex.lib_permission.center

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.sc.lib_ad.AdSettings

/** "/PermissionCenter/route/PERSONAL_AD_MANAGER_ACTIVITY": the personalised-ads switch of the ad library. */
class PersonalAdManagerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // Padding is in raw pixels, not dp.
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { text = "个性化广告设置"; textSize = 18f })
            addView(Switch(context).apply {
                text = "个性化广告推荐"
                isChecked = AdSettings.isPersonalized(context)
                setOnCheckedChangeListener { _, on -> AdSettings.setPersonalized(context, on) }
            })
            // The note says turning it off does not reduce the number of ads, only how relevant
            // they are.
            addView(TextView(context).apply { text = "关闭后，广告数量不会减少，但与您的相关度会降低" })
        })
    }
}
