/*
 * Holds one clip's file, its full duration and its editable timing. A new clip covers the whole
 * file: trimOut and outPoint start at duration, trimIn and inPoint at 0, and speed at 1. The
 * setters store values without checks, so keeping outPoint in line with the trim range and speed
 * is left to callers. getTrimDuration is the only value computed here.
 */
package com.zenvatro.lib_audio_track.entity;

/**
 * One audio clip on a track. Times are in ms: the clip plays file range trimIn..trimOut and sits
 * at inPoint..outPoint on the timeline (outPoint = inPoint + trimDuration / speed).
 */
public class AJAudioEntity {
    private final String id;
    private final String filePath;
    private final long duration;
    private String name = "";
    private float speed = 1f;
    private long inPoint;
    private long outPoint;
    private long trimIn;
    private long trimOut;

    public AJAudioEntity(String id, String filePath, long duration) {
        this.id = id;
        this.filePath = filePath;
        this.duration = duration;
        this.outPoint = duration;
        this.trimOut = duration;
    }

    public String getId() { return id; }

    public String getFilePath() { return filePath; }

    public long getDuration() { return duration; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public float getSpeed() { return speed; }

    public void setSpeed(float speed) { this.speed = speed; }

    public long getInPoint() { return inPoint; }

    public void setInPoint(long inPoint) { this.inPoint = inPoint; }

    public long getOutPoint() { return outPoint; }

    public void setOutPoint(long outPoint) { this.outPoint = outPoint; }

    public long getTrimIn() { return trimIn; }

    public void setTrimIn(long trimIn) { this.trimIn = trimIn; }

    public long getTrimOut() { return trimOut; }

    public void setTrimOut(long trimOut) { this.trimOut = trimOut; }

    /**
     * For example, trimIn 1000 and trimOut 4000 give 3000 ms; at speed 2 that spans 1500 ms of
     * timeline.
     */
    public long getTrimDuration() { return trimOut - trimIn; }
}
