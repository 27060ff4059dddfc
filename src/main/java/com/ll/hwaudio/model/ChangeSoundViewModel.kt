/*
 * Runs four jobs from the Huawei audio editor SDK on an input file: noise reduction, voice change,
 * equalizer and source separation, writing results into the SDK's extract directory. Each job
 * first sets loadState to Start, then SDK callbacks move it through Loading to Success, Fail or
 * Cancel, so one flow reports whichever job ran last. The three single-file jobs pass this view
 * model as their ChangeSoundCallback and share its four overrides, while separation uses its own
 * callback objects. Every successful output is passed to the media scanner, but only single-file
 * results set outUri.
 */
package com.ll.hwaudio.model

import android.app.Application
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.huawei.hms.audioeditor.sdk.AudioSeparationCallBack
import com.huawei.hms.audioeditor.sdk.ChangeSoundCallback
import com.huawei.hms.audioeditor.sdk.ChangeVoiceOption
import com.huawei.hms.audioeditor.sdk.HAEAudioSeparationFile
import com.huawei.hms.audioeditor.sdk.HAEChangeVoiceFile
import com.huawei.hms.audioeditor.sdk.HAEEqualizerFile
import com.huawei.hms.audioeditor.sdk.HAENoiseReductionFile
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean
import com.huawei.hms.audioeditor.sdk.materials.network.SeparationCloudCallBack
import com.huawei.hms.audioeditor.sdk.util.FileUtil
import com.ll.hwaudio.dialog.LoadState
import com.ll.hwaudio.util.ErrorCode
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

class ChangeSoundViewModel(private val app: Application) : AndroidViewModel(app), ChangeSoundCallback {
    
    /**
     * Shared by all jobs, so starting a second job overwrites the state of the first.
     */
    val loadState = MutableStateFlow<LoadState>(LoadState.None())
    
    /**
     * Computed once on first use, with no synchronization of that first computation.
     */
    private val outPath by lazy(LazyThreadSafetyMode.NONE) {
        FileUtil.getAudioExtractStorageDirectory(app)
    }
    
    /**
     * Each SDK object is created once and reused, so the matching cancel method reaches the same
     * instance that applyAudioFile started.
     */
    private val haeNoiseReductionFile by lazy {
        HAENoiseReductionFile()
    }
    
    private val haeChangeVoiceFile by lazy {
        HAEChangeVoiceFile()
    }
    
    private val haeEqualizerFile by lazy {
        HAEEqualizerFile()
    }
    
    private val haeAudioSeparationFile by lazy {
        HAEAudioSeparationFile()
    }
    
    /**
     * Stays null until the first single-file success and then keeps the latest output; separation
     * never changes it.
     */
    val outUri = MutableStateFlow<Uri?>(null)
    
    /**
     * 音频分离
     */
    fun audioSeparation(path: String, name: String) {
        loadState.value = LoadState.Start("音源分离较慢，请耐心稍等…")
        // This default stays in use when the lookup returns null or reports an error.
        var inst = mutableListOf("accomp")
        haeAudioSeparationFile.getInstruments(object : SeparationCloudCallBack<List<SeparationBean>> {
            override fun onFinish(instruments: List<SeparationBean>?) {
                instruments?.let {
                    // A non-null answer replaces the default with every reported instrument, even
                    // when that list is empty.
                    inst = instruments.map { it.instrument }.toMutableList()
                }
                // Progress here is a fixed milestone: 50 after the lookup, then 75 from onResult.
                loadState.value = LoadState.Loading("正在获取伴奏格式，请稍等…", progress = 50)
                startSeparation(path, name, inst)
            }
            
            // A failed lookup is shown and the separation goes on with the default list.
            override fun onError(errorCode: Int) {
                LogUtils.d(errorCode)
                ToastUtils.showLong(ErrorCode.getError(errorCode))
                startSeparation(path, name, inst)
            }
        })
    }

    /**
     * Runs once the instrument lookup has answered, so the SDK gets the looked-up list.
     */
    private fun startSeparation(path: String, name: String, inst: MutableList<String>) {
        haeAudioSeparationFile.setInstruments(inst)
        haeAudioSeparationFile.startSeparationTasks(path, outPath, name, object : AudioSeparationCallBack {
            // Every call sets the same fixed 75, so repeated results do not advance the bar.
            override fun onResult(result: SeparationBean?) {
                loadState.value = LoadState.Loading("音源分离成功，请稍等…", progress = 75)
            }
            
            override fun onFinish(results: List<SeparationBean>) {
                MediaScannerConnection.scanFile(app, results.map { it.outAudioPath }.toTypedArray(),
                        arrayOf("audio/*"), null)
                loadState.value = LoadState.Success("音源提取成功保存至 ${results.map { it.outAudioPath }}")
            }
            
            override fun onFail(errorCode: Int) {
                LogUtils.d(errorCode)
                loadState.value = LoadState.Fail(ErrorCode.getError(errorCode))
            }
            
            override fun onCancel() {
                loadState.value = LoadState.Cancel("音源分离取消…")
            }
        })
    }
    
    /**
     * Cancelling only signals the SDK; the Cancel state arrives later through onCancel.
     */
    fun cancelAudioSeparation() {
        haeAudioSeparationFile.cancel()
    }
    
    fun noiseReduction(path: String, name: String) {
        loadState.value = LoadState.Start("正在处理，请稍等…")
        haeNoiseReductionFile.applyAudioFile(path, outPath, name, this)
    }
    
    fun cancelNoiseReduction() {
        haeNoiseReductionFile.cancel()
    }
    
    fun changeVoiceFile(soundType: ChangeVoiceOption.VoiceType, path: String, name: String) {
        loadState.value = LoadState.Start("正在处理，请稍等…")
        // The voice type must be set before applyAudioFile so the job picks it up.
        haeChangeVoiceFile.changeVoiceOption(ChangeVoiceOption().apply {
            voiceType = soundType
        })
        haeChangeVoiceFile.applyAudioFile(path, outPath, name, this)
    }
    
    fun cancelChangeVoiceFile() {
        haeChangeVoiceFile.cancel()
    }
    
    fun equalizerFile(eqValues: IntArray, path: String, name: String) {
        loadState.value = LoadState.Start("正在处理，请稍等…")
        // The equalizer values are set before the job starts so this run uses them.
        haeEqualizerFile.setEqValueOfFile(eqValues)
        haeEqualizerFile.applyAudioFile(path, outPath, name, this)
    }
    
    fun cancelEqualizerFile() {
        haeEqualizerFile.cancel()
    }
    
    /**
     * 处理成功
     */
    override fun onSuccess(outFile: String) {
        MediaScannerConnection.scanFile(app, arrayOf(outFile), arrayOf("audio/*"), null)
        loadState.value = LoadState.Success("成功保存至 $outFile")
        outUri.value = Uri.fromFile(File(outFile))
    }
    
    /**
     * 进度回调
     * @param progress 进度值
     */
    override fun onProgress(progress: Int) {
        // The SDK's progress value is passed through unchanged to the shared state.
        loadState.value = LoadState.Loading("正在处理，请稍等…", progress = progress)
    }
    
    /**
     * 处理失败
     */
    override fun onFail(errorCode: Int) {
        loadState.value = LoadState.Fail(ErrorCode.getError(errorCode))
    }
    
    /**
     * 取消
     */
    override fun onCancel() {
        loadState.value = LoadState.Cancel("已取消")
    }
    
}
