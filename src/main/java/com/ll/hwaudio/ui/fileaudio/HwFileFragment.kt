/*
 * Shows the audio files from HwFileViewModel in a list, lets the user toggle entries, and
 * batch-deletes the chosen ones from the media store. onResume checks storage permissions and then
 * calls model.getList(). The songs flow fills the adapter. Each item click flips isSelected and
 * sends the whole adapter list to the model. Every emission of selectedSongs rebinds the delete
 * button, so the confirm dialog deletes that latest list, reloads, and clears the selection.
 */
package com.ll.hwaudio.ui.fileaudio

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.lib_permission.PermissionBuilder
import com.kongzue.dialogx.dialogs.MessageDialog
import com.ll.hwaudio.adapter.AudioMyFileAdapter
import com.ll.hwaudio.databinding.HwFileFragmentBinding
import com.ll.hwaudio.util.lacksPermissions
import com.ll.hwaudio.util.toPermissionSetting
import kotlinx.coroutines.launch

class HwFileFragment : Fragment() {

    private val model: HwFileViewModel by viewModels()
    private lateinit var binding: HwFileFragmentBinding

    private val adapter: AudioMyFileAdapter by lazy {
        AudioMyFileAdapter().apply {
            // The item is changed in place, and then the full data list is passed to the model,
            // not only the selected items.
            setOnItemClickListener { _, _, position ->
                data[position].isSelected = !data[position].isSelected
                notifyItemChanged(position)
                model.setSelectedSongs(data)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HwFileFragmentBinding.inflate(layoutInflater, container, false)
        binding.rvFilelist.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both collectors run in separate child coroutines because collect suspends for the life
        // of the flow, so a second collect written after the first would never start.
        lifecycleScope.launchWhenCreated {
            launch {
                model.songs.collect {
                    adapter.setList(it)
                }
            }
            launch {
                // Each new selection replaces the click listener, so the dialog always works on
                // the most recent list.
                model.selectedSongs.collect { list ->
                    binding.ibDelete.setOnClickListener {
                        MessageDialog.show("提示", "是否批量删除音频", "是", "否")
                            .setOkButtonClickListener { _, _ ->
                                val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                                // Remove each selected song from the media store by its file path
                                for (song in list) {
                                    requireActivity().contentResolver.run {
                                        // Issues one delete per song, matching rows whose _data
                                        // column equals that song's path.
                                        delete(
                                            uri,
                                            "_data = ?",
                                            arrayOf(
                                                song.path
                                            )
                                        )
                                    }
                                }
                                // Reloads after the deletes so the adapter drops the removed rows;
                                // the toast reports the size of the selected list.
                                model.getList()
                                ToastUtils.showLong("共删除${list.size}条数据")
                                // Emits an empty selection, which rebinds the delete button to an
                                // empty list.
                                model.selectedSongs.value= mutableListOf()
                                false
                            }
                    }
                }
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list refreshes whenever the fragment returns to the
        // foreground.
        allowPermission {
            model.getList()
        }
    }

    @SuppressLint("CheckResult")
    private fun allowPermission(block: () -> Unit) {
        val permissions = listOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (lacksPermissions(requireContext(), permissions)) {
            // The flag starts true, so the first missing-permission case shows the request. A
            // denial stores false, and later resumes open the settings screen instead. A grant
            // stores true again.
            if (MMKVUtils.get("HWFILEFRAGMENTPERMISSION", true)) {
                PermissionBuilder(permissions)
                    .onGranted {
                        block()
                        MMKVUtils.save("HWFILEFRAGMENTPERMISSION", true)
                    }
                    .onDenied {
                        ToastUtils.showShort("请先申请权限!")
                        MMKVUtils.save("HWFILEFRAGMENTPERMISSION", false)
                    }
                    .build(this)
            } else {
                toPermissionSetting(requireContext(), "存储权限")
            }
        } else {
            // Permissions are already held, so the block runs right away.
            block()
        }
    }
}
