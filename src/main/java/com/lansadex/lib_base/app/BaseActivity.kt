/*
 * A base class for screens built on view binding. The binding is inflated lazily through the
 * constructor's inflate function and set as the content in onCreate; then the status bar is styled
 * and initView runs. The helpers wrap a shared wait dialog, toasts, an information-flow ad,
 * lifecycle-bound coroutines and a back-press override.
 */
package com.lansadex.lib_base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.WaitDialog
import com.lansadex.lib_base.utils.LoggerUtils
import com.lansadex.lib_base.utils.StatusBarUtils
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB
) : AppCompatActivity() {

    /**
     * Lazy, so the first read, in onCreate, comes after the activity has a layoutInflater.
     */
    val binding: VB by lazy { inflate(layoutInflater) }

    private var barState = StatusBarUtils.BarState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.initBar(this, barState)
        // initView runs after setContentView and bar styling, so binding views are attached by
        // then.
        initView()
    }

    abstract fun initView()

    fun showLoading(msg: String = "") {
        WaitDialog.show(msg)
    }

    fun stopLoading() {
        // runOnUiThread lets stopLoading and showToast be called from IO coroutines.
        runOnUiThread { WaitDialog.dismiss() }
    }

    fun showToast(msg: String) {
        runOnUiThread { Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() }
    }

    fun initInformationFlowAd(container: ViewGroup) {
        loadInformationFlowAd(container)
    }

    /** The block gets the current state both as receiver and as argument and returns the new one. */
    fun changeBarState(block: StatusBarUtils.BarState.(StatusBarUtils.BarState) -> StatusBarUtils.BarState) {
        // The returned state replaces barState and is applied at once, so each change builds on
        // the last state rather than on a default.
        barState = barState.block(barState)
        StatusBarUtils.initBar(this, barState)
    }

    /** Moves the page content below the status bar. */
    fun setRootBarPadding() {
        val root = binding.root
        root.setPadding(root.paddingLeft, ImmersionBar.getStatusBarHeight(this), root.paddingRight, root.paddingBottom)
    }

    /**
     * Jobs are cancelled when the activity is destroyed. launch runs on lifecycleScope's main
     * dispatcher, and launchIO on Dispatchers.IO.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)

    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(Dispatchers.IO, block = block)

    /** Back presses (key or onBackPressed()) run onBack instead of finishing; msg is logged. */
    fun addBackPressCallback(msg: String, onBack: () -> Unit) {
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started and is removed on destroy. Callbacks added later take
        // precedence.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                LoggerUtils.d(msg)
                onBack()
            }
        })
    }
}
