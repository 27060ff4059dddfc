// Stand-in for the HMS Audio Editor SDK's ChangeVoiceOption: each voice type is one ffmpeg rubberband pitch/formant setting.
package com.huawei.hms.audioeditor.sdk;

public class ChangeVoiceOption {
    public enum SpeakerSex { MALE }

    public enum VoiceType {
        CUTE("rubberband=pitch=1.6"), SEASONED("rubberband=pitch=0.8"), FEMALE("rubberband=pitch=1.4:formant=preserved"),
        MALE("rubberband=pitch=0.7:formant=preserved"), MONSTER("rubberband=pitch=0.55");

        final String filter;

        VoiceType(String filter) {
            this.filter = filter;
        }
    }

    private SpeakerSex speakerSex;
    private VoiceType voiceType;

    public void setSpeakerSex(SpeakerSex speakerSex) {
        this.speakerSex = speakerSex;
    }

    public VoiceType getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(VoiceType voiceType) {
        this.voiceType = voiceType;
    }
}
