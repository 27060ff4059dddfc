// Stand-in for the HMS Audio Editor SDK's SeparationBean: one separation stem (instrument id and its output file).
package com.huawei.hms.audioeditor.sdk.bean;

public class SeparationBean {
    private final String instrument, outAudioPath;

    public SeparationBean(String instrument, String outAudioPath) {
        this.instrument = instrument;
        this.outAudioPath = outAudioPath;
    }

    public String getInstrument() {
        return instrument;
    }

    public String getOutAudioPath() {
        return outAudioPath;
    }
}
