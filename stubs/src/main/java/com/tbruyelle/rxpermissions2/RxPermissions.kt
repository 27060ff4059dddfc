// Stands in for RxPermissions 0.x (com.github.tbruyelle:rxpermissions, JitPack only): asks for runtime
// permissions through a headless fragment of the activity and emits whether all were granted.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxPermissions(private val activity: FragmentActivity) {

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun request(vararg permissions: String): Observable<Boolean> {
        val missing = permissions.filterNot { isGranted(it) }
        if (missing.isEmpty()) return Observable.just(true)
        // Unlike the library, which asks for the permissions only once the returned Observable is
        // subscribed, this stub asks at once, and each call adds a new headless fragment.
        val fragment = RequestFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNow()
        fragment.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
        return fragment.result
    }

    class RequestFragment : Fragment() {
        val result: PublishSubject<Boolean> = PublishSubject.create()

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            result.onNext(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            result.onComplete()
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
        const val REQUEST_CODE = 42
    }
}
