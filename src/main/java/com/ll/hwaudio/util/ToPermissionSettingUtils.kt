/*
 * Finds out whether any permission in a list is still missing and offers a dialog that opens this
 * app's system settings page. lacksPermissions stops at the first missing entry and handles
 * all-files access on its own path for Android 11 and later. lacksPermission handles any other
 * single permission.
 */
package com.ll.hwaudio.util

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils

fun toPermissionSetting(context: Context, msg: String) {
    val builder = AlertDialog.Builder(context)
    builder.setTitle("提示")
    builder.setMessage("请在设置-应用-权限管理中打开${msg}，否则无法正常使用该功能。")
    builder.setPositiveButton("去设置") { _, _ ->
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", context.packageName, null))
        // Starting an activity from a context that is not an Activity needs NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
    builder.setNegativeButton("知道了") { dialog, _ -> dialog.dismiss() }
    // Back presses do not close the dialog, so only the two buttons can close it.
    builder.setCancelable(false)
    builder.create().apply {
        show()
    }
}

fun lacksPermissions(mContexts: Context, mPermissions: List<String>): Boolean {
    for (permission in mPermissions) {
        // On API 30 and later, all-files access is checked with isExternalStorageManager rather
        // than checkSelfPermission. On older versions it goes through lacksPermission like any
        // other entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE) {
            if (!Environment.isExternalStorageManager()) {
                LogUtils.d("权限核验", "-------没有开启权限${permission}")
                return true
            }
        } else {
            if (lacksPermission(mContexts, permission)) {
                LogUtils.d("权限核验", "-------没有开启权限${permission}")
                return true
            }
        }
    }
    // This is also the result for an empty list.
    return false
}

fun lacksPermission(
    mContexts: Context,
    mPermission: String
): Boolean {
    return ContextCompat.checkSelfPermission(
        mContexts,
        mPermission
    ) == PackageManager.PERMISSION_DENIED
}
