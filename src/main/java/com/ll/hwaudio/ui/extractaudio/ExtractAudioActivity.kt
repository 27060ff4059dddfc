/*
 * Lets the user pick a video, extract its audio track through the audio editor SDK into a file
 * named by timestamp, and then open DecomentActivity with the result. It also lists the saved
 * extraction records from the DaoUtils extract table. Tapping an item opens a playback popup, and
 * the second item callback opens an actions popup for share, rename, show path and delete. The
 * list adapter and one shared ExoPlayer are the shared state. Rename and delete change the
 * database first, then query it again and push the full list back into the adapter.
 */
package com.ll.hwaudio.ui.extractaudio

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.app.old.OldBaseActivity1
import com.lansadex.lib_base.app.old.OldBaseViewModel
import com.lansadex.lib_base.utils.PicSelector
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.lib_data.old.database.DaoUtils
import com.lansadex.lib_data.old.entity.db.ExtractDbEntity
import com.lansadex.lib_permission.PermissionBuilder
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerControlView
import com.gyf.immersionbar.ImmersionBar
import com.huawei.hms.audioeditor.sdk.AudioExtractCallBack
import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion
import com.huawei.hms.audioeditor.sdk.util.FileUtil
import com.ll.hwaudio.R
import com.ll.hwaudio.adapter.AudiosAdapter
import com.ll.hwaudio.databinding.ActivityExtractAudioBinding
import com.ll.hwaudio.ui.ai.DecomentActivity
import com.ll.hwaudio.util.FileUtils
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

import java.io.File

class ExtractAudioActivity :
    OldBaseActivity1<OldBaseViewModel, ActivityExtractAudioBinding>() {

    private val PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    companion object {
        private const val PERMISSION_REQUESTS = 1
    }

    override fun onResume() {
        super.onResume()
        // The information-flow ad is loaded on every resume into the binding's ad container and is
        // torn down once in onDestroy.
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading `player` would start the lazy builder, so isInitialized() is checked first. A
        // screen where nothing was played then releases nothing.
        if (playerLazy.isInitialized()) player.release()
        destroyInformationFlowAd()
    }

    override fun createViewModel(): OldBaseViewModel {
        return OldBaseViewModel()
    }

    override fun createViewBinding(): ActivityExtractAudioBinding {
        return ActivityExtractAudioBinding.inflate(layoutInflater)
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true)
            .init()
        binding.ivBack.setOnClickListener {
            finish()
        }
        // The picker runs only after READ_MEDIA_VIDEO is granted and accepts a single video. Its
        // result is turned from a Uri string into a file path, extraction starts, and the loading
        // dialog is shown. Every extraction callback except onProgress later hides that dialog.
        binding.tvDao.setOnClickListener {
            PermissionBuilder(
                Manifest.permission.READ_MEDIA_VIDEO
            ).onGranted {
                PicSelector
                    .Build(this)
                    .selectType(PictureSelectorUtils.SelectType.Video)
                    .isSingleMode(true)
                    .setResultListener {
                        val path = FileUtils.getRealPath(this, Uri.parse(it.uriPath))
                        beginExtractAudio(path!!)
                        showLoadingDialog()
                    }
                    .build()
            }.build(this)

        }
        binding.recycView.layoutManager = LinearLayoutManager(this@ExtractAudioActivity)
        binding.recycView.adapter = adapter
        // linear1 is shown when the extract table is empty, and linear2 (the list) is shown
        // otherwise. The adapter only gets data in the non-empty case. confirmDelete repeats this
        // same switch after removing a record.
        val extractInfos =
            DaoUtils.getExtractManager().queryAll(ExtractDbEntity::class.java)
        if (extractInfos.size == 0) {
            binding.linear2.visibility = View.GONE
            binding.linear1.visibility = View.VISIBLE
        } else {
            binding.linear1.visibility = View.GONE
            binding.linear2.visibility = View.VISIBLE
            adapter.setLists(extractInfos)
        }

    }

    /**
     * Built lazily on first use in initView. itemClick routes a record to showPlayer and
     * itemClicks routes it to showActions. A null record is ignored in both cases.
     */
    private val adapter: AudiosAdapter by lazy {
        AudiosAdapter(this@ExtractAudioActivity).apply {
            setOnItemClickListener(object : AudiosAdapter.OnItemClickListener {
                override fun itemClick(view: View?, lists: ExtractDbEntity?) {
                    lists?.let { entity ->
                        showPlayer(entity)
                    }
                }

                override fun itemClicks(view: View?, lists: ExtractDbEntity?) {
                    lists?.let { entity ->
                        showActions(entity)
                    }
                }

            })
        }

    }

    /**
     * A single player instance is shared by every playback popup in this activity. It is released
     * in onDestroy.
     */
    private val playerLazy = lazy { SimpleExoPlayer.Builder(this).build() }
    val player: SimpleExoPlayer by playerLazy

    /**
     * Opens a full-screen, focusable popup bound to the shared player. It loads the record's file
     * through FileProvider and starts playback at once. Each call replaces the player's media
     * item, so only the latest popup's file plays.
     */
    fun showPlayer(song: ExtractDbEntity) {

        val view = View.inflate(this@ExtractAudioActivity, R.layout.dialog_audio_player, null)

        val window = PopupWindow(view)
        window.width = WindowManager.LayoutParams.MATCH_PARENT
        window.height = WindowManager.LayoutParams.MATCH_PARENT
        window.isFocusable = true
        val pcvPlayer = view.findViewById<PlayerControlView>(R.id.pcv_player)
        val llContainer = view.findViewById<LinearLayout>(R.id.ll_container)
        val name = view.findViewById<TextView>(R.id.name)
        val time = view.findViewById<TextView>(R.id.time)
        val stop = view.findViewById<Button>(R.id.stop)

        name.text = song.title.toString()
        time.text = song.duration.toString()

        pcvPlayer.player = player
        // The label names the next action. After pausing it reads "播放", and after resuming it
        // reads "暂停".
        stop.setOnClickListener {
            if (player.isPlaying) {
                player.pause()
                stop.text = "播放"
            } else {
                player.play()
                stop.text = "暂停"
            }

        }

        // FileProvider.getUriForFile throws IllegalArgumentException when no provider with
        // authority "<package>.fileProvider" covers song.path. In that case the popup is never
        // shown.
        val audioUri = FileProvider.getUriForFile(
            this@ExtractAudioActivity,
            "$packageName.fileProvider", File(song.path)
        )

        // prepare() must follow setMediaItem() before play() can produce sound. The three calls
        // therefore stay in this order.
        player.setMediaItem(MediaItem.fromUri(audioUri))

        player.prepare()
        player.play()


        // Tapping outside the controls stops the shared player, which the next popup reuses, and
        // closes the popup. Closing it with the back key stops the player too.
        llContainer.setOnClickListener {
            player.stop()
            window.dismiss()
        }
        window.setOnDismissListener { player.stop() }

        window.showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Every action closes this popup after starting its follow-up: the share chooser, or the
     * rename, path or delete popup. Tapping the container only closes the popup.
     */
    fun showActions(song: ExtractDbEntity) {

        val view = View.inflate(this@ExtractAudioActivity, R.layout.pop_aduio, null)

        val window = PopupWindow(view)
        window.width = WindowManager.LayoutParams.MATCH_PARENT
        window.height = WindowManager.LayoutParams.MATCH_PARENT
        window.isFocusable = true
        val llContainer = view.findViewById<LinearLayout>(R.id.ll_container)
        val llshare = view.findViewById<LinearLayout>(R.id.llshare)
        val llrename = view.findViewById<LinearLayout>(R.id.llrename)
        val llpath = view.findViewById<LinearLayout>(R.id.llpath)
        val lldelete = view.findViewById<LinearLayout>(R.id.lldelete)
        //转化为uri
        val audioUri = FileProvider.getUriForFile(
            this@ExtractAudioActivity,
            "$packageName.fileProvider", File(song.path)
        )

        llshare.setOnClickListener {
            val share_intent = Intent()
            share_intent.action = Intent.ACTION_SEND
            share_intent.type = "audio/*"
            share_intent.putExtra(Intent.EXTRA_STREAM, audioUri)
            startActivity(Intent.createChooser(share_intent, song.title))
            window.dismiss()
        }

        llrename.setOnClickListener {
            poprename(song)
            window.dismiss()
        }

        llpath.setOnClickListener {
            poppath(song)
            window.dismiss()
        }

        lldelete.setOnClickListener {
            confirmDelete(song)
            window.dismiss()
        }

        llContainer.setOnClickListener {
            window.dismiss()
        }

        window.showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }

    /**
     * On confirm, this removes the MediaStore audio row whose DATA column equals song.path. It
     * then deletes the database record and re-queries the table. When no records remain, the empty
     * placeholder replaces the list.
     */
    private fun confirmDelete(song: ExtractDbEntity) {
        val view = View.inflate(this@ExtractAudioActivity, R.layout.pop_qlhc, null)

        val window = PopupWindow(view)
        window.width = WindowManager.LayoutParams.MATCH_PARENT
        window.height = WindowManager.LayoutParams.MATCH_PARENT

        val btnCancel = view.findViewById<TextView>(R.id.btnCancel)
        val btnConfirm = view.findViewById<TextView>(R.id.btnConfirm)
        val textView = view.findViewById<TextView>(R.id.text)
        textView.text = "你确定要删除该作品吗？"

        btnCancel.setOnClickListener {
            window.dismiss()
        }
        btnConfirm.setOnClickListener {
            val deleteC = contentResolver
            val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            // The "?" is bound to song.path, so only rows with exactly that stored path match. The
            // number of deleted rows is not checked, and zero matches still leads to the success
            // toast.
            deleteC.delete(
                uri,
                MediaStore.Audio.Media.DATA + " = ?",
                arrayOf(song.path)
            )

            DaoUtils.getExtractManager().delete(song)
            val extractInfos =
                DaoUtils.getExtractManager().queryAll(ExtractDbEntity::class.java)
            if (extractInfos.size == 0) {
                binding.linear2.visibility = View.GONE
                binding.linear1.visibility = View.VISIBLE
            } else {
                binding.linear1.visibility = View.GONE
                binding.linear2.visibility = View.VISIBLE
                adapter.setLists(extractInfos)
            }
            ToastUtils.showShort("删除成功")
            window.dismiss()
        }

        window.showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }

    /**
     * A confirm is checked for an unchanged name first, then for an empty one. Only then is the
     * file renamed on disk. The keyboard is hidden, the record's title and path are rewritten, and
     * the list is reloaded only after the rename succeeds.
     */
    private fun poprename(song: ExtractDbEntity) {
        val view = View.inflate(this@ExtractAudioActivity, R.layout.pop_rename, null)

        val window = PopupWindow(view)
        window.width = WindowManager.LayoutParams.MATCH_PARENT
        window.height = WindowManager.LayoutParams.MATCH_PARENT
        window.isFocusable = true

        // ADJUST_RESIZE lets the full-screen popup shrink above the soft keyboard so the input and
        // buttons stay visible.
        window.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

        val btnCancel = view.findViewById<TextView>(R.id.btnCancel)
        val btnConfirm = view.findViewById<TextView>(R.id.btnConfirm)
        val text = view.findViewById<EditText>(R.id.text)
        val cancle = view.findViewById<ImageView>(R.id.cancle)

        val name = song.title
        // The title is split at its last ".": ss[0] is the name and fills the editor, and ss[1] is
        // reused as the extension. For example, "a.b.aac" gives "a.b" and "aac"; a title with no
        // "." keeps no extension.
        val ss = name.split(Regex("\\.(?=[^.]*$)"))
        // hou keeps its leading dot, for example ".aac", so it can be appended directly after the
        // edited name.
        val hou = if (ss.size > 1) "." + ss[1] else ""
        text.setText(ss[0])

        cancle.setOnClickListener {
            text.setText("")
        }

        btnCancel.setOnClickListener {
            window.dismiss()
        }
        btnConfirm.setOnClickListener {
            // Because equality is tested before emptiness, an edge case follows. A title ".aac"
            // splits into "" and "aac", so an empty field equals ss[0] and reports "您还未修改" instead
            // of the empty-name message.
            if (text.text.toString() == ss[0]) {
                ToastUtils.showShort("您还未修改")
            } else {
                if (text.text.toString().isEmpty()) {
                    ToastUtils.showShort("名称不可为空！")
                } else {
                    val file = File(song.path)
                    val path = file.absolutePath
                    // A rename that fails, or would replace another file, leaves the record as it is.
                    if (!chageFileName(
                        path,
                        text.text.toString(),
                        hou
                    )) {//换名
                        ToastUtils.showShort("重命名失败")
                        return@setOnClickListener
                    }

                    val imm =
                        it.context
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)//隐藏软键盘
                    // Title and path are built with the same directory rule as chageFileName. For
                    // example, "/dir/a.aac" renamed to "b" becomes title "b.aac" and path
                    // "/dir/b.aac", which matches the renamed file.
                    song.title = text.text.toString() + hou
                    song.path =
                        "" + file.absolutePath.substring(
                            0,
                            file.absolutePath.lastIndexOf("/") + 1
                        ) + text.text.toString() + hou
                    DaoUtils.getExtractManager().updateData(song)
                    val extractInfos =
                        DaoUtils.getExtractManager().queryAll(ExtractDbEntity::class.java)
                    adapter.setLists(extractInfos)
                    window.dismiss()
                }
            }

        }

        window.showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Returns true only when the target path is free and File.renameTo succeeds. For example,
     * ("/dir/a.aac", "b", ".aac") targets "/dir/b.aac". A path without "/" gives an empty
     * directory part, so the target is relative.
     */
    fun chageFileName(filePath: String, reName: String, hou: String): Boolean {
        val f = File(filePath)
        // If nothing exists at filePath, renameTo below fails and false is returned.
        if (!f.exists() && !f.isDirectory()) {
            Log.d("sss", "文件不存在:$filePath")
        } else {
            Log.d("sss", "文件夹路径存在:$filePath")
        }
        // Everything up to and including the last "/" is kept as the directory. reName and hou are
        // appended to it to form the target file, which must not exist yet.
        val dirPath =
            filePath.substring(0, filePath.lastIndexOf("/") + 1)
        val newPath = dirPath + reName + hou
        return !File(newPath).exists() && f.renameTo(File(newPath))
    }

    /**
     * Only displays song.path in a message. The confirm button is the only control, and it just
     * closes the popup.
     */
    private fun poppath(song: ExtractDbEntity) {
        val view = View.inflate(this@ExtractAudioActivity, R.layout.pop_path, null)

        val window = PopupWindow(view)
        window.width = WindowManager.LayoutParams.MATCH_PARENT
        window.height = WindowManager.LayoutParams.MATCH_PARENT
        val btnConfirm = view.findViewById<TextView>(R.id.btnConfirm)
        val textView = view.findViewById<TextView>(R.id.text)
        textView.text = "请前往 ${song.path}"

        btnConfirm.setOnClickListener {
            window.dismiss()
        }

        window.showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }

    /**
     * The output directory comes from the SDK's FileUtil. The output name is the current time in
     * milliseconds as a string, with no extension added here.
     */
    fun beginExtractAudio(path: String) {

        val extractAudioPath = FileUtil.getAudioExtractStorageDirectory(this@ExtractAudioActivity)
        val extractAudioName = "" + System.currentTimeMillis()
        realExtractAudio(path, extractAudioPath!!, extractAudioName)
    }

    /**
     * The SDK reports through AudioExtractCallBack. Success and failure post their UI work with
     * runOnUiThread, and progress updates are ignored. Success opens DecomentActivity with the
     * output path. Failure hides the dialog and shows the error code.
     */
    private fun realExtractAudio(videoPath: String, outPutDir: String, name: String) {
        HAEAudioExpansion.getInstance().extractAudio(
            this@ExtractAudioActivity,
            videoPath,
            outPutDir,
            name,
            object : AudioExtractCallBack {
                override fun onSuccess(outPutAudioPath: String) {
                    // The SDK answers on its worker thread: the screen change is posted to the main thread.
                    runOnUiThread {
                    // DecomentActivity receives a fixed label under "name" and the extracted
                    // file's path under "file".
                    startActivity(
                        Intent(
                            this@ExtractAudioActivity,
                            DecomentActivity::class.java
                        )
                            .putExtra("name", "音频提取")
                            .putExtra("file", outPutAudioPath)
                    )
                    // Finishing here takes this screen off the back stack, so leaving
                    // DecomentActivity does not return to it.
                    finish()
                    hideLoadingDialog()
                    }
                }

                override fun onProgress(progress: Int) {

                }

                override fun onFail(errCode: Int) {
                    runOnUiThread {
                        hideLoadingDialog()
                        // For error code 1006 the loading dialog is still hidden, but no toast is
                        // shown.
                        if (errCode != 1006) {
                            Toast.makeText(
                                this@ExtractAudioActivity,
                                " , errCode : $errCode",
                                Toast.LENGTH_LONG
                            ).show()
                        }

                    }
                }

                // Cancellation hides the loading dialog on the thread that delivers the callback.
                // Only the "取消" toast is posted to the main thread.
                override fun onCancel() {
                    hideLoadingDialog()
                    runOnUiThread {
                        Toast.makeText(
                            this@ExtractAudioActivity,
                            "取消",
                            Toast.LENGTH_LONG
                        ).show()

                    }

                }

            }
        )
    }

}
