/*
 * Lists every permission in the app's manifest with an on or off label, and has a button to the
 * app's page in system settings. The container is made once in onCreate, but its rows are built in
 * onResume, so they match the current state whenever the screen is shown.
 */
package com.lansadex.lib_permission.center

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/** "/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY": the app's permissions with their state, and the way to the system settings. */
class PrivacySettingActivity : AppCompatActivity() {

    /**
     * Filled by onResume, so it must exist before the first resume; onCreate sets it.
     */
    private lateinit var list: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { text = "隐私设置"; textSize = 18f })
            addView(list)
            addView(Button(context).apply {
                text = "前往系统设置"
                setOnClickListener {
                    // The system app-details page for this package, where the user can change
                    // grants.
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                }
            })
        })
    }

    // Read again on each return, e.g. from the system settings.
    override fun onResume() {
        super.onResume()
        // Cleared first so each resume rebuilds the rows instead of adding a second set.
        list.removeAllViews()
        // requestedPermissions is null when the manifest asks for nothing; the list then stays
        // empty.
        packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions?.forEach {
            list.addView(TextView(this).apply {
                // Known permissions get a Chinese label and others the text after the last dot,
                // e.g. android.permission.CAMERA shows as CAMERA; the state reads 已开启 (on) or 未开启
                // (off).
                text = "${LABELS[it] ?: it.substringAfterLast('.')}：${if (granted(it)) "已开启" else "未开启"}"
                setPadding(0, 24, 0, 24)
            })
        }
    }

    /**
     * On Android 11 and later, all-files access is not a runtime grant, so checkSelfPermission
     * cannot report it and isExternalStorageManager is asked instead.
     */
    private fun granted(permission: String) =
        if (permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        }

    private companion object {
        val LABELS = mapOf(
            Manifest.permission.INTERNET to "网络",
            Manifest.permission.READ_EXTERNAL_STORAGE to "读取存储",
            Manifest.permission.WRITE_EXTERNAL_STORAGE to "写入存储",
            Manifest.permission.MANAGE_EXTERNAL_STORAGE to "所有文件访问",
            Manifest.permission.READ_MEDIA_AUDIO to "读取音频",
            Manifest.permission.READ_MEDIA_VIDEO to "读取视频",
            Manifest.permission.RECORD_AUDIO to "录音",
        )
    }
}
