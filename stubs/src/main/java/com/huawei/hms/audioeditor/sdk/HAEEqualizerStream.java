// Stand-in for the HMS Audio Editor SDK's HAEEqualizerStream: ten peaking filters at the equalizer bands, in plain Java.
package com.huawei.hms.audioeditor.sdk;

import java.util.ArrayList;
import java.util.List;

public class HAEEqualizerStream extends PcmStream {
    public void setEqParams(int[] gains) {
        List<Biquad> list = new ArrayList<>();
        for (int i = 0; i < AudioParameters.EQ_BANDS.length; i++)
            if (gains[i] != 0) list.add(new Biquad(PEAK, AudioParameters.EQ_BANDS[i], 1.41, gains[i]));
        filters = list;
    }
}
