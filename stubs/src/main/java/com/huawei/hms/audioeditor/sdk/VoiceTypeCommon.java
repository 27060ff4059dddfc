// Stand-in for the HMS Audio Editor SDK's VoiceTypeCommon: voice types of HAEChangeVoiceStreamCommon (pitch factor).
package com.huawei.hms.audioeditor.sdk;

public enum VoiceTypeCommon {
    SEASONED(0.8f);

    final float pitch;

    VoiceTypeCommon(float pitch) {
        this.pitch = pitch;
    }
}
