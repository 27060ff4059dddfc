/*
 * Chained setters collect messages and two callbacks, then build does the work. It splits off
 * all-files access on Android 11 and later and asks for any missing runtime permissions in one
 * system dialog. Only after those are granted does it check, or ask on the settings screen for,
 * all-files access. Each request registers a one-off ActivityResultRegistry callback under its own
 * key, and the callback unregisters itself when the result arrives.
 */
package com.lansadex.lib_permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks for runtime permissions, then runs onGranted when all are held or onDenied otherwise.
 * All-files access (MANAGE_EXTERNAL_STORAGE, Android 11+) is not a runtime grant: it is checked
 * with Environment.isExternalStorageManager and asked for on the system settings screen.
 */
class PermissionBuilder(private val permissions: List<String>) {

    constructor(vararg permissions: String) : this(permissions.toList())

    /**
     * Looked up by the permission actually requested, so below Android 11 a message for all-files
     * access has to be set under WRITE_EXTERNAL_STORAGE to be shown.
     */
    private val messages = mutableMapOf<String, String>()
    private var granted: () -> Unit = {}
    private var denied: () -> Unit = {}

    /** Text telling the user why [permission] is needed, shown while it is asked for. */
    fun setMessage(permission: String, message: String) = apply { messages[permission] = message }

    fun onGranted(block: () -> Unit) = apply { granted = block }

    fun onDenied(block: () -> Unit) = apply { denied = block }

    /**
     * Uses the fragment's host activity; requireActivity throws if the fragment is not attached.
     */
    fun build(fragment: Fragment) = build(fragment.requireActivity())

    fun build(activity: Activity) {
        // The cast throws ClassCastException for an activity that is not a ComponentActivity.
        val act = activity as ComponentActivity
        val allFiles = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && MANAGE in permissions
        // Below Android 11 all-files access means the storage permission.
        val runtime = permissions.filter { !(allFiles && it == MANAGE) }
            .map { if (it == MANAGE) Manifest.permission.WRITE_EXTERNAL_STORAGE else it }.distinct()
        // For example, [MANAGE, RECORD_AUDIO] becomes [WRITE_EXTERNAL_STORAGE, RECORD_AUDIO] on
        // Android 10, while on Android 12 it becomes [RECORD_AUDIO] and all-files access waits for
        // afterRuntime; missing keeps only those not yet granted.
        val missing = runtime.filter { ContextCompat.checkSelfPermission(act, it) != PackageManager.PERMISSION_GRANTED }
        // The final step shared by both paths: if all-files access is not needed or already held
        // it succeeds, otherwise it goes to the settings screen.
        val afterRuntime = {
            if (allFiles && !Environment.isExternalStorageManager()) requestAllFiles(act) else granted()
        }
        // Everything is already granted, so no dialog appears.
        if (missing.isEmpty()) {
            afterRuntime()
            return
        }
        // One long toast for each missing permission that has a message, all queued before the
        // dialog.
        missing.mapNotNull { messages[it] }.forEach { Toast.makeText(act, it, Toast.LENGTH_LONG).show() }
        // Only a grant for every missing permission goes on; a single refusal runs onDenied and
        // skips all-files access.
        launch(act, ActivityResultContracts.RequestMultiplePermissions(), missing.toTypedArray()) { result ->
            if (missing.all { result[it] == true }) afterRuntime() else denied()
        }
    }

    private fun requestAllFiles(act: ComponentActivity) {
        messages[MANAGE]?.let { Toast.makeText(act, it, Toast.LENGTH_LONG).show() }
        // Opens the all-files access page for this app's own package.
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + act.packageName))
        launch(act, ActivityResultContracts.StartActivityForResult(), intent) {
            // The activity result is ignored; the state is read again on return, because the
            // settings screen reports no grant.
            if (Environment.isExternalStorageManager()) granted() else denied()
        }
    }

    private fun <I, O> launch(act: ComponentActivity, contract: ActivityResultContract<I, O>, input: I, onResult: (O) -> Unit) {
        // lateinit lets the callback refer to the launcher that register is still creating.
        lateinit var launcher: ActivityResultLauncher<I>
        // Registers on the registry directly, which works after the activity is created and needs
        // the manual unregister below; the counter gives each call its own key, so requests in
        // flight do not overwrite each other.
        launcher = act.activityResultRegistry.register("PermissionBuilder#" + seq.getAndIncrement(), contract) {
            // Unregistered before onResult runs, so the registration is released even if onResult
            // throws.
            launcher.unregister()
            onResult(it)
        }
        launcher.launch(input)
    }

    private companion object {
        const val MANAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE
        /**
         * Shared by all builders, so keys differ across instances, not just within one.
         */
        val seq = AtomicInteger()
    }
}
