package com.zenvatro.lib_audio_track

import android.graphics.Color
import com.lansadex.lib_base.recycler.getDp

/**
 * @Description: 常量类 直接修改值就好
 */
object Constants {

    /**
     * 音轨 主音轨高度
     */
    @JvmField
    var AUDIO_TRACK_HEIGHT = 280f.getDp()

    /**
     * 音轨 主音轨波形高度
     */
    @JvmField
    var AUDIO_TRACK_HEIGHTS = 60f.getDp()

    /**
     * 音轨 主音轨距离顶部距离
     */
    @JvmField
    var AUDIO_TRACK_WAVE_MARGIN = 40f.getDp()

    @JvmField
    var AUDIO_TRACK_WAVE_MARGINS = 3f.getDp()

    var waveLineColor: Int = Color.parseColor("#F04141") // 波形线的颜色


}
