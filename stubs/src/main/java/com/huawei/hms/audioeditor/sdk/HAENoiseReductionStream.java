// Stand-in for the HMS Audio Editor SDK's HAENoiseReductionStream (the code only creates and releases it).
package com.huawei.hms.audioeditor.sdk;

public class HAENoiseReductionStream {
    public void release() {
    }
}
