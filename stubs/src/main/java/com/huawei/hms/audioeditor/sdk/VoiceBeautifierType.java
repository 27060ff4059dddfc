// Stand-in for the HMS Audio Editor SDK's VoiceBeautifierType.
package com.huawei.hms.audioeditor.sdk;

public enum VoiceBeautifierType { CLEAR }
