// Stand-in for the HMS Audio Editor SDK's HAESoundFieldStream, in plain Java: the sound type sets the stereo width
// (0 original, 1 wide, 2 front/narrow, 3 very wide).
package com.huawei.hms.audioeditor.sdk;

public class HAESoundFieldStream extends PcmStream {
    private static final float[] WIDTHS = {1f, 1.6f, 0.5f, 2.2f};
    private float width = 1f;

    public void setSoundType(int type) {
        width = WIDTHS[type];
    }

    @Override
    void process(float[] frame) {
        if (frame.length < 2) return;
        float mid = (frame[0] + frame[1]) / 2, side = (frame[0] - frame[1]) / 2 * width;
        frame[0] = mid + side;
        frame[1] = mid - side;
    }
}
