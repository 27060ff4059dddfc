/*
 * Carries a toast's text and a duration kind, short or long.
 */
package com.ixlevel.lib_audioselect.base.data;

public class ToastData {

    /**
     * toast显示时间 短
     */
    public static final int TIME_SHORT = 1;
    /**
     * toast显示时间 长
     */
    public static final int TIME_LONG = 2;

    //toast显示时间
    private int timeType = TIME_SHORT;

    //toast显示内容
    private String content;

    /**
     * Leaves the duration at TIME_SHORT.
     */
    public ToastData(String content){
        this.content = content;
    }

    /**
     * The duration is not checked, so values other than the two constants pass through unchanged.
     */
    public ToastData(int timeType, String content){
        this.timeType = timeType;
        this.content = content;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
