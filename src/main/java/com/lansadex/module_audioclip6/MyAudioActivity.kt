/*
 * Lists audio files from the view model in a RecyclerView and lets the user play, share, rename,
 * locate or delete each one through full-screen popup windows. initView binds the adapter to
 * viewModel.songs and then, once storage access is held, calls viewModel.getList(); rename and
 * delete call getList() again, so the flow pushes a fresh list into the adapter. One lazily built
 * ExoPlayer is shared by the player popup and released on back press and in onDestroy. The action
 * menu opens the rename, path or delete popup and dismisses itself, so only one popup is shown at
 * a time.
 */
package com.lansadex.module_audioclip6

import android.Manifest
import android.content.Intent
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
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.app.old.OldBaseActivity1
import com.lansadex.lib_base.app.old.OldBaseViewModel
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.lib_permission.PermissionBuilder
import com.lansadex.module_audioclip6.databinding.ActivityMyAudioBinding
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerControlView
import com.ll.hwaudio.adapter.AudioAdapter
import com.ll.hwaudio.entity.Song
import com.ll.hwaudio.playsSong
import com.ll.hwaudio.ui.fileaudio.HwFileViewModel
import com.ll.hwaudio.util.lacksPermissions
import com.ll.hwaudio.util.toPermissionSetting
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.io.File

class MyAudioActivity : OldBaseActivity1<OldBaseViewModel, ActivityMyAudioBinding>() {

    /**
     * Supplies the songs flow and getList(); the base class gets a separate OldBaseViewModel from
     * createViewModel.
     */
    internal val viewModel by viewModels<HwFileViewModel>()

    /**
     * Built on first access and reused by every showPlayer call, so each new song replaces the
     * previous media item.
     */
    private val player by lazy {
        SimpleExoPlayer.Builder(this).build()
    }

    override fun createViewModel(): OldBaseViewModel = OldBaseViewModel()

    override fun createViewBinding(): ActivityMyAudioBinding =
        ActivityMyAudioBinding.inflate(layoutInflater)

    override fun initView() {

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.rvFilelist.layoutManager = LinearLayoutManager(this)
        binding.rvFilelist.adapter = adapter


        // Runs in lifecycleScope, so the collector is cancelled with the activity; each emitted
        // list replaces the adapter's contents.
        this.lifecycleScope.launchWhenCreated {
            launch { viewModel.songs.collect { adapter.setLists(it) } }
        }

        // The collector above is started first, so the list that getList produces reaches the
        // adapter; getList runs only if the permission is already held or is granted by the
        // request.
        allowPermission {
            // 已获取到权限
            viewModel.getList()
        }

    }

    /**
     * Lazy, so it is created when initView assigns it to the RecyclerView; one callback plays the
     * song in place and the other opens the action menu.
     */
    internal val adapter by lazy {
        AudioAdapter(this).apply {
            setOnItemClickListener(object : AudioAdapter.OnItemClickListener {
                override fun itemClick(view: View?, song: Song?) {
                    // The clicked view must be an ImageView, otherwise the cast throws
                    // ClassCastException. playsSong only sets the icon's click listener, so this
                    // tap fires it at once.
                    song?.let { playsSong(view as ImageView, it); view.performClick() }
                }

                override fun itemClicks(view: View?, song: Song?) {
                    song?.let {
                        showActions(song)
                    }
                }
            })
        }

    }


    /**
     * Shows the title and the raw duration value, points the shared player at the file and starts
     * playback at once; the stop button toggles pause and play and swaps its label to match.
     */
    private fun showPlayer(song: Song) {

        val view = View.inflate(this, R.layout.dialog_audio_player, null)
        val popwindow = PopupWindow(view)

        popwindow.width = LinearLayout.LayoutParams.MATCH_PARENT
        popwindow.height = LinearLayout.LayoutParams.MATCH_PARENT
        popwindow.isFocusable = true

        val playerControlView = view.findViewById<PlayerControlView>(R.id.pcv_player)
        val llcontainer = view.findViewById<LinearLayout>(R.id.ll_container)
        val name = view.findViewById<TextView>(R.id.name)
        val time = view.findViewById<TextView>(R.id.time)
        val stop = view.findViewById<Button>(R.id.stop)
        name.text = song.title.toString()
        time.text = song.duration.toString()
        playerControlView.setPlayer(player)
        stop.setOnClickListener {
            if (player.isPlaying) {
                player.pause()
                stop.text = "播放"
            } else {
                player.play()
                stop.text = "暂停"
            }

        }
        // The authority is the package name plus ".fileProvider"; getUriForFile throws
        // IllegalArgumentException if the path lies outside the provider's configured roots.
        val uri = FileProvider.getUriForFile(
            this,
            packageName + ".fileProvider",
            File(song.path)
        )
        player.setMediaItem(MediaItem.fromUri(uri))
        player.prepare()
        player.play()
        // Tapping the backdrop releases the shared player as well as closing the popup.
        llcontainer.setOnClickListener {
            player.release()
            popwindow.dismiss()
        }

        popwindow.showAtLocation(
            view,
            Gravity.BOTTOM,
            0, 0
        )
    }

    /**
     * Asks for confirmation; only the confirm button deletes, and the cancel button just closes
     * the popup.
     */
    private fun confirmDelete(song: Song) {

        val view = View.inflate(this, R.layout.pop_qlhc, null)
        val popwindow = PopupWindow(view)

        popwindow.width = LinearLayout.LayoutParams.MATCH_PARENT
        popwindow.height = LinearLayout.LayoutParams.MATCH_PARENT

        val cancelView = view.findViewById<TextView>(R.id.btnCancel)
        val confirmView = view.findViewById<TextView>(R.id.btnConfirm)
        val text = view.findViewById<TextView>(R.id.text)
        text.text = "你确定要删除该作品吗？"
        cancelView.setOnClickListener {
            popwindow.dismiss()
        }
        confirmView.setOnClickListener {
            val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            // Matches the media store row by its _data column against song.path; if no row
            // matches, nothing is deleted, and the reload and toast still follow.
            contentResolver.delete(uri, "_data = ?", arrayOf(song.path))
            viewModel.getList()
            ToastUtils.showShort("删除成功")
            popwindow.dismiss()
        }

        popwindow.showAtLocation(
            view,
            Gravity.BOTTOM,
            0, 0
        )

    }


    /**
     * Prefills the title without its suffix, checks the edited name and renames the file on disk,
     * keeping the old suffix.
     */
    private fun poprename(song: Song) {


        val view = View.inflate(this, R.layout.pop_rename, null)
        val popwindow = PopupWindow(view)

        popwindow.width = LinearLayout.LayoutParams.MATCH_PARENT
        popwindow.height = LinearLayout.LayoutParams.MATCH_PARENT
        popwindow.isFocusable = true
        popwindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

        val cancelView = view.findViewById<TextView>(R.id.btnCancel)
        val confirmView = view.findViewById<TextView>(R.id.btnConfirm)
        val text = view.findViewById<EditText>(R.id.text)
        val cancle = view.findViewById<ImageView>(R.id.cancle)
        // Split at the last ".": a title of "a.b.mp3" gives the base name "a.b" and the suffix
        // ".mp3".
        val strs = song.title.split(Regex("\\.(?=[^.]*$)")).toTypedArray()

        // A title with no dot splits into one element, so strs[0] is the whole title and strs has
        // size 1.
        text.setText(strs[0])
        cancle.setOnClickListener {
            text.setText("")
        }

        cancelView.setOnClickListener {
            popwindow.dismiss()
        }
        confirmView.setOnClickListener {
            when {
                // The unchanged check runs before the empty check: for a title ".mp3", strs[0] is
                // "", so clearing the field shows the "not changed" toast rather than the "empty"
                // one.
                text.text.toString() == strs[0] -> {
                    ToastUtils.showShort("您还未修改")
                }
                text.text.toString().isEmpty() -> {
                    ToastUtils.showShort("名称不可为空！")
                }
                else -> {
                    // 标题不带后缀时不追加后缀
                    val suffix = if (strs.size > 1) "." + strs[1] else ""
                    // The directory comes from song.path but the base name came from song.title:
                    // path "/x/a.b.mp3", input "c" and suffix ".mp3" give "/x/c.mp3".
                    chageFileName(File(song.path).absolutePath, text.text.toString(), suffix)
                    val imm =
                        it.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    // Uses the confirm button's window token to hide the keyboard before the popup
                    // is dismissed.
                    imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS) //隐藏键盘

                    popwindow.dismiss()
                }
            }
        }

        popwindow.showAtLocation(
            view,
            Gravity.BOTTOM,
            0, 0
        )
    }

    /**
     * Shows the file's full path as a message; only the confirm button closes it.
     */
    private fun poppath(song: Song) {


        val view = View.inflate(this, R.layout.pop_path, null)
        val popwindow = PopupWindow(view)

        popwindow.width = LinearLayout.LayoutParams.MATCH_PARENT
        popwindow.height = LinearLayout.LayoutParams.MATCH_PARENT

        val confirmView = view.findViewById<TextView>(R.id.btnConfirm)
        val text = view.findViewById<TextView>(R.id.text)
        text.text = "请前往 ${song.path}"
        confirmView.setOnClickListener {
            popwindow.dismiss()
        }
        popwindow.showAtLocation(
            view,
            Gravity.BOTTOM,
            0, 0
        )
    }

    /**
     * Action menu for one song; each option opens its follow-up popup first and then dismisses
     * this menu.
     */
    internal fun showActions(song: Song) {

        val view = View.inflate(this, R.layout.pop_aduio, null)
        val popwindow = PopupWindow(view)

        popwindow.width = LinearLayout.LayoutParams.MATCH_PARENT
        popwindow.height = LinearLayout.LayoutParams.MATCH_PARENT
        popwindow.isFocusable = true

        val llcontainer = view.findViewById<LinearLayout>(R.id.ll_container)
        val llshare = view.findViewById<LinearLayout>(R.id.llshare)
        val llrename = view.findViewById<LinearLayout>(R.id.llrename)
        val llpath = view.findViewById<LinearLayout>(R.id.llpath)
        val lldelete = view.findViewById<LinearLayout>(R.id.lldelete)

        // Computed when the menu opens, so a path outside the provider roots throws here even if
        // share is never tapped.
        val uri = FileProvider.getUriForFile(
            this,
            packageName + ".fileProvider",
            File(song.path)
        )

        llshare.setOnClickListener {
            val share_intent = Intent()
            share_intent.action = Intent.ACTION_SEND //设置分享行为
            share_intent.type = "audio/*" //设置分享内容的类型
            share_intent.putExtra(Intent.EXTRA_STREAM, uri) //添加分享内容
            //创建分享的Dialog
            startActivity(Intent.createChooser(share_intent, song.title))
            popwindow.dismiss()
        }
        llrename.setOnClickListener {
            poprename(song)
            popwindow.dismiss()
        }
        llpath.setOnClickListener {
            poppath(song)
            popwindow.dismiss()
        }
        lldelete.setOnClickListener {
            confirmDelete(song)
            popwindow.dismiss()
        }

        llcontainer.setOnClickListener {
            popwindow.dismiss()
        }

        popwindow.showAtLocation(
            view,
            Gravity.BOTTOM,
            0, 0
        )
    }


    /**
     * super.onBackPressed finishes the activity, so the player is released here before onDestroy
     * also releases it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        player?.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }


    /**
     * Renames the file at filePath to reName plus hou within the same directory, refusing if the
     * target exists, then reloads the list.
     */
    fun chageFileName(filePath: String, reName: String, hou: String) {
        var file = File(filePath);
        // If nothing exists at filePath, renameTo below does nothing.
        if (!file.exists() && !file.isDirectory()) {
            Log.d("sss", "文件不存在:$filePath");
        } else {
            Log.d("sss", "文件夹路径存在:$filePath");
        }
        // Keeps everything up to and including the last "/": "/sdcard/Music/a.mp3" with "b" and
        // ".mp3" gives "/sdcard/Music/b.mp3"; with no "/", lastIndexOf returns -1 and the prefix
        // is empty.
        val newName = filePath.substring(0, filePath.lastIndexOf("/") + 1) + reName + hou;
        // A file already under the new name is kept, not replaced.
        if (File(newName).exists()) ToastUtils.showShort("名称已存在") else file.renameTo(File(newName));
        // Reloads after either outcome so the adapter reflects what is on disk.
        viewModel.getList()
    }

    /**
     * Runs block at once if MANAGE_EXTERNAL_STORAGE is held; otherwise a stored flag decides
     * whether to request it or send the user to the settings screen.
     */
    private fun allowPermission(block: () -> Unit) {
        val permissions = listOf(
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )
        val noPermissions = lacksPermissions(this, permissions)

        if (noPermissions) {
            // Defaults to true, so the first call makes the in-app request; a denial stores false,
            // and later calls open the settings screen until a grant stores true again.
            val firstPermission = MMKVUtils.get("HWFILEFRAGMENTPERMISSION", true)
            if (firstPermission) {
                PermissionBuilder(permissions).onGranted {
                    block.invoke()
                    MMKVUtils.save("HWFILEFRAGMENTPERMISSION", true)
                }.onDenied {
                    MMKVUtils.save("HWFILEFRAGMENTPERMISSION", false)
                }.build(this)
            } else {
                toPermissionSetting(this, "存储权限")
            }
        } else {
            block.invoke()
        }
    }
}
