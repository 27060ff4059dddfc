// Stand-in for the HMS Audio Editor SDK's ChangeSoundCallback (file effect jobs report through it, on a worker thread).
package com.huawei.hms.audioeditor.sdk;

public interface ChangeSoundCallback {
    void onSuccess(String outAudioPath);

    void onProgress(int progress);

    void onFail(int errorCode);

    void onCancel();
}
