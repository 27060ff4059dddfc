// Stand-in for the HMS Audio Editor SDK's HAEAiDubbingConfig: volume (0-200), speed (100 = normal) and speaker type.
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

public class HAEAiDubbingConfig {
    int volume = 100, speed = 100, type = 1;

    public HAEAiDubbingConfig setVolume(int volume) {
        this.volume = volume;
        return this;
    }

    public HAEAiDubbingConfig setSpeed(int speed) {
        this.speed = speed;
        return this;
    }

    public HAEAiDubbingConfig setType(int type) {
        this.type = type;
        return this;
    }
}
