// Stand-in for the HMS Audio Editor SDK's HAEVoiceBeautifierStream, in plain Java (CLEAR: rumble cut and presence lift).
package com.huawei.hms.audioeditor.sdk;

import java.util.List;

public class HAEVoiceBeautifierStream extends PcmStream {
    public void setVoiceBeautifierType(VoiceBeautifierType type) {
        filters = switch (type) {
            case CLEAR -> List.of(new Biquad(HIGH_PASS, 100, 0.707, 0), new Biquad(PEAK, 3000, 1, 4));
        };
    }
}
