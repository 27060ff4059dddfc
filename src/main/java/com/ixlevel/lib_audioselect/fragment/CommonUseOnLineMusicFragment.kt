/*
 * Shows the commonly used online tracks in a vertical list and turns row taps into play, pick or
 * download actions. initView registers the fragment with AudioSelectUtils as a refresh listener,
 * builds the adapter, observes musicListData and then calls loadCommonUseList, passing each
 * emitted list to the adapter's refreshData. Each click handler first drops fast repeat clicks and
 * rows whose entity reports isDownload(), then asks CacheUtils whether the track is cached. Only a
 * cached entity is played or handed back; otherwise the view model's download gets the row
 * position and entity.
 */
package com.ixlevel.lib_audioselect.fragment

import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevel.lib_audioselect.activity.MusicSelectActivity
import com.ixlevel.lib_audioselect.activity.OnLineMusicListActivity
import com.ixlevel.lib_audioselect.adapter.LocalAudioInfoAdapter
import com.ixlevel.lib_audioselect.base.BaseViewModelFragment
import com.ixlevel.lib_audioselect.databinding.FragmentOnLineMusicListBinding
import com.ixlevel.lib_audioselect.interfaces.OnRefreshListListener
import com.ixlevel.lib_audioselect.model.AudioViewModel
import com.ixlevel.lib_audioselect.utils.AudioSelectUtils
import com.ixlevel.lib_audioselect.utils.CacheUtils
import com.ixlevel.lib_audioselect.utils.QuickClickUtils
import com.blankj.utilcode.util.LogUtils

//常用音乐
class CommonUseOnLineMusicFragment :BaseViewModelFragment<AudioViewModel, FragmentOnLineMusicListBinding>()
,OnRefreshListListener{

    /**
     * Stays null if the fragment has no context when initList runs, so every use goes through ?.
     * and then does nothing.
     */
    private var localAudioInfoAdapter:LocalAudioInfoAdapter?=null

    override fun createViewModel(): AudioViewModel {
        return AudioViewModel()
    }

    override fun createViewBinding(): FragmentOnLineMusicListBinding {
        return FragmentOnLineMusicListBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        // Paired with removeRefreshListener in onDestroyView, so refreshData is only reached while
        // this fragment has a view.
        AudioSelectUtils.addRefreshListener(this)
        initList()
        // Observed with viewLifecycleOwner so the observer ends with the view, and initList runs
        // first so the adapter exists to take the data.
        getModel().musicListData.observe(viewLifecycleOwner){
            localAudioInfoAdapter?.refreshData(it)
        }
        // The load starts only after the adapter and observer are in place.
        getModel().loadCommonUseList()
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        AudioSelectUtils.removeRefreshListener(this)
    }

    private fun initList(){

        localAudioInfoAdapter = context?.let { LocalAudioInfoAdapter(it,ArrayList()) }

        localAudioInfoAdapter?.setOnListClickListener { position, entity ->
            if(QuickClickUtils.isFastClick()){
                return@setOnListClickListener
            }
            if(entity.isDownload()){
                return@setOnListClickListener
            }
            LogUtils.d("当前文件是否下载：${CacheUtils.checkOnLineMusicIsDownload(entity)}")
            // A cached track plays in whichever host activity is showing. Otherwise the click
            // starts a download for that position instead of playing.
            if(CacheUtils.checkOnLineMusicIsDownload(entity)){
                // The two checks are independent; in a host that is neither activity, a cached
                // track is not played.
                if (activity is MusicSelectActivity) {
                    (activity as MusicSelectActivity).playMusic(entity)
                }
                if(activity is OnLineMusicListActivity){
                    (activity as OnLineMusicListActivity).playMusic(entity)
                }
            }else{
                getModel().download(position,entity)
            }

        }

        localAudioInfoAdapter?.setOnSingleUseListener { position, entity ->
            if(QuickClickUtils.isFastClick()){
                return@setOnSingleUseListener
            }

            if(entity.isDownload()){
                return@setOnSingleUseListener
            }

            // Cached entities go back through the global single-use callback. When the host is
            // OnLineMusicListActivity, that screen also closes; other hosts stay open.
            val ifJudgmentDownload = CacheUtils.checkOnLineMusicIsDownload(entity)

            if (ifJudgmentDownload) {
                AudioSelectUtils.onSingleUseListener?.onSingleCallBack(entity)
                if(activity is OnLineMusicListActivity){
                    activity?.finish()
                }
            }else{
                getModel().download(position,entity)
            }
        }
        // Download-only action: for a cached entity it does nothing, with no playback or callback.
        localAudioInfoAdapter?.setOnStartDownloadListener { position, entity ->

            if(QuickClickUtils.isFastClick()){
                return@setOnStartDownloadListener
            }
            if(entity.isDownload()){
                return@setOnStartDownloadListener
            }
            val ifJudgmentDownload = CacheUtils.checkOnLineMusicIsDownload(entity)

            if(!ifJudgmentDownload){
                getModel().download(position,entity)
            }
        }

        binding.rvMusicView.layoutManager = LinearLayoutManager(context
            ,LinearLayoutManager.VERTICAL,false)
        // The divider takes the activity as its context; initList adds it once per initView.
        binding.rvMusicView.addItemDecoration(DividerItemDecoration(activity,
            DividerItemDecoration.VERTICAL))

        binding.rvMusicView.adapter = localAudioInfoAdapter
    }

    /**
     * Redraws every row from the adapter's current data, without reloading from the view model.
     */
    override fun refreshData() {
        localAudioInfoAdapter?.notifyDataSetChanged()
    }
}
