/*
 * Lists the audio found on the device and lets a row tap play it or return it as the selection.
 * initView observes audioMediaData, then builds the adapter; initData calls loadAllAudio, and each
 * emitted list goes to the adapter's refreshData. The fragment stays a refresh listener from
 * initView until onDestroyView.
 */
package com.ixlevel.lib_audioselect.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevel.lib_audioselect.activity.MusicSelectActivity
import com.ixlevel.lib_audioselect.adapter.LocalAudioInfoAdapter
import com.ixlevel.lib_audioselect.base.BaseViewModelFragment
import com.ixlevel.lib_audioselect.databinding.FragmentLocalAudioLayoutBinding
import com.ixlevel.lib_audioselect.interfaces.OnRefreshListListener
import com.ixlevel.lib_audioselect.model.AudioViewModel
import com.ixlevel.lib_audioselect.utils.AudioSelectUtils

class LocalAudioFragment: BaseViewModelFragment<AudioViewModel,FragmentLocalAudioLayoutBinding>()
,OnRefreshListListener{

    private var localAudioInfoAdapter: LocalAudioInfoAdapter?=null

    override fun createViewModel(): AudioViewModel {
        return AudioViewModel()
    }

    override fun createViewBinding(): FragmentLocalAudioLayoutBinding {
        return FragmentLocalAudioLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        AudioSelectUtils.addRefreshListener(this)
        getModel().audioMediaData.observe(viewLifecycleOwner){
            localAudioInfoAdapter?.refreshData(it)
        }
        initAdapter()
    }

    override fun initData() {
        // The application context is passed instead of the fragment itself; with no attached
        // context nothing is loaded.
        context?.let { getModel().loadAllAudio(it.applicationContext) }
    }

    fun initAdapter(){
        // Without a context no adapter is made, and the RecyclerView gets neither a layout manager
        // nor an adapter.
        context?.let {
            localAudioInfoAdapter =  LocalAudioInfoAdapter(it,ArrayList())
            // Local rows have no cache check, download step or fast-click guard; taps outside
            // MusicSelectActivity do nothing.
            localAudioInfoAdapter?.setOnListClickListener { _, entity ->
                if(activity is MusicSelectActivity){
                    (activity as MusicSelectActivity).playMusic(entity)
                }
            }
            // Always forwards to the global callback; if that is null the tap has no effect.
            localAudioInfoAdapter?.setOnSingleUseListener { _, entity ->
                AudioSelectUtils.onSingleUseListener?.onSingleCallBack(entity)
            }
            binding.rvAudioListView.layoutManager = LinearLayoutManager(it,
                LinearLayoutManager.VERTICAL,false)
            binding.rvAudioListView.adapter = localAudioInfoAdapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AudioSelectUtils.removeRefreshListener(this)
    }

    override fun refreshData() {
        localAudioInfoAdapter?.notifyDataSetChanged()
    }
}
