/*
 * Runs a piano screen whose keyboard plays sounds through a sound manager and which can
 * screen-record itself with audio. The record button drives the flow. When it is not selected, a
 * press builds a ScreenRecordHelper and asks the system for screen-capture consent. A granted
 * result then triggers a microphone permission request, and recording starts only once that is
 * also granted. The helper's start and end callbacks update the UI, run a timer coroutine and open
 * a save dialog that passes the cache file to saveRecording. The button's selected state acts as
 * the recording flag, read by the click handler and the back-press guard.
 */
package com.zaltabex.module_shengyue_pqh

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.projection.MediaProjectionManager
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseApplication
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.lib_base.utils.LoggerUtils
import com.lansadex.lib_base.utils.StatusBarUtils
import com.lansadex.lib_permission.PermissionBuilder
import com.zaltabex.module_shengyue_pqh.databinding.ActivityPianoBinding
import com.zaltabex.module_shengyue_pqh.databinding.DialogPianoSaveBinding
import com.zaltabex.module_shengyue_pqh.sound.SoundPlayManager
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.nanchen.screenrecordhelper.ScreenRecordHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PianoActivity : BaseActivity<BaseViewModel, ActivityPianoBinding>(
    ActivityPianoBinding::inflate
) {
    companion object {
        private const val REQUEST_CODE_SCREEN_CAPTURE = 1001
    }

    /**
     * Holds the timer coroutine for the current recording; it is cancelled before a new one starts
     * and when recording ends, so at most one timer runs at a time.
     */
    private var job: Job? = null
    private var mSoundPlayManager: SoundPlayManager? = null
    /**
     * A new helper is created on each record press so a fresh listener is bound; until the first
     * press it is null, and the safe calls to stop or release it do nothing.
     */
    private var screenRecordHelper: ScreenRecordHelper? = null
    /**
     * Lazy because cacheDir needs the activity's context; the same path is passed to startRecord
     * and later to saveRecording.
     */
    private val savePath by lazy {
        "${cacheDir.path}/screen_record.mp4"
    }

    override fun initView() {
        changeBarState {
            this.copy(statusBarShow = StatusBarUtils.BarShowState.FLAG_HIDE_BAR)
        }
        binding.backClose.setOnClickListener {
            onBackPressed()
        }
        binding.stratRecord.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Selected means a recording is in progress; only the helper callbacks set or
                // clear it, so a declined capture request leaves the button unselected.
                if (v!!.isSelected) {
                    screenRecordHelper?.stopRecord()
                } else {
                    // The helper must exist before the consent result arrives, because
                    // onActivityResult starts recording through it.
                    screenRecordHelper = getScreenRecordHelper()
                    startScreenCapture()
                }

            }
        })
        mSoundPlayManager = MySoundManager.getSoundPlayManager(BaseApplication.application)
        binding.pianokeyboard.setSoundPlayManager(mSoundPlayManager)
        // While recording, leaving is refused with a toast; otherwise the activity finishes.
        addBackPressCallback("退出弹奏前必须停止录制") {
            if (binding.stratRecord.isSelected) {
                showToast("请先停止录制后继续")
            } else {
                finish()
            }
        }

    }


    private fun getScreenRecordHelper(): ScreenRecordHelper {
        return ScreenRecordHelper(
            this,
            object : ScreenRecordHelper.OnVideoRecordListener {
                override fun onStartRecord() {
                    LoggerUtils.d("开始录屏")
                    this@PianoActivity.onStartRecord()
                }

                override fun onEndRecord() {
                    LoggerUtils.d("结束录屏")
                    this@PianoActivity.onEndRecord()
                }

            })

    }

    /**
     * Called from the helper's end callback: it resets the button and label, stops the timer, then
     * offers to save the recording.
     */
    private fun onEndRecord() {
        binding.stratRecord.isSelected = false
        job?.cancel()
        binding.imgBofng.setImageResource(R.drawable.aa_icon_bofang)
        binding.starttime.text = "开始录制"
        showSaveDialog()
    }

    private fun showSaveDialog() {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_piano_save) {
            override fun onBind(dialog: CustomDialog, v: View) {
                // This dialog binding shadows the activity's binding inside this block.
                val binding = DialogPianoSaveBinding.bind(v)
                val dialogHolder = DialogUtils.DialogHolder {
                    dialog.dismiss()
                }
                // The timestamp is shown as the hint and reused as the fallback file name.
                val defaultName = DateTimeUtils.toDateTime(
                    System.currentTimeMillis(),
                    "yyyy年MM月dd日-hh:mm:ss:SSS"
                )
                binding.edit.hint = defaultName
                binding.btnOk.text = LinearGradientFontSpan.getRadiusGradientSpan(
                    "保存",
                    arrayOf(
                        "#FFE7EC76",
                        "#FF41FF42",
                        "#FF25FCB9"
                    )
                )
                binding.btnCancel.setOnClickListener {
                    dialogHolder.dismiss()
                }
                binding.btnOk.setOnClickListener {
                    // A typed name "song" becomes "song.mp4"; a blank or whitespace-only entry
                    // falls back to "作品" plus the timestamp, with ".mp4" added.
                    var dname = "${binding.edit.text}.mp4"
                    if (binding.edit.text.toString().isBlank()) {
                        dname = "作品$defaultName.mp4"
                    }
                    // Loading stays visible until SaveResultCallback stops it and dismisses the
                    // dialog.
                    showLoading()
                    lifecycleScope.launch(Dispatchers.Main) {
                        saveRecording(this@PianoActivity, savePath, dname, SaveResultCallback(this@PianoActivity, dialogHolder))
                    }
                }
            }
        })
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {})
            .setCancelable(false)
            .setMaskColor(Color.parseColor("#77000000"))
    }

    /**
     * Called from the helper's start callback; the start time is taken once here, so the timer
     * counts from this moment.
     */
    private fun onStartRecord() {
        binding.stratRecord.isSelected = true
        val startTime = System.currentTimeMillis()
        job?.cancel()
        job = lifecycleScope.launch {
            startRecordTimer(startTime, this@PianoActivity)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the recorder when the activity is destroyed, if one was ever created.
        screenRecordHelper?.release()
    }


    private fun startScreenCapture() {
        val mediaProjectionManager =
            getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        startActivityForResult(
            mediaProjectionManager.createScreenCaptureIntent(),
            REQUEST_CODE_SCREEN_CAPTURE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as the user declining capture, leaves recording unstarted and the
        // button unselected.
        if (requestCode == REQUEST_CODE_SCREEN_CAPTURE && resultCode == Activity.RESULT_OK) {
            // Display density is read here and passed to the recorder along with the consent data.
            val metrics = resources.displayMetrics
            PermissionBuilder(Manifest.permission.RECORD_AUDIO)
                .setMessage(
                    Manifest.permission.RECORD_AUDIO,
                    "录音权限使用说明:\n用于录制音频等"
                )
                .onGranted {
                    // Recording begins only after both screen-capture consent and microphone
                    // permission are granted.
                    screenRecordHelper?.startRecord(
                        Activity.RESULT_OK,
                        data!!,
                        metrics.densityDpi,
                        savePath

                    )
                }
                .build(this@PianoActivity)
        }
    }


}
