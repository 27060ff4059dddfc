/*
 * Shows a home grid of eight audio tools and sends each tap through one storage-permission gate
 * before opening the matching screen. Every click listener maps its view to an AudioFeature
 * constant, and route turns that constant into a navigation call. An information-flow ad is loaded
 * into the binding's ad view on every resume and released when the fragment is destroyed.
 */
package com.lansadex.module_audioclip6

import android.view.View
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.constants.AppConfigInfo
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_permission.PermissionBuilder
import com.lansadex.module_audioclip6.HomeFragment2.AudioFeature.*
import com.lansadex.module_audioclip6.databinding.FragmentHome2Binding
import com.ll.hwaudio.ui.chooseaudio.AudioFilesPickerActivity
import com.ll.hwaudio.ui.extractaudio.ExtractAudioActivity
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class HomeFragment2 : BaseFragment<BaseViewModel, FragmentHome2Binding>(FragmentHome2Binding::inflate) {
    /**
     * Each constant names one tool button, and route needs a branch for every constant, so adding
     * one means adding its navigation below.
     */
    enum class AudioFeature{
        剪辑, 变声, 提取, 均衡器, 合并, 降噪, 变速, 转换
    }

    override fun initView() {
        setTopView(binding.ivTitle)

        binding.iv1Crop.setOnClickListener {
            route(剪辑)
        }
        binding.iv2Change.setOnClickListener {
            route(变声)
        }
        binding.iv3Extract.setOnClickListener {
            route(提取)
        }
        binding.iv4Equalizer.setOnClickListener {
            route(均衡器)
        }
        binding.card1Merge.setOnClickListener {
            route(合并)
        }
        binding.card2Reduction.setOnClickListener {
            route(降噪)
        }
        binding.card3Speed.setOnClickListener {
            route(变速)
        }
        binding.card4Conversion.setOnClickListener {
            route(转换)
        }

        //部分渠道隐藏变声功能
        binding.iv2Change.visibility = if(listOf("YYB", "HW").contains(AppConfigInfo.CHANNEL)) { View.GONE } else{ View.VISIBLE }
    }

    /**
     * The when runs only inside the onGranted callback, so no screen opens until that callback
     * fires. 提取 opens ExtractAudioActivity directly, while every other feature goes through
     * AudioFilesPickerActivity with its own start method.
     */
    private fun route(type: AudioFeature) {
        PermissionBuilder("android.permission.MANAGE_EXTERNAL_STORAGE").onGranted {
            when (type) {
                剪辑 -> AudioFilesPickerActivity.startFilm(requireContext())
                变声 -> AudioFilesPickerActivity.startChangeVoice(requireContext())
                提取 -> goActivity(ExtractAudioActivity::class.java)
                均衡器 -> AudioFilesPickerActivity.startEqualizer(requireContext())
                合并 -> AudioFilesPickerActivity.startSplice(requireContext())
                降噪 -> AudioFilesPickerActivity.startNoise(requireContext())
                变速 -> AudioFilesPickerActivity.startSpeed(requireContext())
                转换 -> AudioFilesPickerActivity.startTransform(requireContext())
            }
        }.build(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the ad is requested again each time the user comes back to this
        // fragment.
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the load in onResume and releases the ad only when the fragment itself is
        // destroyed.
        destroyInformationFlowAd()
    }
}
