/*
 * Previews an edited audio file and exports it under a user-chosen name, either converting its
 * format or applying a speed and pitch change. The calling screen passes the source path, a tool
 * label and the speed and tone factors as intent extras. initView plays the file through ExoPlayer
 * at those factors and wires up the format, rename and export controls. Export goes through popdc,
 * which opens a progress popup and, when both factors are 1, calls chageFileName and then
 * transformAudio; otherwise it calls changeAudioSpeed. Both paths report progress into the popup's
 * bar and percent label, and on success they open popgomy, which uses the tool label to close the
 * calling screen.
 */
package com.ll.hwaudio.ui.ai

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.FileProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.lansadex.lib_base.app.BaseApplication
import com.lansadex.lib_base.app.old.OldBaseActivity1
import com.lansadex.lib_base.app.old.OldBaseViewModel
import com.lansadex.lib_base.utils.LoggerUtils
import com.lansadex.lib_base.utils.StatusBarUtils
import com.lansadex.lib_data.old.database.DaoUtils
import com.lansadex.lib_data.old.entity.db.ExtractDbEntity
import com.lansadex.lib_permission.PermissionBuilder
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.huawei.hms.audioeditor.sdk.ChangeSoundCallback
import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion
import com.huawei.hms.audioeditor.sdk.HAETempoPitch
import com.huawei.hms.audioeditor.sdk.OnTransformCallBack
import com.ll.hwaudio.R
import com.ll.hwaudio.databinding.ActivityDecomentBinding
import com.ll.hwaudio.ui.extractaudio.ExtractAudioActivity
import com.ll.hwaudio.ui.film.FilmActivity
import com.ll.hwaudio.ui.noisereduction.NoiseActivity
import com.ll.hwaudio.ui.speed.SpeedActivity
import com.ll.hwaudio.ui.splice.SpliceActivity
import com.ll.hwaudio.ui.vocal.VocalSeparationActivity
import com.ll.hwaudio.util.StorageUtils
import com.luck.picture.lib.utils.ToastUtils
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import com.shineyie.android.base.util.LogUtil

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class DecomentActivity : OldBaseActivity1<OldBaseViewModel, ActivityDecomentBinding>() {
    private var player: SimpleExoPlayer? = null
    /**
     * Full path of the source file from the "file" extra. popdc reads it on every export, and
     * chageFileName replaces it with the renamed path when renameTo succeeds.
     */
    private var paths: String? = null
    /**
     * Tool label from the "name" extra. It seeds the default file name, sets the title for one
     * label and picks which screen popgomy closes. For one label it also makes transformAudio
     * record the result in the extraction table.
     */
    private var names: String? = null
    /**
     * Progress bar and percent label of the export popup. Both stay null until popdc first opens
     * it, which is why both progress handlers check mprogress before writing.
     */
    private var mprogress: ProgressBar? = null
    private var baifenbi: TextView? = null
    private var mPopupWindows: PopupWindow? = null
    /**
     * Target format passed to transformAudio. The three format buttons set it to mp3, wav or flac,
     * and chageFileName also uses it as the new file extension.
     */
    private var geshi: String? = "mp3"
    private val hz = ""
    /**
     * Tempo and pitch factors from the intent, defaulting to 1. If both are 1, popdc does a plain
     * format export; any other value sends it to changeAudioSpeed.
     */
    var currentSpeed = 1.0f
    var currentTone = 1.0f
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the ad in binding.ad is requested again each time the screen
        // comes back to the foreground; onDestroy tears it down.
        loadInformationFlowAd(binding.ad)
    }

    override fun createViewModel(): OldBaseViewModel {
        return OldBaseViewModel()
    }

    override fun createViewBinding(): ActivityDecomentBinding {
        return ActivityDecomentBinding.inflate(layoutInflater)
    }

    override fun initView() {
        StatusBarUtils.initBar(this, StatusBarUtils.BarState())
        paths = intent.getStringExtra("file")
        names = intent.getStringExtra("name")
        currentSpeed = intent.getFloatExtra("currentSpeed", 1f)
        currentTone = intent.getFloatExtra("currentTone", 1f)
        // A changed speed or tone exports through changeAudioSpeed with a fixed wav suffix, so the
        // flac and mp3 choices are hidden. geshi keeps its mp3 default but is not read on that
        // path.
        if ((currentSpeed != 1f || currentTone != 1f)) {
            binding.relaflac.visibility = View.GONE
            binding.relamp3.visibility = View.GONE
        }
        // The title text is replaced only when the label equals this one value; for any other
        // label the layout's own title stays.
        if (names.equals("格式转换")) {
            binding.titleBar.text = names
        }
        player =
            SimpleExoPlayer.Builder(this)
                .build()
        // Preview uses the same factors as the export. For example, speed 1.5 with tone 1.0 plays
        // 50% faster at the original pitch.
        player!!.playbackParameters = PlaybackParameters(currentSpeed, currentTone)
        binding.pcvPlayer.player = player
        // getUriForFile throws IllegalArgumentException unless a FileProvider is declared with
        // this authority and its paths cover the file, so the authority string must keep the form
        // packageName plus ".fileProvider".
        val uri = FileProvider.getUriForFile(this, "${this.packageName}.fileProvider", File(paths))
        val mediaItem = MediaItem.fromUri(uri)
        player!!.setMediaItem(mediaItem)
        player!!.prepare()
        // Default export name is the label, a dash and the current epoch milliseconds; for
        // example, label X at 1000 ms gives "X-1000". poprename edits this text, and popdc reads
        // it back as the output name.
        binding.filename.text = names + "-" + System.currentTimeMillis()
        binding.ivBack.setOnClickListener {
            finish()
        }
        // One tap toggles playback, and the record artwork switches together with the play icon.
        binding.playerImg.setOnClickListener {
            if (player!!.isPlaying) {
                player!!.pause()
                binding.playerImg.setImageResource(R.mipmap.aa_icon_player01)
                binding.recordImg.setImageResource(R.mipmap.aa_icon_recordplayer_01)
            } else {
                player!!.play()
                binding.playerImg.setImageResource(R.mipmap.aa_icon_player02)
                binding.recordImg.setImageResource(R.mipmap.aa_icon_recordplayer_02)
            }
        }
        player!!.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // 监听播放状态
                if (state == Player.STATE_ENDED) {
                    // Rewinds after the end, so the next play tap starts from the beginning
                    // instead of at the end.
                    player!!.seekTo(0)
                }
            }
        })
        // These two buttons only swap highlight colours; they change no field that the export
        // reads.
        binding.rela1.setOnClickListener {
            binding.rela1.setBackgroundResource(R.drawable.geshi_sel)
            binding.rela2.setBackgroundResource(R.drawable.geshi_bg)
            binding.tv1.setTextColor(Color.parseColor("#F04141"))
            binding.tv2.setTextColor(Color.parseColor("#808080"))
        }
        binding.rela2.setOnClickListener {
            binding.rela1.setBackgroundResource(R.drawable.geshi_bg)
            binding.rela2.setBackgroundResource(R.drawable.geshi_sel)
            binding.tv1.setTextColor(Color.parseColor("#808080"))
            binding.tv2.setTextColor(Color.parseColor("#F04141"))
        }
        // Each format button highlights itself, dims the other two and sets geshi, which popdc
        // reads only when the export starts.
        binding.relamp3.setOnClickListener {
            binding.relaflac.setBackgroundResource(R.drawable.geshi_bg)
            binding.relamp3.setBackgroundResource(R.drawable.geshi_sel)
            binding.relawav.setBackgroundResource(R.drawable.geshi_bg)
            geshi = "mp3"
            binding.tvWav.setTextColor(Color.parseColor("#808080"))
            binding.tvMp3.setTextColor(Color.parseColor("#F04141"))
            binding.tvFlac.setTextColor(Color.parseColor("#808080"))
        }
        binding.relawav.setOnClickListener {
            binding.relaflac.setBackgroundResource(R.drawable.geshi_bg)
            binding.relamp3.setBackgroundResource(R.drawable.geshi_bg)
            binding.relawav.setBackgroundResource(R.drawable.geshi_sel)
            geshi = "wav"
            binding.tvWav.setTextColor(Color.parseColor("#F04141"))
            binding.tvMp3.setTextColor(Color.parseColor("#808080"))
            binding.tvFlac.setTextColor(Color.parseColor("#808080"))
        }

        binding.relaflac.setOnClickListener {
            binding.relaflac.setBackgroundResource(R.drawable.geshi_sel)
            binding.relamp3.setBackgroundResource(R.drawable.geshi_bg)
            binding.relawav.setBackgroundResource(R.drawable.geshi_bg)
            geshi = "flac"
            binding.tvWav.setTextColor(Color.parseColor("#808080"))
            binding.tvMp3.setTextColor(Color.parseColor("#808080"))
            binding.tvFlac.setTextColor(Color.parseColor("#F04141"))
        }
        binding.bianji.setOnClickListener {
            poprename()
        }
        binding.btnAction.setOnClickListener {
            popdc()
        }
    }

    // 音频变速变调处理
    fun changeAudioSpeed(
        audioPath: String,
        audioName: String,
        suffix: String
    ) {
        // Sets the intent's factors on this processor; applyAudioFile then writes the result into
        // StorageUtils.EXPORT_PARENT_PATH under audioName.
        val haeTempoPitch = HAETempoPitch()
        haeTempoPitch.changeTempoAndPitchOfFile(currentSpeed, currentTone)
        StorageUtils.getExportPath(audioName, suffix)
        haeTempoPitch.applyAudioFile(
            audioPath,
            StorageUtils.EXPORT_PARENT_PATH,
            audioName,
            object : ChangeSoundCallback {
                // Callbacks go through mHandler instead of touching views directly. Success first
                // triggers a media scan of the output, then message 2 closes the progress popup
                // and opens popgomy. A null output path throws here.
                override fun onSuccess(outPutPath: String?) {
                    refreshMedia(outPutPath!!)
                    mHandler.sendEmptyMessage(2)
                }

                override fun onProgress(progress: Int) {
                    // Message 1 carries the percent as a boxed Int in obj, which handleMessage
                    // casts back.
                    val msg = Message()
                    msg.obj = progress
                    msg.what = 1
                    mHandler.sendMessage(msg)
                }

                override fun onFail(errorCode: Int) {
                    // Failure only shows a toast with the code; the progress popup stays open.
                    runOnUiThread { ToastUtils.showToast(this@DecomentActivity, "保存失败！code=$errorCode") }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Asks the media scanner, through a broadcast sent from the application context, to index the
     * new file so media apps can list it. If getApplication returns null, no broadcast is sent.
     */
    fun refreshMedia(exportPath: String) {
        BaseApplication.getApplication()?.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(File(exportPath))
            )
        )
    }

    /**
     * Handler() with no looper binds to the looper of the thread that builds the activity, which
     * is the main thread. Both messages are therefore handled on the UI thread even when SDK
     * callbacks send them.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                if (mprogress != null) {
                    mprogress!!.setProgress(msg.obj as Int, true)
                    // The bar animates to the new value, and the label shows it with a percent
                    // sign; for example, 42 becomes "42%".
                    baifenbi!!.text = "${msg.obj}%"
                }
            } else if (msg.what == 2) {
                mPopupWindows?.dismiss()
                popgomy()
            }
        }
    }

    /**
     * Formats a timestamp as year-month-day only; transformTime2 uses it for the extraction
     * record's date.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Renames the source file inside its own folder to reName plus hou, then converts the renamed
     * file with transformAudio. For example, "/a/b/song.mp3" with "clip" and ".wav" becomes
     * "/a/b/clip.wav". The rename leaves the bytes unchanged; only transformAudio produces the
     * target format.
     */
    fun chageFileName(filePath: String, reName: String, hou: String) {
        val file = File(filePath)
        if (!file.exists() && !file.isDirectory) {
            Log.d("sss", "文件夹路径不存在，创建路径:$filePath")
            file.mkdirs()
        } else {
            Log.d("sss", "文件夹路径存在:$filePath")
        }

        // Folder prefix including the last slash. A path with no slash gives lastIndexOf -1, so
        // out is empty and the new name has no folder.
        val out = filePath.substring(0, filePath.lastIndexOf("/") + 1)
        val newName = out + reName + hou
        // The screen's file follows the rename, so a second export finds it.
        if (file.renameTo(File(newName))) paths = newName
        // The conversion runs only from the granted callback of the MANAGE_EXTERNAL_STORAGE
        // request.
        PermissionBuilder(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            .onGranted { transformAudio(newName, geshi!!) }
            .build(this)
    }

    /**
     * Full-screen focusable popup, so the EditText can take keyboard input; ADJUST_RESIZE lets the
     * layout shrink above the keyboard. It changes only binding.filename, which popdc later reads
     * as the export name.
     */
    private fun poprename() {
        val layout = View.inflate(this, R.layout.pop_rename, null)
        val window = PopupWindow(layout)
        window.width = FrameLayout.LayoutParams.MATCH_PARENT
        window.height = FrameLayout.LayoutParams.MATCH_PARENT
        window.isFocusable = true
        window.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        val btnCancel = layout.findViewById<TextView>(R.id.btnCancel)
        val btnConfirm = layout.findViewById<TextView>(R.id.btnConfirm)
        val text = layout.findViewById<EditText>(R.id.text)
        val cancle = layout.findViewById<ImageView>(R.id.cancle)
        // Snapshot of the current name, used to reject a confirm that changes nothing.
        val name = binding.filename.text
        text.setText(name)
        cancle.setOnClickListener { text.setText("") }
        btnCancel.setOnClickListener { window.dismiss() }
        btnConfirm.setOnClickListener {
            if (text.text.toString() == name) {
                com.blankj.utilcode.util.ToastUtils.showShort("您还未修改")
            } else {
                if (text.text.toString().length == 0) {
                    com.blankj.utilcode.util.ToastUtils.showShort("名称不可为空！")
                } else {
                    binding.filename.text = text.text
                    // Hides the keyboard using the confirm button's window token before closing
                    // the popup.
                    val imm = it.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    window.dismiss()
                }
            }
        }
        window.showAtLocation(layout, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Shown after a successful export. Both buttons close this popup, finish the tool screen
     * matching names and then finish this activity. If the label matches none of the seven, no
     * tool screen is finished. Confirm also opens the "/common1/route/MyAudioActivity" route
     * through ARouter.
     */
    private fun popgomy() {
        val layout = View.inflate(this, R.layout.pop_gomy, null)
        val window = PopupWindow(layout)
        window.width = FrameLayout.LayoutParams.MATCH_PARENT
        window.height = FrameLayout.LayoutParams.MATCH_PARENT
        window.isFocusable = true
        val btnCancel = layout.findViewById<TextView>(R.id.btnCancel)
        val btnConfirm = layout.findViewById<TextView>(R.id.btnConfirm)
        btnCancel.setOnClickListener {
            window.dismiss()
            if (names.equals("变速变调")) {
                ActivityUtils.finishActivity(SpeedActivity::class.java)
            } else if (names.equals("Ai配音")) {
                ActivityUtils.finishActivity(AiVoiceActivity::class.java)
            } else if (names.equals("音频分离")) {
                ActivityUtils.finishActivity(VocalSeparationActivity::class.java)
            } else if (names.equals("音频合并")) {
                ActivityUtils.finishActivity(SpliceActivity::class.java)
            } else if (names.equals("音频剪辑")) {
                ActivityUtils.finishActivity(FilmActivity::class.java)
            } else if (names.equals("音频提取")) {
                ActivityUtils.finishActivity(ExtractAudioActivity::class.java)
            } else if (names.equals("音频降噪")) {
                ActivityUtils.finishActivity(NoiseActivity::class.java)
            }
            finish()
        }
        btnConfirm.setOnClickListener {
            window.dismiss()
            // Same label-to-screen chain as the cancel handler; a new tool label must be added to
            // both.
            if (names.equals("变速变调")) {
                ActivityUtils.finishActivity(SpeedActivity::class.java)
            } else if (names.equals("Ai配音")) {
                ActivityUtils.finishActivity(AiVoiceActivity::class.java)
            } else if (names.equals("音频分离")) {
                ActivityUtils.finishActivity(VocalSeparationActivity::class.java)
            } else if (names.equals("音频合并")) {
                ActivityUtils.finishActivity(SpliceActivity::class.java)
            } else if (names.equals("音频剪辑")) {
                ActivityUtils.finishActivity(FilmActivity::class.java)
            } else if (names.equals("音频提取")) {
                ActivityUtils.finishActivity(ExtractAudioActivity::class.java)
            } else if (names.equals("音频降噪")) {
                ActivityUtils.finishActivity(NoiseActivity::class.java)
            }
            ARouter.getInstance().build("/common1/route/MyAudioActivity").navigation()
            finish()
        }
        window.showAtLocation(layout, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Export starts as soon as the popup is built, not on a further tap. The progress views are
     * stored first, so callbacks that arrive right away can update them.
     */
    private fun popdc() {
        val layout = View.inflate(this, R.layout.pop_dc, null)
        mPopupWindows = PopupWindow(layout)
        mPopupWindows!!.width = FrameLayout.LayoutParams.MATCH_PARENT
        mPopupWindows!!.height = FrameLayout.LayoutParams.MATCH_PARENT
        mPopupWindows!!.isFocusable = true
        mprogress = layout.findViewById(R.id.mprogress)
        baifenbi = layout.findViewById(R.id.baifenbi)
        val iconDel = layout.findViewById<ImageView>(R.id.icon_del)
        // If both factors are 1, the file is renamed and converted to geshi. Any other pair, such
        // as speed 1.2 with tone 1.0, takes the tempo and pitch branch and writes wav.
        if (currentSpeed == 1f && currentTone == 1f) {
            val inSound = File(paths).path
            chageFileName(inSound, binding.filename.text.toString(), "." + geshi)
        } else {
            val inSound = File(paths).path
            changeAudioSpeed(inSound, binding.filename.text.toString(), "wav")
        }
        // The close icon only dismisses the popup. The running job keeps reporting, and its
        // success still opens popgomy.
        iconDel.setOnClickListener { mPopupWindows!!.dismiss() }
        mPopupWindows!!.showAtLocation(layout, Gravity.BOTTOM, 0, 0)
    }

    /**
     * 音频格式转换
     *
     * @param inPath 需要转换的文件的全路径
     * @param type 希望转换到的目标格式
     */
    private fun transformAudio(inPath: String, type: String) {
        // The SDK chooses the output location. Its callbacks come on a worker thread, so the popup
        // views are touched on the UI thread.
        HAEAudioExpansion.getInstance().transformAudioUseDefaultPath(
            this,
            inPath,
            type,
            object : OnTransformCallBack {
                override fun onProgress(progress: Int) {
                    runOnUiThread {
                    if (mprogress != null) {
                        mprogress!!.setProgress(progress, true)
                        baifenbi!!.text = "${progress}%"
                    }
                    }
                }

                // Failure only toasts and logs; the progress popup is left open for the user to
                // close.
                override fun onFail(errorCode: Int, errorMessage: String?) {
                    runOnUiThread { com.blankj.utilcode.util.ToastUtils.showShort("导出失败") }
                    LoggerUtils.d("$errorCode  $errorMessage")
                }

                override fun onSuccess(outPath: String?) {
                    // Registers the output with the media scanner as audio, without a completion
                    // callback.
                    MediaScannerConnection.scanFile(
                        this@DecomentActivity,
                        arrayOf<String>(outPath!!),
                        arrayOf("audio/*"),
                        null
                    )
                    // Only the extraction label adds a row to the extraction table. The duration
                    // is in milliseconds from getAudioFileVoiceTime, and the date is the file's
                    // last-modified day. This work runs on the callback thread before the UI hop
                    // below.
                    if (names.equals("音频提取")) {
                        val file = File(outPath)
                        val info = ExtractDbEntity()
                        info.path = file.path
                        info.duration = getAudioFileVoiceTime(outPath).toString()
                        info.title = file.name
                        info.dateModified = transformTime2(file.lastModified())
                        DaoUtils.getExtractManager().insertData(info)
                    }
                    runOnUiThread {
                    mPopupWindows?.dismiss()
                    popgomy()
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Prepares a MediaPlayer synchronously on the file to read its duration in milliseconds,
     * blocking the calling thread meanwhile. Returns 0 for a null or empty path or when
     * setDataSource or prepare throws IOException.
     */
    fun getAudioFileVoiceTime(filePath: String?): Long {
        var voiceLength: Long = 0
        if (!(filePath == null || filePath.length == 0)) {
            // 初始化播放器对象
            val mediaPlayer = MediaPlayer()
            try {
                mediaPlayer.setDataSource(filePath)
                mediaPlayer.prepare()
                // 获取播放时长
                voiceLength = mediaPlayer.duration.toLong()
            } catch (e: IOException) {
                LogUtil.i("TAG", e.message)
            }
            mediaPlayer.stop()
            mediaPlayer.reset()
            mediaPlayer.release()
        }
        return voiceLength
    }

    private fun transformTime2(time: Long): String {
        return simpleDateFormat.format(Date(time))
    }

    /**
     * Releases the preview player so its decoder and audio output are freed, then destroys the ad
     * loaded in onResume.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        this.destroyInformationFlowAd()
    }
}
