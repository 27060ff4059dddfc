/*
 * Permission helpers for activities built on RxPermissions. The has-functions check grants
 * synchronously, and the apply-functions request them and report one boolean through a callback.
 */
package com.ixlevel.lib_audioselect.extension

import android.Manifest

import androidx.appcompat.app.AppCompatActivity

import com.tbruyelle.rxpermissions2.RxPermissions

/***********************************
 ***【权限】操作
 ***********************************/
/**
 * 是否有权限
 */
fun AppCompatActivity.hasPermission(vararg permission: String): Boolean {
    val permissions = RxPermissions(this)
    // Counts granted permissions, so the result is true only when every one is granted. With no
    // arguments, 0 == 0 gives true.
    var permissionSize = 0
    for (s in permission) {
        if (permissions.isGranted(s)) {
            permissionSize++
        }
    }
    return permissionSize == permission.size
}

/**
 * 申请权限
 */
fun AppCompatActivity.applyPermission(
    permission: Array<String>,
    onApplyResult: (Boolean) -> Unit
) {
    // request emits a single boolean that is true only if all requested permissions were granted.
    // No error handler is attached.
    RxPermissions(this)
        .request(*permission)
        .subscribe { onApplyResult(it) }
}

/**
 * 是否有【相机】权限
 */
fun AppCompatActivity.hasCameraPermission(): Boolean {
    // The camera check also requires microphone access.
    return hasPermission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
}

/**
 * 申请【相机】权限
 */
fun AppCompatActivity.applyCameraPermission(onApplyResult: (Boolean) -> Unit) {
    applyPermission(
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
        onApplyResult
    )
}

/**
 * 是否有【麦克风】权限
 */
fun AppCompatActivity.hasRecordAudioPermission(): Boolean {
    return hasPermission(Manifest.permission.RECORD_AUDIO)
}

/**
 * 申请【麦克风】权限
 */
fun AppCompatActivity.applyRecordAudioPermission(onApplyResult: (Boolean) -> Unit) {
    applyPermission(
        arrayOf(Manifest.permission.RECORD_AUDIO),
        onApplyResult
    )
}
