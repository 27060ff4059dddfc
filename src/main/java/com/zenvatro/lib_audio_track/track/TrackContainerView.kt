/*
 * Hosts a horizontally scrolling audio track layout and maps its scroll offset to a center-line
 * time. Each constructor inflates the binding and registers this view for scroll callbacks. It
 * also writes track height, wave margin and maximum wave height into shared static settings.
 * addAudio, changeAudioSpeed and refreshAudioInfo push the same change into both audioTrackView
 * and audioTrackViews, then recompute maxEditWidth from audioTrackView's duration. onLeftScroll
 * and onRightScroll use that width to turn the scroll position into centerLineTime and report it,
 * while touch interception reports drag and stop events according to isPlaying.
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
import com.zenvatro.lib_audio_track.databinding.TrackContainerViewLayoutBinding
import com.zenvatro.lib_audio_track.entity.AJAudioEntity
import com.zenvatro.lib_audio_track.interfaces.OnCustomScrollChangeListener
import com.zenvatro.lib_audio_track.utils.AudioWaveDataUtils
import com.zenvatro.lib_audio_track.utils.ScaleUtils

class TrackContainerView : RelativeLayout,
    CustomHorizontalView.OnScrollChangedListener,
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
     * The JVM setter is renamed because its default name, setPlaying(Boolean), would clash with
     * the explicit setPlaying function below.
     */
    @set:JvmName("setIsPlaying")
    var isPlaying = false

    fun setPlaying(playing: Boolean) {
        isPlaying = playing
    }

    /**
     * Holds the last time computed from the scroll position; every left or right scroll also
     * passes it to onCenterLineTime.
     */
    var centerLineTime: Long = 0L

    /**
     * Scroll offset in pixels, clamped to zero or more before it is converted to a time.
     */
    private var dragScrollX = 0

    lateinit var binding: TrackContainerViewLayoutBinding
    /**
     * Pixel width of the whole audio at scale 1, refreshed after each add, speed change or
     * refresh; scroll offsets at or past it map to the full duration.
     */
    var maxEditWidth = 0
    private var onTrackActionListener: OnTrackActionListener? = null

    fun setOnTrackActionListener(listener: OnTrackActionListener?) {
        onTrackActionListener = listener
    }
    /**
     * Must run before any other member touches binding, which is why every constructor calls it.
     */
    private fun initView() {
        binding = TrackContainerViewLayoutBinding.inflate(LayoutInflater.from(context))
        binding.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(binding.root)
        binding.customHorizontalView.setOnCustomScrollChangeListener(this)
        // These values live in shared static objects, so whichever container initializes last
        // decides them for every track; here 280dp minus two 40dp margins leaves 200dp, in pixels,
        // as the maximum wave height.
        ScaleUtils.init()

        Constants.AUDIO_TRACK_HEIGHT = 280f.getDp()
        Constants.AUDIO_TRACK_WAVE_MARGIN = 40f.getDp()
        AudioWaveDataUtils.MAX_SHOW_HEIGHT =
            (Constants.AUDIO_TRACK_HEIGHT - Constants.AUDIO_TRACK_WAVE_MARGIN * 2).toInt()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Observes gestures without consuming them, because returning the superclass result keeps
     * normal child dispatch. A press while playing reports a drag, and a release while not playing
     * reports a stop.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                if (isPlaying) {
                    onTrackActionListener?.onDragTrack()
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!isPlaying) {
                    onTrackActionListener?.onStopTrack()
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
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
        // The same entity instance is handed to both track views, so both describe one clip.
        val audioEntity = AJAudioEntity(audioId, path, duration)
        audioEntity.setName(mediaName)
        audioEntity.setSpeed(audioSpeed)
        audioEntity.setInPoint(audioInPoint)
        audioEntity.setOutPoint(audioEndPoint)
        audioEntity.setTrimIn(audioTrimIn)
        audioEntity.setTrimOut(audioTrimOut)
        binding.audioTrackView.addAudio(audioEntity)
        binding.audioTrackViews.addAudio(audioEntity)
        maxEditWidth =
            ScaleUtils.calculationWidth(binding.audioTrackView.audioDuration, 1f)
    }


    fun changeAudioSpeed(audioId: String, speed: Float) {
        binding.audioTrackView.changeAudioSpeed(audioId, speed)
        binding.audioTrackViews.changeAudioSpeed(audioId, speed)
        // audioDuration already holds the new outPoint, so it is measured at speed 1 as in addAudio.
        maxEditWidth =
            ScaleUtils.calculationWidth(binding.audioTrackView.audioDuration, 1f)
    }

    /**
     * Duration and count are read only from audioTrackView, not from audioTrackViews.
     */
    val trackDuration: Long get() {
        return binding.audioTrackView.audioDuration
    }

    val trackCount: Int get() {
        return binding.audioTrackView.audioList.size
    }


    /**
     * Converts the time to pixels at scale 1, the same scale used for maxEditWidth, and scrolls
     * there with animation.
     */
    fun scrollToTime(time: Long) {
        val length = ScaleUtils.calculationWidth(time, 1f)
        binding.customHorizontalView.smoothScrollTo(length,0)
    }

    fun refreshAudioInfo(
        audioId: String,
        speed: Float,
        inPoint: Long,
        outPoint: Long,
        trimIn: Long,
        trimOut: Long
    ) {
        binding.audioTrackView.refreshAudioInfo(
            audioId,
            speed,
            inPoint,
            outPoint,
            trimIn,
            trimOut
        )
        binding.audioTrackViews.refreshAudioInfo(audioId, speed, inPoint, outPoint, trimIn, trimOut)
        maxEditWidth =
            ScaleUtils.calculationWidth(binding.audioTrackView.audioDuration, 1f)
    }

    override fun onCustomScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {

    }

    /**
     * Negative offsets count as 0. At or beyond maxEditWidth the time snaps to the full duration;
     * otherwise it is the offset divided by oneSecondsPx, so 300 px at 100 px per second gives 3.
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
     * The comparison holds whenever the clamped offset is above 0. An offset of 0 therefore
     * reports 0, and any other offset is divided by oneSecondsPx. Unlike onLeftScroll, there is no
     * snap to the full duration here.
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
     * Receives onDragTrack and onStopTrack from touch interception and onCenterLineTime from both
     * scroll callbacks.
     */
    interface OnTrackActionListener {
        fun onDragTrack()
        fun onStopTrack()
        fun onCenterLineTime(centerLineTime: Long)
    }
}
