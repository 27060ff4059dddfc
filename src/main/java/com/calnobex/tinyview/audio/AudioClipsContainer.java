/*
 * Holds the clip's duration, the selected range and a play position. Every setter stores its value
 * and calls placeMarks, which shifts each mark child horizontally so that its center sits at
 * xOf(time), then invalidates so onDraw repaints the shading. Subclasses pick which children are
 * marks through markIds, and they reuse xOf to turn a time into an x position. onLayout places the
 * marks again, because xOf depends on the view's width.
 */
package com.calnobex.tinyview.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.calnobex.tinyview.R;

/**
 * Shows a selected range start..end (ms) of a clip of the given duration across its width: the
 * parts outside the range are shaded, and its start / end / position mark children (by id) are
 * moved to their times. Times map linearly onto the width inside the padding.
 */
public class AudioClipsContainer extends FrameLayout {
    /**
     * Not clamped by setPosition, so it may lie outside the range or the clip, and its mark moves
     * there.
     */
    protected long mPosition;
    protected int mDuration;
    /**
     * With a non-negative duration, the setters keep 0 <= mStart <= mEnd <= mDuration.
     */
    protected int mStart;
    protected int mEnd;
    private final Paint maskPaint = new Paint();

    public AudioClipsContainer(Context context) {
        this(context, null);
    }

    public AudioClipsContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioClipsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup skips onDraw by default, so clearing this flag is what lets the shading
        // below be drawn.
        setWillNotDraw(false);
        // Translucent black, with alpha 0x66, so the shaded parts stay visible.
        maskPaint.setColor(0x66000000);
    }

    public long getPosition() {
        return mPosition;
    }

    public void setPosition(long position) {
        mPosition = position;
        placeMarks();
    }

    public int getDuration() {
        return mDuration;
    }

    /** A new duration selects the whole clip. */
    public void setDuration(int duration) {
        mDuration = duration;
        mStart = 0;
        mEnd = duration;
        placeMarks();
    }

    public void setStartPosition(int start) {
        // Clamped to 0..mEnd. Example: with mEnd 5000, start 8000 becomes 5000 and start -100
        // becomes 0.
        mStart = Math.max(0, Math.min(start, mEnd));
        placeMarks();
    }

    public void setEndPosition(int end) {
        // Clamped to mStart..mDuration. Example: with a duration of 60000 and mStart 2000, end
        // 70000 becomes 60000 and end 1000 becomes 2000.
        mEnd = Math.max(mStart, Math.min(end, mDuration));
        placeMarks();
    }

    protected int[] markIds() {
        return new int[]{R.id.audio_start_views, R.id.audio_end_views, R.id.audio_position_views};
    }

    protected float xOf(long time) {
        float inner = getWidth() - getPaddingLeft() - getPaddingRight();
        // A zero duration maps every time to the left padding edge, so there is no division by
        // zero. Example: width 1000, padding 50/50, duration 60000, time 30000 gives 50 +
        // 900*30000/60000 = 500.
        return getPaddingLeft() + (mDuration > 0 ? inner * time / mDuration : 0f);
    }

    protected void placeMarks() {
        int[] ids = markIds();
        long[] times = {mStart, mEnd, mPosition};
        for (int i = 0; i < ids.length; i++) {
            View mark = findViewById(ids[i]);
            // Translation is an offset from the child's laid-out left edge, so subtracting getLeft
            // and half the width centers the mark on the time. Example: a mark 20 wide laid out at
            // left 0 gets 500-0-10 = 490 for x 500. Ids with no matching child are skipped.
            if (mark != null) mark.setTranslationX(xOf(times[i]) - mark.getLeft() - mark.getWidth() / 2f);
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Child left edges and the container width are only known after layout, so the marks are
        // placed again on every layout pass.
        placeMarks();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Shades from the left edge up to start, and from end to the right edge. Children are
        // drawn after onDraw, so the marks appear above the shading.
        canvas.drawRect(0, 0, xOf(mStart), getHeight(), maskPaint);
        canvas.drawRect(xOf(mEnd), 0, getWidth(), getHeight(), maskPaint);
    }
}
