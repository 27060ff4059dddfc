// Stand-in for the HMS Audio Editor SDK's HAEChangeVoiceStream (the code only sets its option and releases it).
package com.huawei.hms.audioeditor.sdk;

public class HAEChangeVoiceStream {
    private ChangeVoiceOption option;

    public void changeVoiceOption(ChangeVoiceOption option) {
        this.option = option;
    }

    public void release() {
        option = null;
    }
}
