/*
 * Lets the user trim two to five audio files and join the trimmed pieces into one MP3. The paths
 * list, filled from the launching intent and from the picker's result, decides which splice views
 * are shown, and each view supplies a start and end in milliseconds for the path at its index.
 * Tapping the join control trims each path with FFmpeg on an io thread and collects the results in
 * outpaths. On the main thread, concatAudio then builds a concat command over outpaths, and
 * pinjieAudio runs it and opens DecomentActivity with the result. paths must be set in initView
 * before initpath, any remove listener or onActivityResult reads it.
 */
package com.ll.hwaudio.ui.splice

import android.content.Intent
import android.util.Log
import android.view.View
import com.arthenica.mobileffmpeg.FFmpeg
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.app.old.OldBaseActivity1
import com.lansadex.lib_base.app.old.OldBaseViewModel
import com.lansadex.lib_base.utils.FileUtils
import com.lansadex.lib_base.utils.TimeUtils
import com.gyf.immersionbar.ImmersionBar
import com.ll.hwaudio.databinding.ActivitySpliceBinding
import com.ll.hwaudio.ui.ai.DecomentActivity
import com.ll.hwaudio.ui.chooseaudio.AudioFilesPickerActivity
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.apache.commons.lang3.StringUtils

/**
 * Activity built on the old base class with a plain OldBaseViewModel and the ActivitySpliceBinding
 * layout; all trimming and joining state lives in its two lists.
 */
class SpliceActivity : OldBaseActivity1<OldBaseViewModel, ActivitySpliceBinding>() {
    /**
     * Source audio paths in view order, where index i is shown by spliceView(i+1). Being lateinit,
     * it must be assigned in initView before initpath, any remove listener or onActivityResult
     * touches it.
     */
    private lateinit var paths: MutableList<String>

    /**
     * Paths of the trimmed clips from the latest join run, appended in source order as each trim
     * succeeds. It is cleared at the start of each run, written from the io thread and then read
     * by concatAudio on the main thread.
     */
    private var outpaths = mutableListOf<String>()

    override fun onResume() {
        super.onResume()
        // Called on every resume, so loadInformationFlowAd runs again after returning from the
        // picker or from the result screen.
        loadInformationFlowAd(this, binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the load in onResume and runs after the base class teardown.
        destroyInformationFlowAd(this)
    }

    override fun createViewModel(): OldBaseViewModel {
        return OldBaseViewModel()
    }

    /**
     * Every view reference in this activity reads from the binding inflated here.
     */
    override fun createViewBinding(): ActivitySpliceBinding {
        return ActivitySpliceBinding.inflate(layoutInflater)
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // A missing "Splice" extra yields an empty list instead of null, so paths is always
        // assigned at this point.
        paths = intent.getStringArrayListExtra("Splice") ?: arrayListOf()
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Draws the first set of views from the intent's paths. This call must follow the
        // assignment above because initpath reads paths.
        initpath()

        binding.btnAction.setOnClickListener {
            // The count is checked before the picker opens. With five paths already present, the
            // tap only shows a toast.
            if (paths.size >= 5) {
                ToastUtils.showShort("最多选择5个")
                return@setOnClickListener
            }
            // The current count is passed to the picker. New selections come back through
            // onActivityResult and are appended to paths.
            AudioFilesPickerActivity.startResult(this@SpliceActivity, paths.size)
        }
        binding.tvDao.setOnClickListener {
            //拼接
            outpaths.clear()
            val size = paths.size
            // With fewer than two sources a toast is shown, and no dialog or FFmpeg work starts.
            if (size < 2){
                ToastUtils.showShort("最低需要两个音频")
                return@setOnClickListener
            }
            // The dialog opened here is closed by pinjieAudio, onComplete or onError, whichever of
            // them runs.
            showLoadingDialog()
            // Every size branch runs the same pipeline with one more slot: trim paths[i] using
            // spliceView(i+1).start and end, then join. Trimming runs on the io thread, and the
            // join is handed to the main thread.
            if (size == 2) {
                // The lambda runs once per subscription, on an io thread because of subscribeOn
                // below. An exception thrown inside it is passed by Observable.create to onError,
                // which hides the dialog. In this branch index 0 uses spliceView1 and index 1 uses
                // spliceView2.
                Observable.create(ObservableOnSubscribe<Boolean> { subscriber ->
                    for (i in 0 until paths.size) {
                        var output: String
                        if (i == 0) {
                            // Each clip file is named by the current millisecond time in the
                            // folder from FileUtils.getMusicFile. FFmpeg.execute returns 0 on
                            // success, and only then is the path recorded.
                            output = FileUtils.getMusicFile().path + File.separator + System.currentTimeMillis() + ".mp3"
                            // 裁剪音频
                            if (FFmpeg.execute(
                                    getClipCommand(
                                        paths[0],
                                        output, binding.spliceView1.start,
                                        binding.spliceView1.end
                                    )
                                ) == 0
                            ) {
                                outpaths.add(output)
                            } else {
                                // A failed first trim leaves that clip out of outpaths, but the
                                // loop goes on. If the second trim succeeds, onNext still fires
                                // and the join runs over the one clip that is present.
                                showToast("音频裁剪失败！")
                            }
                        } else {
                            output = FileUtils.getMusicFile().path + File.separator + System.currentTimeMillis() + ".mp3"
                            // 裁剪音频
                            if (FFmpeg.execute(
                                    getClipCommand(
                                        paths[1],
                                        output, binding.spliceView2.start,
                                        binding.spliceView2.end
                                    )
                                ) == 0
                            ) {
                                outpaths.add(output)
                                // onNext fires only after the last clip has been trimmed
                                // successfully. It is the single trigger for the join, so if that
                                // last trim fails, no join is attempted and onComplete just hides
                                // the dialog.
                                subscriber.onNext(true)
                            } else {
                                showToast("音频裁剪失败！")
                            }
                        }
                    }
                    // Completion is signalled after the loop whether or not the trims succeeded,
                    // so a run whose last trim failed still ends with the dialog hidden.
                    subscriber.onComplete()
                })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Boolean> {
                        override fun onSubscribe(d: Disposable) {}
                        // onNext is emitted after the last append to outpaths, so concatAudio sees
                        // every clip this run produced.
                        override fun onNext(t: Boolean) {
                            pinjieAudio()
                        }

                        override fun onError(e: Throwable) {
                            hideLoadingDialog()
                        }

                        // This is delivered after onNext on the main thread, so after a join
                        // hideLoadingDialog is called here a second time.
                        override fun onComplete() {
                            hideLoadingDialog()
                        }
                    })
            } else if (size == 3) {
                // Three sources: indices 0 to 2 read spliceView1 to spliceView3, and only index 2
                // can emit.
                Observable.create(ObservableOnSubscribe<Boolean> { subscriber ->
                    for (i in 0 until paths.size) {
                        var output: String
                        if (i == 0) {
                            output = FileUtils.getMusicFile().path + File.separator + System.currentTimeMillis() + ".mp3"
                            // 裁剪音频
                            if (FFmpeg.execute(
                                    getClipCommand(
                                        paths[0],
                                        output, binding.spliceView1.start,
                                        binding.spliceView1.end
                                    )
                                ) == 0
                            ) {
                                outpaths.add(output)
                            } else {
                                showToast("音频裁剪失败！")
                            }
                        } else if (i == 1) {
                            // A middle clip: success only appends to outpaths and emits nothing,
                            // so the join waits for the last index.
                            output = FileUtils.getMusicFile().path + File.separator + System.currentTimeMillis() + ".mp3"
                            if (FFmpeg.execute(
                                    getClipCommand(
                                        paths[1],
                                        output, binding.spliceView2.start,
                                        binding.spliceView2.end
                                    )
                                ) == 0
                            ) {
                                outpaths.add(output)
                            } else {
                                showToast("音频裁剪失败！")
                            }
                        } else {
                            output = FileUtils.getMusicFile().path + File.separator + System.currentTimeMillis() + ".mp3"
                            if (FFmpeg.execute(
                                    getClipCommand(
                                        paths[2],
                                        output, binding.spliceView3.start,
                                        binding.spliceView3.end
                                    )
                                ) == 0
                            ) {
                                outpaths.add(output)
                                // The third clip is the last one for this size, so its success
                                // alone starts the join.
                                subscriber.onNext(true)
                            } else {
                                showToast("音频裁剪失败！")
                            }
                        }
                    }
                    subscriber.onComplete()
                })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Boolean> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onNext(t: Boolean) {
                            pinjieAudio()
                        }

                        override fun onError(e: Throwable) {
                            hideLoadingDialog()
                        }

                        override fun onComplete() {
                            hideLoadingDialog()
                        }
                    })
            } else if (size == 4) {
                // Four sources: index 3 is the final clip and the only one that emits.
                Observable.create(ObservableOnSubscribe<Boolean> { subscriber ->
                    for (i in 0 until paths.size) {
                        var output: String
                        if (i == 0) {
                            output = FileUtils.getMusicFile().path + File.separator + System.currentTimeMillis() + ".mp3"
                            // 裁剪音频
                            if (FFmpeg.execute(
                                    getClipCommand(
                                        paths[0],
                                        output, binding.spliceView1.start,
                                        binding.spliceView1.end
                                    )
                                ) == 0
                            ) {
                                outpaths.add(output)
                            } else {
                                showToast("音频裁剪失败！")
                            }
                        } else if (i == 1) {
                            output = FileUtils.getMusicFile().path + File.separator + System.currentTimeMillis() + ".mp3"
                            if (FFmpeg.execute(
                                    getClipCommand(
                                        paths[1],
                                        output, binding.spliceView2.start,
                                        binding.spliceView2.end
                                    )
                                ) == 0
                            ) {
                                outpaths.add(output)
                            } else {
                                showToast("音频裁剪失败！")
                            }
                        } else if (i == 2) {
                            // Index 2 is a middle clip here, unlike in the three-source branch,
                            // where it is the last.
                            output = FileUtils.getMusicFile().path + File.separator + System.currentTimeMillis() + ".mp3"
                            if (FFmpeg.execute(
                                    getClipCommand(
                                        paths[2],
                                        output, binding.spliceView3.start,
                                        binding.spliceView3.end
                                    )
                                ) == 0
                            ) {
                                outpaths.add(output)
                            } else {
                                showToast("音频裁剪失败！")
                            }
                        } else {
                            output = FileUtils.getMusicFile().path + File.separator + System.currentTimeMillis() + ".mp3"
                            if (FFmpeg.execute(
                                    getClipCommand(
                                        paths[3],
                                        output, binding.spliceView4.start,
                                        binding.spliceView4.end
                                    )
                                ) == 0
                            ) {
                                outpaths.add(output)
                                // Emits only when paths[3] trims successfully with spliceView4's
                                // range.
                                subscriber.onNext(true)
                            } else {
                                showToast("音频裁剪失败！")
                            }
                        }
                    }
                    subscriber.onComplete()
                })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Boolean> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onNext(t: Boolean) {
                            pinjieAudio()
                        }

                        override fun onError(e: Throwable) {
                            hideLoadingDialog()
                        }

                        override fun onComplete() {
                            hideLoadingDialog()
                        }
                    })
            } else if (size == 5) {
                // Five sources, the most the picker button allows: indices 0 to 4 read spliceView1
                // to spliceView5.
                Observable.create(ObservableOnSubscribe<Boolean> { subscriber ->
                    for (i in 0 until paths.size) {
                        var output: String
                        if (i == 0) {
                            output = FileUtils.getMusicFile().path + File.separator + System.currentTimeMillis() + ".mp3"
                            // 裁剪音频
                            if (FFmpeg.execute(
                                    getClipCommand(
                                        paths[0],
                                        output, binding.spliceView1.start,
                                        binding.spliceView1.end
                                    )
                                ) == 0
                            ) {
                                outpaths.add(output)
                            } else {
                                showToast("音频裁剪失败！")
                            }
                        } else if (i == 1) {
                            output = FileUtils.getMusicFile().path + File.separator + System.currentTimeMillis() + ".mp3"
                            if (FFmpeg.execute(
                                    getClipCommand(
                                        paths[1],
                                        output, binding.spliceView2.start,
                                        binding.spliceView2.end
                                    )
                                ) == 0
                            ) {
                                outpaths.add(output)
                            } else {
                                showToast("音频裁剪失败！")
                            }
                        } else if (i == 2) {
                            output = FileUtils.getMusicFile().path + File.separator + System.currentTimeMillis() + ".mp3"
                            if (FFmpeg.execute(
                                    getClipCommand(
                                        paths[2],
                                        output, binding.spliceView3.start,
                                        binding.spliceView3.end
                                    )
                                ) == 0
                            ) {
                                outpaths.add(output)
                            } else {
                                showToast("音频裁剪失败！")
                            }
                        } else if (i == 3) {
                            output = FileUtils.getMusicFile().path + File.separator + System.currentTimeMillis() + ".mp3"
                            if (FFmpeg.execute(
                                    getClipCommand(
                                        paths[3],
                                        output, binding.spliceView4.start,
                                        binding.spliceView4.end
                                    )
                                ) == 0
                            ) {
                                outpaths.add(output)
                            } else {
                                showToast("音频裁剪失败！")
                            }
                        } else {
                            // Index 4 reaches this else. It reads spliceView5, the last view, and
                            // its success starts the join.
                            output = FileUtils.getMusicFile().path + File.separator + System.currentTimeMillis() + ".mp3"
                            if (FFmpeg.execute(
                                    getClipCommand(
                                        paths[4],
                                        output, binding.spliceView5.start,
                                        binding.spliceView5.end
                                    )
                                ) == 0
                            ) {
                                outpaths.add(output)
                                subscriber.onNext(true)
                            } else {
                                showToast("音频裁剪失败！")
                            }
                        }
                    }
                    // As in the other branches, completion follows the loop and closes the dialog
                    // on the main thread.
                    subscriber.onComplete()
                })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Boolean> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onNext(t: Boolean) {
                            pinjieAudio()
                        }

                        override fun onError(e: Throwable) {
                            hideLoadingDialog()
                        }

                        override fun onComplete() {
                            hideLoadingDialog()
                        }
                    })
            }
        }
        // Each view gets its own listener because each one removes a fixed index of paths.
        binding.spliceView1.setOnItemClickListener(onItemClickListener1)
        binding.spliceView2.setOnItemClickListener(onItemClickListener2)
        binding.spliceView3.setOnItemClickListener(onItemClickListener3)
        binding.spliceView4.setOnItemClickListener(onItemClickListener4)
        binding.spliceView5.setOnItemClickListener(onItemClickListener5)
    }

    /**
     * Redraws the splice views from paths. Views past the list length are hidden, and every shown
     * view is loaded again with addAudio. After a removal shifts the entries down, each view then
     * holds the path now at its index. Any size other than one to four falls into the last branch,
     * which reads five entries.
     */
    private fun initpath() {
        // No branch changes spliceView1's visibility. Only views two to five are switched between
        // GONE and VISIBLE.
        if (paths.size == 1) {
            binding.spliceView1.addAudio(paths[0])
            binding.spliceView2.visibility = View.GONE
            binding.spliceView3.visibility = View.GONE
            binding.spliceView4.visibility = View.GONE
            binding.spliceView5.visibility = View.GONE
        } else if (paths.size == 2) {
            binding.spliceView1.addAudio(paths[0])
            binding.spliceView2.addAudio(paths[1])
            binding.spliceView2.visibility = View.VISIBLE
            binding.spliceView3.visibility = View.GONE
            binding.spliceView4.visibility = View.GONE
            binding.spliceView5.visibility = View.GONE
        } else if (paths.size == 3) {
            binding.spliceView1.addAudio(paths[0])
            binding.spliceView2.addAudio(paths[1])
            binding.spliceView3.addAudio(paths[2])
            binding.spliceView2.visibility = View.VISIBLE
            binding.spliceView3.visibility = View.VISIBLE
            binding.spliceView4.visibility = View.GONE
            binding.spliceView5.visibility = View.GONE
        } else if (paths.size == 4) {
            binding.spliceView1.addAudio(paths[0])
            binding.spliceView2.addAudio(paths[1])
            binding.spliceView3.addAudio(paths[2])
            binding.spliceView4.addAudio(paths[3])
            binding.spliceView2.visibility = View.VISIBLE
            binding.spliceView3.visibility = View.VISIBLE
            binding.spliceView4.visibility = View.VISIBLE
            binding.spliceView5.visibility = View.GONE
        } else {
            // For example, once picks bring paths to five, spliceView5 is loaded with paths[4] and
            // all five views are shown.
            binding.spliceView1.addAudio(paths[0])
            binding.spliceView2.addAudio(paths[1])
            binding.spliceView3.addAudio(paths[2])
            binding.spliceView4.addAudio(paths[3])
            binding.spliceView5.addAudio(paths[4])
            binding.spliceView2.visibility = View.VISIBLE
            binding.spliceView3.visibility = View.VISIBLE
            binding.spliceView4.visibility = View.VISIBLE
            binding.spliceView5.visibility = View.VISIBLE
        }
    }

    /**
     * Removes the first path only when at least three remain, which leaves at least two for the
     * join. Example: with [a, b, c], a tap here gives [b, c]; initpath reloads b into spliceView1
     * and c into spliceView2, and hides spliceView3.
     */
    val onItemClickListener1 = object : SplicView.OnItemClickListener {
        override fun itemClick(view: View?, positions: Int) {
            if (paths.size >= 3) {
                paths.removeAt(0)
                initpath()
            } else {
                ToastUtils.showShort("最低要有两个音频")
            }
        }
    }

    /**
     * Same rule for the second path. Only entries above index 1 shift down.
     */
    val onItemClickListener2 = object : SplicView.OnItemClickListener {
        override fun itemClick(view: View?, positions: Int) {
            if (paths.size >= 3) {
                paths.removeAt(1)
                initpath()
            } else {
                ToastUtils.showShort("最低要有两个音频")
            }
        }
    }
    /**
     * Removes the third path under the same two-remaining rule, then redraws so later entries move
     * up one view.
     */
    val onItemClickListener3 = object : SplicView.OnItemClickListener {
        override fun itemClick(view: View?, positions: Int) {
            if (paths.size >= 3) {
                paths.removeAt(2)
                initpath()
            } else {
                ToastUtils.showShort("最低要有两个音频")
            }
        }
    }
    /**
     * Removes the fourth path. With five entries, the fifth moves into spliceView4 and spliceView5
     * is hidden.
     */
    val onItemClickListener4 = object : SplicView.OnItemClickListener {
        override fun itemClick(view: View?, positions: Int) {
            if (paths.size >= 3) {
                paths.removeAt(3)
                initpath()
            } else {
                ToastUtils.showShort("最低要有两个音频")
            }
        }
    }
    /**
     * Removes the fifth path. This view is made visible only by initpath's last branch, which
     * reads five entries.
     */
    val onItemClickListener5 = object : SplicView.OnItemClickListener {
        override fun itemClick(view: View?, positions: Int) {
            if (paths.size >= 3) {
                paths.removeAt(4)
                initpath()
            } else {
                ToastUtils.showShort("最低要有两个音频")
            }
        }
    }

    /**
     * Joins the trimmed clips in outpaths into one new file and, on FFmpeg return code 0, opens
     * DecomentActivity with a fixed "name" extra and the output path under "file". FFmpeg runs
     * synchronously on the calling thread, which is the main thread when called from the observers
     * above. It must follow a trim run because it reads outpaths.
     */
    fun pinjieAudio() {
        // The -concat suffix keeps the joined file's name apart from the trimmed clips, whose
        // names use only the millisecond time.
        val output = FileUtils.getMusicFile().path + File.separator + System.currentTimeMillis() + "-concat.mp3" // 输出音频文件
        // 音频拼接
        val rc = FFmpeg.execute(concatAudio(output))
        if (rc == 0) {
            // The dialog is hidden before the next screen starts, and the observer's onComplete
            // hides it again afterwards.
            hideLoadingDialog()
            startActivity(
                Intent(
                    this,
                    DecomentActivity::class.java
                ).putExtra("name", "音频合并").putExtra("file", output)
            )
        } else {
            hideLoadingDialog()
            showToast("音频拼接失败！")
            // Logs the non-zero return code under the literal tag "Config.TAG". The user only sees
            // the toast above.
            Log.i("Config.TAG", String.format("命令执行失败, 返回值=%d", rc))
        }
    }

    /**
     * 拼接音频 ffmpeg -i concat:input1.mp3|input2.mp3|input3.wav
     * -acodec copy output.mp3
     *
     * @param outPath 输出音频路径
     */
    fun concatAudio(outPath: String): Array<String> {
        // Copies outpaths in order, so the clips are joined in the same order as the source paths
        // that trimmed successfully.
        val strings: MutableList<String> = ArrayList()
        for (i in outpaths.indices) {
            strings.add(outpaths[i])
        }
        // Uses FFmpeg's concat protocol, which reads the listed inputs one after another as a
        // single input, and -acodec copy writes the audio without re-encoding. Example: outpaths
        // [a.mp3, b.mp3] with outPath c.mp3 give "-i concat:a.mp3|b.mp3 -acodec copy c.mp3".
        val concatCmd = String.format("-i concat:%s -acodec copy %s", StringUtils.join(strings, "|"), outPath)
        // Splitting on single spaces turns the example string into five arguments: -i,
        // concat:a.mp3|b.mp3, -acodec, copy and c.mp3.
        return concatCmd.split(" ").toTypedArray()
    }

    /**
     * 裁剪音频
     *
     * @param audioPath 源音频地址
     * @param outPath   输出音频地址
     * @param trimIn    截取开始位置，单位毫秒
     * @param trimOut   截取结束位置，单位毫秒
     */
    private fun getClipCommand(
        audioPath: String,
        outPath: String,
        trimIn: Long,
        trimOut: Long
    ): Array<String> {
        // The argument array is built one element per add, so each path stays a single argument.
        val commands: MutableList<String> = ArrayList()
        // 输入文件
        commands.add("-i")
        commands.add(audioPath)
        // 裁剪起始时间
        commands.add("-ss")
        // With -ss placed after -i, FFmpeg seeks in the output: it decodes from the start and
        // drops the audio before trimIn.
        commands.add(TimeUtils.msecToTime(trimIn))
        // 裁剪时间长度
        commands.add("-t")
        // -t takes a duration, not an end point, hence trimOut minus trimIn. Example: trimIn 2000
        // and trimOut 5000 give msecToTime(2000) for -ss and msecToTime(3000) for -t, a
        // three-second clip.
        commands.add(TimeUtils.msecToTime(trimOut - trimIn))
        // 覆盖输出文件
        commands.add("-y")
        // 输出文件
        commands.add(outPath)
        // The final order is -i, source, -ss, start, -t, length, -y, output. The join listener
        // passes this array straight to FFmpeg.execute.
        return commands.toTypedArray()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without returned data nothing changes, and the views are not redrawn.
        if (data == null) {
            return
        }
        // Only request code 1 together with result code 1 is handled. The picked paths under
        // "Splice" are appended after the existing ones, and initpath redraws every view.
        if (1 == requestCode && 1 == resultCode) {
            val resultPaths = data.getStringArrayListExtra("Splice") ?: arrayListOf()
            if (resultPaths != null)
                paths.addAll(resultPaths)
            initpath()
        }
    }
}
