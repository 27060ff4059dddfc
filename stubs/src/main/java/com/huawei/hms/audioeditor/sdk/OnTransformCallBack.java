// Stand-in for the HMS Audio Editor SDK's OnTransformCallBack (format conversion reports through it).
package com.huawei.hms.audioeditor.sdk;

public interface OnTransformCallBack {
    void onProgress(int progress);

    void onFail(int errorCode, String errorMsg);

    void onSuccess(String outPath);

    void onCancel();
}
