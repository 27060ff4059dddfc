/*
 * Fills a two-column grid with ten tool icons. A tap first runs PermissionBuilder for all-files
 * access, which below Android 11 means the storage permission. Only after that is granted does the
 * tile's position choose the screen: most go through AudioFilesPickerActivity's starters, two are
 * launched directly. The icon order and the branch numbers in route must stay in step.
 */
package com.lansadex.module_audioclip6

import androidx.recyclerview.widget.GridLayoutManager
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_permission.PermissionBuilder
import com.lansadex.module_audioclip6.databinding.FragmentHome1Binding
import com.ll.hwaudio.ui.ai.AiVoiceActivity
import com.ll.hwaudio.ui.chooseaudio.AudioFilesPickerActivity
import com.ll.hwaudio.ui.extractaudio.ExtractAudioActivity

/** The tool grid: TabAdapter's ten tiles, each opening its screen once the storage permission is granted. */
class HomeFragment1 : BaseFragment<BaseViewModel, FragmentHome1Binding>(FragmentHome1Binding::inflate) {

    override fun initView() {
        // Each icon's index is the position route switches on, so reordering this list means
        // reordering the when branches too.
        val icons = listOf(
            R.mipmap.icon_tool_1, R.mipmap.icon_tool_2, R.mipmap.icon_tool_3, R.mipmap.icon_tool_4, R.mipmap.icon_tool_5,
            R.mipmap.icon_tool_6, R.mipmap.icon_tool_7, R.mipmap.icon_tool_8, R.mipmap.icon_tool_9, R.mipmap.icon_tool_10
        )
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = TabAdapter(requireContext(), icons).apply {
            setOnItemClickListener { _, position -> route(position) }
        }
    }

    private fun route(position: Int) {
        // onDenied keeps its empty default, so a refusal just leaves the grid as it is.
        PermissionBuilder("android.permission.MANAGE_EXTERNAL_STORAGE").onGranted {
            // Read inside the callback because it runs only after the permission result arrives.
            val context = requireContext()
            // A position outside 0 to 9 opens nothing.
            when (position) {
                0 -> AudioFilesPickerActivity.startFilm(context)
                1 -> AudioFilesPickerActivity.startChangeVoice(context)
                2 -> goActivity(ExtractAudioActivity::class.java)
                3 -> AudioFilesPickerActivity.startEqualizer(context)
                4 -> AudioFilesPickerActivity.startSplice(context)
                5 -> AudioFilesPickerActivity.startNoise(context)
                6 -> goActivity(AiVoiceActivity::class.java)
                7 -> AudioFilesPickerActivity.startSpeed(context)
                8 -> AudioFilesPickerActivity.startVocalSeparation(context)
                9 -> AudioFilesPickerActivity.startTransform(context)
            }
        }.build(this)
    }
}
