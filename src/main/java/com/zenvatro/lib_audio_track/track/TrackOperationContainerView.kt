/*
 * Maps the horizontal scroll offset of a single operation track to a center-line time, and can
 * switch scrolling on or off. Each constructor inflates AudioOperationTrackLayoutBinding and
 * registers for scroll callbacks. It also overwrites the shared static track height, wave margin
 * and maximum wave height. addAudio builds an entity, adds it to audioTrackView and recomputes
 * maxEditWidth. onLeftScroll and onRightScroll then use that width to turn the scroll offset into
 * centerLineTime for the listener. Touch interception reports a drag only when a press arrives
 * during playback.
 */
package com.zenvatro.lib_audio_track.track

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.RelativeLayout
import com.lansadex.lib_base.recycler.getDp
import com.zenvatro.lib_audio_track.Constants
import com.zenvatro.lib_audio_track.databinding.AudioOperationTrackLayoutBinding
import com.zenvatro.lib_audio_track.entity.AJAudioEntity
import com.zenvatro.lib_audio_track.interfaces.OnCustomScrollChangeListener
import com.zenvatro.lib_audio_track.utils.AudioWaveDataUtils
import com.zenvatro.lib_audio_track.utils.ScaleUtils

class TrackOperationContainerView : RelativeLayout, CustomHorizontalView.OnScrollChangedListener,
    OnCustomScrollChangeListener {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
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

    /**
     * Plain flag set by callers; it is read only when a press is intercepted.
     */
    var isPlaying = false

    var centerLineTime: Long = 0L

    /**
     * Pixel width of the loaded audio at scale 1; only addAudio refreshes it.
     */
    var maxEditWidth = 0

    private var dragScrollX = 0


    lateinit var binding: AudioOperationTrackLayoutBinding
    var onTrackActionListener: OnTrackActionListener? = null
    /**
     * Sets the binding that every other member uses, so each of the four constructors calls it.
     */
    private fun initView() {
        binding = AudioOperationTrackLayoutBinding.inflate(LayoutInflater.from(context))
        binding.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(binding.root)
        binding.customHorizontalView.setOnCustomScrollChangeListener(this)
        // Writes shared static values: 400dp minus two 45dp margins leaves 310dp, in pixels, as
        // the maximum wave height. Any container initialized later overwrites them.
        ScaleUtils.init()

        Constants.AUDIO_TRACK_HEIGHT = 400f.getDp()
        Constants.AUDIO_TRACK_WAVE_MARGIN = 45f.getDp()
        AudioWaveDataUtils.MAX_SHOW_HEIGHT =
            (Constants.AUDIO_TRACK_HEIGHT - Constants.AUDIO_TRACK_WAVE_MARGIN * 2).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Only ACTION_DOWN during playback is reported, and there is no stop callback here. The
     * superclass result is returned, so events are not consumed.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {

                if (isPlaying) {
                    onTrackActionListener?.onDragTrack()
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Forwards the flag to customHorizontalView, and that view decides what the flag does.
     */
    fun setIsCanScroll(canScroll:Boolean){
        binding.customHorizontalView.setCanScroll(canScroll)
    }


    fun addAudio(
        audioId: String,
        audioInPoint: Long,
        audioEndPoint: Long,
        audioTrimIn: Long,
        audioTrimOut: Long,
        path: String,
        mediaName: String,
        duration: Long,
        audioSpeed: Float
    ) {
        // Builds the clip from the given points and adds it only to audioTrackView.
        val audioEntity = AJAudioEntity(audioId, path, duration)
        audioEntity.setName(mediaName)
        audioEntity.setSpeed(audioSpeed)
        audioEntity.setInPoint(audioInPoint)
        audioEntity.setOutPoint(audioEndPoint)
        audioEntity.setTrimIn(audioTrimIn)
        audioEntity.setTrimOut(audioTrimOut)
        binding.audioTrackView.addAudio(audioEntity)
        maxEditWidth =
            ScaleUtils.calculationWidth(binding.audioTrackView.audioDuration, 1f)

    }

    /**
     * Uses the same scale of 1 as maxEditWidth, so a time maps to the pixel offset that the scroll
     * callbacks convert back.
     */
    fun scrollToTime(time: Long) {
        val length = ScaleUtils.calculationWidth(time, 1f)
        binding.customHorizontalView.smoothScrollTo(length, 0)
    }

    override fun onCustomScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {

    }

    /**
     * Offsets below 0 count as 0. At or past maxEditWidth the full audioDuration is reported;
     * otherwise it is the offset divided by oneSecondsPx, so 450 px at 150 px per second gives 3.
     */
    override fun onLeftScroll(left: Int, oldLeft: Int) {
        dragScrollX = left
        if (left < 0) {
            dragScrollX = 0
        }
        if (dragScrollX >= maxEditWidth) {
            centerLineTime = binding.audioTrackView.audioDuration
        } else {
            centerLineTime = (dragScrollX / ScaleUtils.oneSecondsPx).toLong()
        }
        onTrackActionListener?.onCenterLineTime(centerLineTime)
    }

    /**
     * The test is true whenever the clamped offset is positive. An offset of 0 yields 0, and other
     * offsets are divided by oneSecondsPx without snapping to the duration.
     */
    override fun onRightScroll(left: Int, oldLeft: Int) {
        dragScrollX = left
        if (dragScrollX < 0) {
            dragScrollX = 0
        }
        centerLineTime = if ((maxEditWidth - dragScrollX) < maxEditWidth) {
            (dragScrollX / ScaleUtils.oneSecondsPx).toLong()
        } else {
            0
        }
        onTrackActionListener?.onCenterLineTime(centerLineTime)

    }

    /**
     * Receives drag notifications from touch interception and center-line times from both scroll
     * callbacks.
     */
    interface OnTrackActionListener {
        fun onDragTrack()
        fun onCenterLineTime(centerLineTime: Long)
    }
}
