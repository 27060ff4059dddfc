/*
 * Carries a loading state, start or stop, together with an optional tip message and a flag for
 * whether to show it.
 */
package com.ixlevel.lib_audioselect.base.data;

public class LoadingData {


    //画面等待数据
    public static final int LOADING_START = 1001;

    /**
     * Only these two status values are defined, though any int can be stored.
     */
    public static final int LOADING_STOP = 1002;
    //状态
    private int status;
    //等待提示语
    private String loadingTips = "请等待...";
    //是否显示等待提示语
    private boolean isShowTips = true;

    /**
     * Keeps the default tip and shows it.
     */
    public LoadingData(int status) {
        this.status = status;
    }

    /**
     * Lets the caller replace the tip and turn its display off.
     */
    public LoadingData(int status, String loadingTips, boolean isShowTips) {
        this.status = status;
        this.loadingTips = loadingTips;
        this.isShowTips = isShowTips;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLoadingTips() {
        return loadingTips;
    }

    public void setLoadingTips(String loadingTips) {
        this.loadingTips = loadingTips;
    }

    public boolean isShowTips() {
        return isShowTips;
    }

    public void setShowTips(boolean showTips) {
        isShowTips = showTips;
    }
}
