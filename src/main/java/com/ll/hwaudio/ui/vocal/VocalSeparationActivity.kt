/*
 * Shows one audio file, whose path comes from the intent, on a track timeline and offers eight
 * toggles for the stems to extract from it. Tapping export turns the toggles into instrument names
 * in tiquList, shows a wait dialog and starts the HMS local separation task, which writes stems to
 * the temp folder. When the task finishes, seplist holds the stems, FFmpeg mixes them into one
 * mp3, and DecomentActivity opens with that file. Track-view callbacks share currentPosition and
 * seek the RxAudioPlayer media player while it is not playing.
 */
package com.ll.hwaudio.ui.vocal

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import com.blankj.utilcode.util.LogUtils
import com.lansadex.lib_base.app.old.OldBaseActivity1
import com.lansadex.lib_base.app.old.OldBaseViewModel
import com.github.piasy.rxandroidaudio.RxAudioPlayer
import com.gyf.immersionbar.ImmersionBar
import com.huawei.hms.audioeditor.sdk.AudioSeparationCallBack
import com.huawei.hms.audioeditor.sdk.HAELocalAudioSeparationFile
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean
import com.zenvatro.lib_audio_track.track.TrackContainerView
import com.kongzue.dialogx.dialogs.WaitDialog
import com.ll.hwaudio.R
import com.ll.hwaudio.databinding.ActivityVocalSeparationBinding
import com.ll.hwaudio.entity.AudioClip
import com.ll.hwaudio.ui.ai.DecomentActivity
import com.ll.hwaudio.util.StorageUtils
import com.luck.picture.lib.utils.ToastUtils
import java.io.File

class VocalSeparationActivity :
    OldBaseActivity1<OldBaseViewModel, ActivityVocalSeparationBinding>(){

    /**
     * The eight flags all start false, are flipped only by their imgchoice buttons, and are read
     * only when export is tapped.
     */
    private var accompSelected = false
    private var vocalsSelected = false
    private var drumsSelected = false
    private var stringSelected = false
    private var bassSelected = false
    private var pianoSelected = false
    /**
     * One flag that maps to two instrument names, "eguitar" and "aguitar".
     */
    private var guitarSelected = false
    private var leadBackAccSelected = false

    var audioClipList = ArrayList<AudioClip>()
    /**
     * Read on first use from the "VocalSeparation" extra, falling back to an empty string when the
     * extra is absent.
     */
    private val path:String by lazy { intent.getStringExtra("VocalSeparation")?:""}
    /**
     * Instrument names handed to setInstruments. It is rebuilt from scratch on every export tap.
     */
    var tiquList = arrayListOf<String>()
    /**
     * Stems of the latest finished run, in the order the SDK returned them. They are the merge
     * command's inputs.
     */
    var seplist: MutableList<SeparationBean> = ArrayList()
    override fun createViewModel(): OldBaseViewModel {
        return OldBaseViewModel()
    }

    override fun createViewBinding(): ActivityVocalSeparationBinding {
        return ActivityVocalSeparationBinding.inflate(layoutInflater)
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        // getAudioClip returns null when the file is missing or cannot be prepared, and then the
        // timeline gets no clip.
        val clip=getAudioClip(path)
        if (clip!=null){
            audioClipList.add(clip)
        }
        // The single clip is placed from 0 to its full duration at speed 1, with its millisecond
        // id as the track id.
        audioClipList.forEach {
            binding!!.trackContainerView.addAudio(
                it.id.toString(),
                it.inPoint,
                it.outPoint,
                it.trimIn,
                it.trimOut,
                it.path,
                it.mediaName,
                it.duration,
                it.speed
            )
        }
        binding!!.ivBack.setOnClickListener {
            finish()
        }
        // Each toggle flips its flag and swaps the icon: icon_close_02 when selected,
        // icon_close_03 when not. The same pattern repeats for imgchoice2 to imgchoice8.
        binding!!.imgchoice1.setOnClickListener {
            if (accompSelected){
                accompSelected=false
                binding!!.imgchoice1.setImageResource(R.mipmap.icon_close_03)
            }else{
                accompSelected=true
                binding!!.imgchoice1.setImageResource(R.mipmap.icon_close_02)
            }
        }
        binding!!.imgchoice2.setOnClickListener {
            if (vocalsSelected){
                vocalsSelected=false
                binding!!.imgchoice2.setImageResource(R.mipmap.icon_close_03)
            }else{
                vocalsSelected=true
                binding!!.imgchoice2.setImageResource(R.mipmap.icon_close_02)
            }
        }
        binding!!.imgchoice3.setOnClickListener {
            if (drumsSelected){
                drumsSelected=false
                binding!!.imgchoice3.setImageResource(R.mipmap.icon_close_03)
            }else{
                drumsSelected=true
                binding!!.imgchoice3.setImageResource(R.mipmap.icon_close_02)
            }
        }
        binding!!.imgchoice4.setOnClickListener {
            if (stringSelected){
                stringSelected=false
                binding!!.imgchoice4.setImageResource(R.mipmap.icon_close_03)
            }else{
                stringSelected=true
                binding!!.imgchoice4.setImageResource(R.mipmap.icon_close_02)
            }
        }
        binding!!.imgchoice5.setOnClickListener {
            if (bassSelected){
                bassSelected=false
                binding!!.imgchoice5.setImageResource(R.mipmap.icon_close_03)
            }else{
                bassSelected=true
                binding!!.imgchoice5.setImageResource(R.mipmap.icon_close_02)
            }
        }
        binding!!.imgchoice6.setOnClickListener {
            if (pianoSelected){
                pianoSelected=false
                binding!!.imgchoice6.setImageResource(R.mipmap.icon_close_03)
            }else{
                pianoSelected=true
                binding!!.imgchoice6.setImageResource(R.mipmap.icon_close_02)
            }
        }
        binding!!.imgchoice7.setOnClickListener {
            if (guitarSelected){
                guitarSelected=false
                binding!!.imgchoice7.setImageResource(R.mipmap.icon_close_03)
            }else{
                guitarSelected=true
                binding!!.imgchoice7.setImageResource(R.mipmap.icon_close_02)
            }
        }
        binding!!.imgchoice8.setOnClickListener {
            if (leadBackAccSelected){
                leadBackAccSelected=false
                binding!!.imgchoice8.setImageResource(R.mipmap.icon_close_03)
            }else{
                leadBackAccSelected=true
                binding!!.imgchoice8.setImageResource(R.mipmap.icon_close_02)
            }
        }
        binding!!.tvDao.setOnClickListener {
            // Clearing drops names from a previous tap. Names are added in a fixed order, so
            // vocals plus guitar gives [vocals, eguitar, aguitar].
            tiquList.clear()
            if (accompSelected){
                tiquList.add("accomp")
            }
            if (vocalsSelected){
                tiquList.add("vocals")
            }
            if (drumsSelected){
                tiquList.add("drums")
            }
            if (stringSelected){
                tiquList.add("string")
            }
            if (bassSelected){
                tiquList.add("bass")
            }
            if (pianoSelected){
                tiquList.add("piano")
            }
            if (guitarSelected){
                tiquList.add("eguitar")
                tiquList.add("aguitar")
            }
            if (leadBackAccSelected){
                tiquList.add("leadbackacc")
            }
            // The dialog stays up until onFinish or onFail calls hideLoadingDialog.
            WaitDialog.show("")
            splitAudioVocal(path)
        }
        binding!!.trackContainerView.setOnTrackActionListener(onTrackActionListener)
    }

    /**
     * tiquList must already be filled, because it is passed to the shared separation instance
     * before the task starts. Output goes to EXTRACT_TEMP_PATH, with the current millisecond time
     * as a per-run string argument.
     */
    fun splitAudioVocal(audioPath: String) {
        val singleEditorAPI = HAELocalAudioSeparationFile.getInstance()
        // instruments to extract
        singleEditorAPI.setInstruments(tiquList)
        singleEditorAPI.startSeparationTask(
            audioPath,
            StorageUtils.EXTRACT_TEMP_PATH,
            System.currentTimeMillis().toString(),
            object : AudioSeparationCallBack {
                override fun onResult(audioSeparation: SeparationBean?) {
                    if (audioSeparation != null) {
                        val audioPath = audioSeparation.outAudioPath
                    } else {
                        showToast("提取失败")
                    }
                }

                // Replaces seplist with this run's results, mixes them into mergeAudio.mp3 in the
                // same temp folder, and on success opens DecomentActivity with "name" and "file"
                // extras.
                override fun onFinish(audioSeparationList: List<SeparationBean>) {
                    // Only this run's stems are mixed.
                    seplist.clear()
                    seplist.addAll(audioSeparationList)
                    val outputPath = StorageUtils.EXTRACT_TEMP_PATH + File.separator + "mergeAudio.mp3"
                    // 执行合并命令
                    if (FFmpeg.execute(getAudioMergeCommand(outputPath)) == Config.RETURN_CODE_SUCCESS) {
                        runOnUiThread {
                            val intent =
                                Intent(this@VocalSeparationActivity, DecomentActivity::class.java)
                            intent.putExtra("name", "音频分离")
                            intent.putExtra("file", outputPath)
                            // Starting the activity is wrapped in runOnUiThread so it runs on the
                            // main thread.
                            startActivity(intent)
                        }
                    } else {
                        ToastUtils.showToast(this@VocalSeparationActivity, "音频合并失败")
                        // Dumps the last FFmpeg command output to the log at error level to show
                        // why the mix failed.
                        Config.printLastCommandOutput(Log.ERROR)
                    }
                    hideLoadingDialog()
                }

                // Closes the dialog and logs the SDK error code before showing the failure toast.
                override fun onFail(errorCode: Int) {
                    hideLoadingDialog()
                    LogUtils.e(errorCode)
                    showToast("提取失败")
                }

                override fun onCancel() {}
            })
    }

    /**
     * One "-i" pair is added per stem, then amix. For example, with stems a.mp3 and b.mp3 the
     * result is -i a.mp3 -i b.mp3 -filter_complex
     * amix=inputs=2:duration=longest:dropout_transition=2 -f mp3 -y out. duration=longest makes
     * the mix as long as the longest stem, and -y overwrites the previous mergeAudio.mp3.
     */
    private fun getAudioMergeCommand(outputPath: String): Array<String> {
        val command: MutableList<String> = ArrayList()
        for (bean in seplist) {
            command.add("-i")
            command.add(bean.outAudioPath)
        }
        command.add("-filter_complex")
        // The dropout_transition value is set to the stem count, which amix reads as seconds of
        // volume renormalization when an input ends.
        command.add("amix=inputs=" + seplist.size + ":duration=longest:dropout_transition=" + seplist.size)
        command.add("-f")
        command.add("mp3")
        command.add("-y")
        command.add(outputPath)
        return command.toTypedArray()
    }

    /**
     * Builds a clip covering the whole file. Duration comes from a throwaway MediaPlayer in
     * milliseconds, and any exception yields null.
     */
    fun getAudioClip(path:String):AudioClip? {
        val file=File(path)
        if (!file.exists()){
            return null
        }
        try {
            val player= MediaPlayer()
            player.setDataSource(path)
            player.prepare()
            val duration: Long =player.duration.toLong()
            player.release()
            val id = System.currentTimeMillis()
            val filePath = Uri.fromFile(file).toString()
            val audio = AudioClip(id,filePath,path)
            audio.duration=duration
            audio.inPoint=0
            // outPoint and trimOut both equal the full duration, so nothing is trimmed.
            audio.outPoint=duration
            audio.trimIn=0
            audio.trimOut=duration
            audio.speed=1.0f
            audio.mediaName = file.name
            return audio
        } catch (e: Exception) {
            return null
        }
    }
    /**
     * While paused, moving the center line stores the time and seeks there. Stopping a drag seeks
     * back to the last stored time.
     */
    val onTrackActionListener: TrackContainerView.OnTrackActionListener = object : TrackContainerView.OnTrackActionListener {
        override fun onStopTrack() {
            seek(currentPosition)
        }

        override fun onCenterLineTime(centerLineTime: Long) {
            onBaseCenterLineTime(centerLineTime)
            // During playback, center-line changes do not move the player or overwrite
            // currentPosition.
            if (!isPlay()) {
                currentPosition = centerLineTime
                seek(currentPosition)
            }
        }

        override fun onDragTrack() {}
    }
    /**
     * Position in milliseconds. It starts at 0 and is updated only by onCenterLineTime while not
     * playing.
     */
    private var currentPosition = 0L
    fun onBaseCenterLineTime (centreLineTime: Long) {

    }
    /**
     * Reports false when RxAudioPlayer holds no media player, otherwise that player's isPlaying
     * state.
     */
    fun isPlay(): Boolean {
        return if (RxAudioPlayer.getInstance()
                .mediaPlayer == null
        ) false else RxAudioPlayer.getInstance().mediaPlayer
            .isPlaying
    }

    /**
     * Does nothing without a player. SEEK_CLOSEST lands on the nearest frame rather than a sync
     * frame and needs API 26 or later.
     */
    private fun seek(currentPosition: Long) {
        val player = RxAudioPlayer.getInstance().mediaPlayer
        if (player != null) {
            player.seekTo(
                currentPosition,
                MediaPlayer.SEEK_CLOSEST
            )
        }
    }
}
