/*
 * A RelativeLayout that inflates a combination track layout and turns the scroll offset of its
 * horizontal scroller into a center-line time, which it reports to OnTrackActionListener. initView
 * sets the global ScaleUtils.oneSecondsPx that conversions in both directions use, so it runs
 * before addMedia or scrollToTime. addMedia wraps the paths and durations into entities for the
 * inner combination view, and scrollToTime converts a time back into a scroll offset.
 */
package com.zenvatro.lib_audio_track.track

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ConvertUtils
import com.zenvatro.lib_audio_track.databinding.CombinationTrackViewLayoutBinding
import com.zenvatro.lib_audio_track.entity.AJAudioEntity
import com.zenvatro.lib_audio_track.entity.CombinationMediaEntity
import com.zenvatro.lib_audio_track.interfaces.OnCustomScrollChangeListener
import com.zenvatro.lib_audio_track.utils.AudioWaveDataUtils
import com.zenvatro.lib_audio_track.utils.CacheUtils
import com.zenvatro.lib_audio_track.utils.NumsUtils
import com.zenvatro.lib_audio_track.utils.ScaleUtils

class ExtractAudioTrackView : RelativeLayout, OnCustomScrollChangeListener {

    lateinit var binding: CombinationTrackViewLayoutBinding

    /**
     * The current centerLineTime value indicating the position of the centerline.
     */
    var centerLineTime = 0L

    private var dragScrollX = 0

    var isPlaying = false

    var onTrackActionListener: OnTrackActionListener? = null

    var trimChangeListener: CombinationTrackView.TrimChangeListener? = null

    interface OnTrackActionListener {
        fun onCenterLineTime(centerLineTime: Long)
        fun onDragTrack()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        initView()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        initView()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attributeSet, defStyleAttr, defStyleRes) {

        initView()
    }

    fun initView() {
        binding =
            CombinationTrackViewLayoutBinding.inflate(LayoutInflater.from(context))
        binding.root.layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        addView(binding.root)
        binding.customHorizontalView.setOnCustomScrollChangeListener(this)
        CacheUtils.getInstance().setApplication(context.applicationContext)

        // Pixels per time unit: 54 dp per 2000 units, rounded to three decimals. At 3× density
        // this is 162 / 2000 = 0.081.
        ScaleUtils.oneSecondsPx =
            NumsUtils.formatThreeDecimal(ConvertUtils.dp2px(54f) / 2000f)

    }

    fun addMedia(
        videoPath: String,
        audioPath: String,
        videoDuration: Long,
        audioDuration: Long
    ) {
        // Copied only when addMedia runs, so trimChangeListener must be set before that call.
        binding.combinationTrackView.trimChangeListener = trimChangeListener
        // The audio entity gets an empty id.
        val audio = AJAudioEntity("", audioPath, audioDuration)
        val video = CombinationMediaEntity(videoPath, videoDuration)
        binding.combinationTrackView.addMedia(audio, video)
    }

    /**
     * Negative offsets clamp to 0. An offset at or beyond maxWidth reports mediaDuration;
     * otherwise offset ÷ oneSecondsPx, so 810 px at 0.081 gives 10000.
     */
    override fun onLeftScroll(left: Int, oldLeft: Int) {
        dragScrollX = left

        if (dragScrollX < 0) {
            dragScrollX = 0
        }

        if (dragScrollX >= binding.combinationTrackView.maxWidth) {
            //中心线时间等于总时长
            centerLineTime = binding.combinationTrackView.mediaDuration
        } else {
            centerLineTime = (dragScrollX / ScaleUtils.oneSecondsPx).toLong()
        }
        onTrackActionListener?.onCenterLineTime(centerLineTime)

    }

    /**
     * The condition holds for any positive offset, which gives offset ÷ oneSecondsPx; an offset of
     * 0 reports 0.
     */
    override fun onRightScroll(left: Int, oldLeft: Int) {
        dragScrollX = left

        if (dragScrollX < 0) {
            dragScrollX = 0
        }

        if (binding.combinationTrackView.maxWidth - dragScrollX < binding.combinationTrackView.maxWidth) {
            centerLineTime = (dragScrollX / ScaleUtils.oneSecondsPx).toLong()
        } else {
            centerLineTime = 0L
        }
        onTrackActionListener?.onCenterLineTime(centerLineTime)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A touch-down during playback notifies onDragTrack, and the event is never intercepted
        // here.
        if (ev.action == MotionEvent.ACTION_DOWN && isPlaying) {
            onTrackActionListener?.onDragTrack()
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Converts at scale 1f, the same scale that refreshTrack uses for widths.
     */
    fun scrollToTime(time: Long) {
        val scrollX = ScaleUtils.calculationWidth(time, 1f)
        binding.customHorizontalView.smoothScrollTo(scrollX, 0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the shared AudioWaveDataUtils instance when this view leaves the window.
        AudioWaveDataUtils.getInstance().clear()
    }
}
