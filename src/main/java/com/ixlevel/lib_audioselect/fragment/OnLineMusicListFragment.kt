/*
 * Shows a paged list of online audio entries, either for one category or for the recommended set,
 * and lets the user play, pick or download each entry. newInstance stores the category id and
 * recommend flag as arguments. initView reads them, observes three AudioViewModel streams, wires
 * pull-to-refresh and load-more to the matching loader, and starts the first load. Row actions
 * play a cached file through the host activity, hand it to a single-use callback, or ask the model
 * to download it. The fragment stays registered with AudioSelectUtils as a refresh listener from
 * initView until onDestroyView.
 */
package com.ixlevel.lib_audioselect.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevel.lib_audioselect.activity.MusicSelectActivity
import com.ixlevel.lib_audioselect.activity.OnLineMusicListActivity
import com.ixlevel.lib_audioselect.adapter.LocalAudioInfoAdapter
import com.ixlevel.lib_audioselect.base.BaseViewModelFragment
import com.ixlevel.lib_audioselect.databinding.FragmentOnLineMusicListBinding
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.interfaces.OnRefreshListListener
import com.ixlevel.lib_audioselect.model.AudioViewModel
import com.ixlevel.lib_audioselect.utils.AudioSelectUtils
import com.ixlevel.lib_audioselect.utils.CacheUtils
import com.ixlevel.lib_audioselect.utils.QuickClickUtils
import com.blankj.utilcode.util.LogUtils
import com.github.piasy.rxandroidaudio.RxAudioPlayer

/**
 * Bundle keys shared by newInstance and initView, so both must use these constants.
 */
val KEY_CATEGORY_ID = "category_id"
val KEY_FROM_RECOMMEND = "from_recommend"

class OnLineMusicListFragment : BaseViewModelFragment<AudioViewModel, FragmentOnLineMusicListBinding>(), OnRefreshListListener {

    /**
     * Stays -1 only when there are no arguments; if the bundle lacks the key, getInt yields 0.
     */
    private var categoryId = -1

    override fun createViewModel(): AudioViewModel {
        return AudioViewModel()
    }

    override fun createViewBinding(): FragmentOnLineMusicListBinding {
        return FragmentOnLineMusicListBinding.inflate(layoutInflater);
    }

    override fun initView(view: View) {
        AudioSelectUtils.addRefreshListener(this);
        // The adapter is built before the observers run so the first list has somewhere to go. All
        // the setup below is skipped when the fragment has no arguments.
        initList()
        arguments?.let {
            categoryId = it.getInt(KEY_CATEGORY_ID)
            isFromRecommend = it.getBoolean(KEY_FROM_RECOMMEND, false)
            // One observer serves both refresh and load-more results, so every emission stops both
            // animations and replaces the adapter's data.
            model.musicListData.observe(viewLifecycleOwner, Observer<List<AudioMediaEntity?>?> { list ->
                hideRefresh()
                localAudioInfoAdapter?.refreshData(list);
            })

            // The model emits the index of the row whose download state changed, so only that row
            // is redrawn. A null index would throw here.
            model.downloadInfoData.observe(viewLifecycleOwner, Observer<Int?> { position ->
                localAudioInfoAdapter?.notifyItemChanged(position!!)
            });

            // A finished download is played only when nothing is playing, so a background download
            // never cuts off current playback.
            model.downloadCompleteData.observe(viewLifecycleOwner, Observer<AudioMediaEntity?> { entity: AudioMediaEntity? ->

                if (RxAudioPlayer.getInstance().getMediaPlayer() != null &&
                        RxAudioPlayer.getInstance().getMediaPlayer().isPlaying()) {
                    LogUtils.d("当前以正在播放中。。。。。。。。。。")
                } else {
                    // Only these two host types have playMusic; under any other host the entity is
                    // not played.
                    if (this.activity is MusicSelectActivity) {
                        (this.activity as MusicSelectActivity).playMusic(entity!!)
                    }
                    if (this.activity is OnLineMusicListActivity) {
                        (this.activity as OnLineMusicListActivity).playMusic(entity!!)
                    }
                }
            });

            // With auto load-more off, the next page loads only on the user's pull-up gesture.
            binding.smartRefreshLayout.setEnableAutoLoadMore(false)
            binding.smartRefreshLayout.setOnRefreshListener {
                if (isFromRecommend) {
                    model.loadRecommendMusicList(model.REFRESH);
                } else {
                    model.loadMusicList(model.REFRESH, categoryId);
                }

            }

            binding.smartRefreshLayout.setOnLoadMoreListener {
                if (isFromRecommend) {
                    model.loadRecommendMusicList(model.LOAD_MORE);
                } else {
                    model.loadMusicList(model.LOAD_MORE, categoryId);

                }
            }
            // Fires the refresh listener once, which performs the first page load.
            binding.smartRefreshLayout.autoRefresh();
        }
    }

    private fun hideRefresh() {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
    }

    /**
     * Stays null if context was null when initList ran, which is why every use goes through a safe
     * call.
     */
    private var localAudioInfoAdapter: LocalAudioInfoAdapter? = null
    private var isFromRecommend = false
    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addRefreshListener in initView so the util stops calling a fragment whose
        // view is gone.
        AudioSelectUtils.removeRefreshListener(this);
    }

    private fun initList() {
        val dividerItemDecoration = DividerItemDecoration(this.activity, LinearLayoutManager.VERTICAL)
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        context?.let {
            localAudioInfoAdapter = LocalAudioInfoAdapter(it, ArrayList())
        }
        // Row tap: ignored on a fast repeat or while the entry's isDownload flag is set. A cached
        // file is played; otherwise the download is keyed by position so downloadInfoData can
        // later refresh this row.
        localAudioInfoAdapter?.setOnListClickListener { position, audioInfo ->
            if (QuickClickUtils.isFastClick()) {
                return@setOnListClickListener
            }
            if (audioInfo!!.isDownload) {
                return@setOnListClickListener
            }
            LogUtils.d("当前文件是否下载：" + CacheUtils.checkOnLineMusicIsDownload(audioInfo))
            if (CacheUtils.checkOnLineMusicIsDownload(audioInfo)) {
                if (activity is MusicSelectActivity) {
                    (activity as MusicSelectActivity).playMusic(audioInfo)
                }
                if (activity is OnLineMusicListActivity) {
                    (activity as OnLineMusicListActivity).playMusic(audioInfo)
                }
            } else {

                model.download(position, audioInfo)
            }
        }
        // Use action: a cached entry goes to the global single-use listener, and an
        // OnLineMusicListActivity host is closed. An uncached entry is downloaded instead of being
        // delivered.
        localAudioInfoAdapter?.setOnSingleUseListener { position, audioInfo ->
            if (QuickClickUtils.isFastClick()) {
                return@setOnSingleUseListener
            }
            if (audioInfo!!.isDownload) {
                return@setOnSingleUseListener
            }
            if ((CacheUtils.checkOnLineMusicIsDownload(audioInfo))) {
                AudioSelectUtils.getOnSingleUseListener()?.onSingleCallBack(audioInfo)

                if (activity is OnLineMusicListActivity) {
                    activity?.finish()
                }

            } else {
                model.download(position, audioInfo)
            }
        }
        // Download button: only starts a download, and only for an entry that has no cached file
        // yet.
        localAudioInfoAdapter?.setOnStartDownloadListener { position, audioInfo ->
            if (QuickClickUtils.isFastClick()) {
                return@setOnStartDownloadListener
            }
            if (audioInfo!!.isDownload) {
                return@setOnStartDownloadListener
            }
            if (!CacheUtils.checkOnLineMusicIsDownload(audioInfo)) {
                model.download(position, audioInfo)
            }
        }
        binding.rvMusicView.layoutManager = linearLayoutManager;
        binding.rvMusicView.addItemDecoration(dividerItemDecoration);
        binding.rvMusicView.adapter = localAudioInfoAdapter;
    }

    override fun initData() {
    }


    /**
     * Called through the AudioSelectUtils registration and redraws every row, since the util gives
     * no position.
     */
    override fun refreshData() {
        localAudioInfoAdapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * The values are read back in initView; a category id is passed even for the recommended
         * list, where it goes unused.
         */
        fun newInstance(categoryId: Int, isFromRecommend: Boolean): OnLineMusicListFragment {
            val args = Bundle()
            val fragment = OnLineMusicListFragment()
            args.putInt(KEY_CATEGORY_ID, categoryId)
            args.putBoolean(KEY_FROM_RECOMMEND, isFromRecommend)
            fragment.setArguments(args)
            return fragment
        }
    }
}
