/*
 * Checks each path PermissionBuilder takes to its callbacks on a ShowDocActivity. The paths are a
 * runtime request answered denied or granted, a held permission that skips the dialog, and
 * MANAGE_EXTERNAL_STORAGE going through the settings screen. The calls list records callbacks in
 * order, and answer replays a result into the activity as the system dialog would.
 */
package com.lansadex.lib_base

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.provider.Settings
import com.lansadex.lib_permission.PermissionBuilder
import com.lansadex.module_audioclip6.ShowDocActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class PermissionBuilderTest {

    /**
     * JUnit makes a new instance for each test, so the activity and calls start fresh every time.
     */
    private val activity = Robolectric.buildActivity(ShowDocActivity::class.java).setup().get()
    private val calls = mutableListOf<String>()

    private fun request(vararg permissions: String) =
        PermissionBuilder(*permissions).onGranted { calls += "granted" }.onDenied { calls += "denied" }.build(activity)

    /**
     * Reads the last request from the shadow and replies with the same result for every permission
     * it asked for.
     */
    private fun answer(result: Int) {
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { result })
    }

    @Test
    fun refusedRunsOnDenied() {
        request(Manifest.permission.RECORD_AUDIO)
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answer(PackageManager.PERMISSION_DENIED)
        assertEquals(listOf("denied"), calls)
    }

    @Test
    fun grantedRunsOnGranted() {
        request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Two permissions granted together yield one "granted" call.
        answer(PackageManager.PERMISSION_GRANTED)
        assertEquals(listOf("granted"), calls)
    }

    @Test
    fun heldPermissionRunsOnGrantedWithoutAsking() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        request(Manifest.permission.READ_MEDIA_VIDEO)
        assertEquals(listOf("granted"), calls)
        // No recorded request proves no dialog was shown.
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun allFilesAccessGoesThroughTheSettingsScreen() {
        // Environment.isExternalStorageManager needs an external volume, then reads the app op.
        ShadowEnvironment.addExternalDir("sdcard")
        val ops = activity.getSystemService(AppOpsManager::class.java)
        // With MODE_DEFAULT the answer falls back to whether the permission itself is granted,
        // which it is not yet.
        ops.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, activity.applicationInfo.uid, activity.packageName, AppOpsManager.MODE_DEFAULT)
        request(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.action)
        // The settings intent targets this app through a package: URI.
        assertEquals("package:" + activity.packageName, settings.intent.dataString)
        // Cancelling with the permission still missing gives "denied".
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf("denied"), calls)

        request(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // The grant is made before the result returns, so the returning result now finds the
        // permission held.
        shadowOf(activity.application).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        // Calls accumulate across both requests.
        assertEquals(listOf("denied", "granted"), calls)
    }
}
