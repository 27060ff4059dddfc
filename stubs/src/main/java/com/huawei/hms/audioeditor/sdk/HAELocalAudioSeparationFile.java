// Stand-in for the HMS Audio Editor SDK's HAELocalAudioSeparationFile. No package served here separates instruments, so
// this is a plain stand-in: each requested stem is a filtered copy of the input made by ffmpeg (vocals = centre channel,
// accompaniment = side channel, other instruments = side channel in a band) so the code around it runs.
package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import java.util.ArrayList;
import java.util.List;

public class HAELocalAudioSeparationFile {
    private static final HAELocalAudioSeparationFile INSTANCE = new HAELocalAudioSeparationFile();
    private static final String CENTRE = "aformat=channel_layouts=stereo,pan=mono|c0=0.5*c0+0.5*c1",
            SIDE = "aformat=channel_layouts=stereo,pan=mono|c0=0.5*c0-0.5*c1";
    private List<String> instruments = new ArrayList<>();

    public static HAELocalAudioSeparationFile getInstance() {
        return INSTANCE;
    }

    public void setInstruments(List<String> instruments) {
        this.instruments = new ArrayList<>(instruments);
    }

    public void startSeparationTask(String inAudioPath, String outAudioDir, String name, AudioSeparationCallBack callback) {
        List<String> stems = instruments;
        new Thread(() -> separate(new FfmpegRunner(), stems, inAudioPath, outAudioDir, name, callback), "HAE-separation").start();
    }

    /** Writes outDir/name_<instrument>.mp3 per stem with runner, reporting each, then all, to callback. */
    static void separate(FfmpegRunner runner, List<String> stems, String in, String outDir, String name, AudioSeparationCallBack callback) {
        List<SeparationBean> done = new ArrayList<>();
        for (String stem : stems) {
            String filter = switch (stem) {
                case "vocals" -> CENTRE;
                case "leadbackacc" -> CENTRE + ",highpass=f=150";
                case "bass" -> SIDE + ",lowpass=f=250";
                case "drums" -> SIDE + ",highpass=f=4000";
                case "piano" -> SIDE + ",highpass=f=250,lowpass=f=2000";
                case "string" -> SIDE + ",highpass=f=2000,lowpass=f=6000";
                case "eguitar" -> SIDE + ",highpass=f=500,lowpass=f=3000";
                case "aguitar" -> SIDE + ",highpass=f=300,lowpass=f=5000";
                default -> SIDE;
            };
            String out = FfmpegRunner.outFile(outDir, name + "_" + stem, "mp3");
            int rc = runner.run(List.of("-y", "-i", in, "-vn", "-af", filter, out), null);
            if (rc == FfmpegRunner.CANCELLED) {
                callback.onCancel();
                return;
            } else if (rc != 0) {
                callback.onFail(FfmpegRunner.FAIL);
                return;
            }
            SeparationBean bean = new SeparationBean(stem, out);
            done.add(bean);
            callback.onResult(bean);
        }
        callback.onFinish(done);
    }
}
