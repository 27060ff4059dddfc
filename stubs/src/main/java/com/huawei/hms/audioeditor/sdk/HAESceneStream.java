// Stand-in for the HMS Audio Editor SDK's HAESceneStream, in plain Java. Environment types: 0 none, 1 broadcast,
// 2 earpiece, 3 underwater, 4 gramophone, each a high-pass/low-pass band (0 = no such filter).
package com.huawei.hms.audioeditor.sdk;

import java.util.ArrayList;
import java.util.List;

public class HAESceneStream extends PcmStream {
    private static final int[][] BANDS = {{0, 0}, {500, 4000}, {300, 3000}, {0, 600}, {300, 2500}};

    public void setEnvironmentType(int type) {
        List<Biquad> list = new ArrayList<>();
        if (BANDS[type][0] > 0) list.add(new Biquad(HIGH_PASS, BANDS[type][0], 0.707, 0));
        if (BANDS[type][1] > 0) list.add(new Biquad(LOW_PASS, BANDS[type][1], 0.707, 0));
        filters = list;
    }
}
