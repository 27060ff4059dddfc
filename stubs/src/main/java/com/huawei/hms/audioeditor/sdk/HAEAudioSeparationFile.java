// Stand-in for the HMS Audio Editor SDK's HAEAudioSeparationFile (the cloud separation). A plain stand-in: the instrument
// look-up answers the stems HAELocalAudioSeparationFile can imitate, and the separation is that class's ffmpeg filtering.
// Look-up and separation run one after another on this object's worker thread.
package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.materials.network.SeparationCloudCallBack;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HAEAudioSeparationFile {
    private static final List<String> INSTRUMENTS =
            List.of("accomp", "vocals", "drums", "string", "bass", "piano", "eguitar", "aguitar", "leadbackacc");
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "HAE-separation");
        t.setDaemon(true);
        return t;
    });
    private List<String> instruments = new ArrayList<>();
    private FfmpegRunner runner;

    public void getInstruments(SeparationCloudCallBack<List<SeparationBean>> callback) {
        worker.execute(() -> {
            List<SeparationBean> list = new ArrayList<>();
            for (String i : INSTRUMENTS) list.add(new SeparationBean(i, null));
            callback.onFinish(list);
        });
    }

    public void setInstruments(List<String> instruments) {
        this.instruments = new ArrayList<>(instruments);
    }

    public void startSeparationTasks(String inAudioPath, String outAudioDir, String name, AudioSeparationCallBack callback) {
        FfmpegRunner r = runner = new FfmpegRunner();
        List<String> stems = instruments;
        worker.execute(() -> HAELocalAudioSeparationFile.separate(r, stems, inAudioPath, outAudioDir, name, callback));
    }

    public void cancel() {
        if (runner != null) runner.cancel();
    }
}
