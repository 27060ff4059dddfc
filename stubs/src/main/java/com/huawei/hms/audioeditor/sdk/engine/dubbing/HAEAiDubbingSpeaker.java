// Stand-in for the HMS Audio Editor SDK's HAEAiDubbingSpeaker: name is the speaker type number (as text), plus a description.
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

public class HAEAiDubbingSpeaker {
    private final String name, speakerDesc;

    HAEAiDubbingSpeaker(String name, String speakerDesc) {
        this.name = name;
        this.speakerDesc = speakerDesc;
    }

    public String getName() {
        return name;
    }

    public String getSpeakerDesc() {
        return speakerDesc;
    }
}
