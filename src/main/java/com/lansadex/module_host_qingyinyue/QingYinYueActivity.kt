/*
 * Lists the tracks of one music category and keeps every row in step with a shared media
 * controller. initView hands the same controller to the preview view and to the adapter, starts
 * the state collectors, then loads the track list on an IO coroutine and hands it to the adapter
 * on the main thread. While the screen is resumed, any change of the current item or the playing
 * state redraws all rows. Collection stops when the screen leaves the resumed state and restarts
 * when it returns.
 */
package com.lansadex.module_host_qingyinyue

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.module_host_qingyinyue.databinding.ActivityQingyinyueBinding
import com.lansadex.module_media_controller.MediaControllerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class QingYinYueActivity : BaseActivity<BaseViewModel, ActivityQingyinyueBinding>(ActivityQingyinyueBinding::inflate) {

    override fun initView() {
        initInformationFlowAd(binding.ad)

        val title = intent.getStringExtra("title")
        val index = intent.getIntExtra("index", 0)

        binding.titleBar.setTitle(title)

        val controller = mediaControllerViewModel.controller
        binding.musicControllerPreview.setController(controller)
        // The adapter is assigned before collectFlow runs because the collectors call it.
        adapter = QingYinYueAdapter2(controller)
        binding.rv.adapter = adapter

        collectFlow()

        launchIO {
            val musics = QingYinYueDataUtils.getMusicList(index)
            // Setting the adapter data touches the list view, so it is switched back to the main
            // thread.
            withContext(Dispatchers.Main) {
                adapter.setNewData(musics)
            }
        }
    }

    private fun collectFlow() {
        launch {
            // repeatOnLifecycle cancels this block below RESUMED and relaunches it on each resume,
            // so no redraws happen while the screen is hidden.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mediaControllerViewModel.controller.currentMediaItem.collect {
                    adapter.notifyDataSetChanged()
                }
            }
        }
        launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mediaControllerViewModel.controller.isPlaying.collect {
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Injected lazily by Koin on first access, which happens in initView.
     */
    private val mediaControllerViewModel: MediaControllerViewModel by inject()
    private lateinit var adapter: QingYinYueAdapter2


    companion object {
        fun start(context: Context, title: String, index: Int) {
            context.goActivity(QingYinYueActivity::class.java) {
                putExtra("title", title)
                putExtra("index", index)
            }
        }
    }
}
