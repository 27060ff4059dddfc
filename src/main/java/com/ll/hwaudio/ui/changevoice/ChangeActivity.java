/*
 * Decodes the audio file named by the ChangeVoiceType intent extra into raw 16-bit stereo PCM at
 * 44100 Hz with FFmpeg. It then streams that PCM chunk by chunk through an audio editor effect,
 * plays each result and appends it to a saved .pcm file. initView starts a background thread that
 * runs mp3topcm and then posts initAllAbility to the UI thread. That method creates the effect
 * streams and calls changeVoiceCommon, which sets the format and starts the worker in
 * beginDealPcmFile. The worker shares pcmPath, currentType, the output stream and the AudioTrack
 * fields with the activity. isPlaying blocks a second start, and unFinish, cleared in onDestroy,
 * stops the loop.
 */
package com.ll.hwaudio.ui.changevoice;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.view.View;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.blankj.utilcode.util.LogUtils;
import com.lansadex.lib_base.app.old.OldBaseActivity1;
import com.lansadex.lib_base.app.old.OldBaseViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.audioeditor.sdk.AudioParameters;
import com.huawei.hms.audioeditor.sdk.ChangeVoiceOption;
import com.huawei.hms.audioeditor.sdk.HAEChangeVoiceStream;
import com.huawei.hms.audioeditor.sdk.HAEChangeVoiceStreamCommon;
import com.huawei.hms.audioeditor.sdk.HAEEqualizerStream;
import com.huawei.hms.audioeditor.sdk.HAENoiseReductionStream;
import com.huawei.hms.audioeditor.sdk.HAESceneStream;
import com.huawei.hms.audioeditor.sdk.HAESoundFieldStream;
import com.huawei.hms.audioeditor.sdk.HAEVoiceBeautifierStream;
import com.huawei.hms.audioeditor.sdk.VoiceBeautifierType;
import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.ll.hwaudio.databinding.ActivityChangeBinding;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChangeActivity extends OldBaseActivity1<OldBaseViewModel, ActivityChangeBinding> {
    /**
     * Each stream is created in initAllAbility on the UI thread, applied on the worker thread when
     * currentType selects it, and released by releaseAllAbility when the worker ends.
     */
    private HAEChangeVoiceStream haeChangeVoiceStream;
    private HAEVoiceBeautifierStream haeVoiceBeautifierStream;
    private HAEChangeVoiceStreamCommon haeChangeVoiceStreamCommon;
    private HAENoiseReductionStream haeNoiseReductionStream;
    private HAESceneStream haeSceneStream;
    private HAESoundFieldStream haeSoundFieldStream;
    private HAEEqualizerStream haeEqualizerStream;

    private ChangeVoiceOption changeVoiceOption;
    /**
     * path is the source file from the intent; pcmPath is the FFmpeg output that the worker reads.
     */
    private String path;
    private String pcmPath;
    /**
     * SAMPLE_RATE feeds the FFmpeg -ar argument, setAudioFormat and both AudioTracks. The tracks
     * hard-code stereo and 16-bit, so changing CHANNEL_COUNT or BIT_DEPTH alone makes playback
     * disagree with the data.
     */
    private static final int SAMPLE_RATE = 44100;
    private static final int BIT_DEPTH = 16;  // 位深度，一般为 16
    private static final int CHANNEL_COUNT = 2;  // 通道数，1 为单声道，2 为立体声
    /**
     * At 44100 Hz, 2 channels and 2 bytes per sample, one second is 176400 bytes, so 7056 bytes
     * hold 1764 frames, 40 ms of audio.
     */
    private static final int BUFFER_SIZE = 7056;
    private static final int CHANGE_VOICE_BUFFER_SIZE = 7056;

    // In the app's own external files folder, set in initView; beginDealPcmFile creates the
    // cachePcm folder.
    private String saveToFilePath;
    /**
     * Opened by the worker for each run, then closed and set back to null in its finally block.
     */
    private FileOutputStream saveToFileStream = null;

    private AudioTrack mAudioTrack;
    private AudioTrack mChangeVoiceAudioTrack;
    /**
     * volatile because the UI thread reads isPlaying and clears unFinish, while the worker thread
     * writes isPlaying and reads unFinish.
     */
    private volatile boolean isPlaying;
    private volatile boolean unFinish = true;

    // 添加模式类型，用于区分
    private static final int TYPE_NONE = 0; // 默认none音效
    private static final int TYPE_ENV = 3; // 环境音
    private static final int TYPE_SOUND_FILED = 4; // 声场音效
    private static final int TYPE_EQ = 5; // EQ音效
    private static final int TYPE_CHANGE_SOUND_COMMON = 6; // 变声语音变声能力

    private static final int TYPE_VOICE_BEAUTIFIER = 7; // 语音美化能力
    /**
     * Set by beginDealPcmFile before the worker starts and read on every loop pass to pick the
     * effect. With TYPE_NONE no branch matches, so byteOut stays null and nothing is played or
     * saved.
     */
    private int currentType = TYPE_NONE;

    @Override
    public OldBaseViewModel createViewModel() {
        return new OldBaseViewModel();
    }

    @Override
    public ActivityChangeBinding createViewBinding() {
        return ActivityChangeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // path must be set before mp3topcm, which decodes it into pcmPath for the worker thread.
        path = getIntent().getStringExtra("ChangeVoiceType");
        // This is only a prefix; beginDealPcmFile appends an underscore, a millisecond timestamp
        // and .pcm.
        saveToFilePath = getExternalFilesDir(null).getPath() + "/cachePcm/changeSound-saved";

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The conversion runs off the main thread and finishes before initAllAbility starts
        // playback.
        new Thread(() -> {
            mp3topcm();
            runOnUiThread(this::initAllAbility);
        }).start();

    }

    /**
     * Runs on the UI thread once decoding has returned. It gives each effect a fixed preset, then
     * starts processing through changeVoiceCommon.
     */
    private void initAllAbility() {

        // 变声对象语音变声能力
        haeChangeVoiceStream = new HAEChangeVoiceStream();
        changeVoiceOption = new ChangeVoiceOption();
        changeVoiceOption.setSpeakerSex(ChangeVoiceOption.SpeakerSex.MALE);
        changeVoiceOption.setVoiceType(ChangeVoiceOption.VoiceType.SEASONED);
        haeChangeVoiceStream.changeVoiceOption(changeVoiceOption);

        // 语音变声能力
        haeChangeVoiceStreamCommon = new HAEChangeVoiceStreamCommon();
        haeChangeVoiceStreamCommon.changeVoiceType(VoiceTypeCommon.SEASONED);

        // 降噪能力
        haeNoiseReductionStream = new HAENoiseReductionStream();
        // 语音美化能力
        haeVoiceBeautifierStream = new HAEVoiceBeautifierStream();
        haeVoiceBeautifierStream.setVoiceBeautifierType(VoiceBeautifierType.CLEAR);


        // 环境音能力
        haeSceneStream = new HAESceneStream();
        haeSceneStream.setEnvironmentType(0);

        // 声场音能力
        haeSoundFieldStream = new HAESoundFieldStream();
        haeSoundFieldStream.setSoundType(0);

        // 均衡器能力
        haeEqualizerStream = new HAEEqualizerStream();
        haeEqualizerStream.setEqParams(AudioParameters.EQUALIZER_POP_VALUE);

        changeVoiceCommon();
    }


    /**
     * Returns at once while a run is active, so a repeated call cannot start a second worker
     * sharing the same streams and tracks.
     */
    private void changeVoiceCommon() {
        if (isPlaying) {
            return;
        }
        // 设置音频格式
        int result = haeChangeVoiceStreamCommon.setAudioFormat(BIT_DEPTH,
                CHANNEL_COUNT, SAMPLE_RATE);
        // Any nonzero code from setAudioFormat counts as failure: it is shown in a toast and no
        // worker starts.
        if (result != 0) {
            Toast.makeText(this, "err code : " + result, Toast.LENGTH_SHORT).show();
            return;
        }

        // 变声类型
        haeChangeVoiceStreamCommon.changeVoiceType(VoiceTypeCommon.SEASONED);
        beginDealPcmFile(TYPE_CHANGE_SOUND_COMMON);

    }

    /**
     * Sets isPlaying and currentType on the calling thread before the worker exists, so a call
     * arriving right after already sees isPlaying true. The worker reads pcmPath in fixed chunks
     * and passes each one through the chosen effect. It plays and saves every result, stopping at
     * end of file or once unFinish is cleared.
     */
    private void beginDealPcmFile(int type) {
        isPlaying = true;
        currentType = type;
        new Thread(() -> {
            FileInputStream fileInputStream = null;
            try {
                byte[] buffer;
                // If FFmpeg produced no file, the FileNotFoundException thrown here is an
                // IOException. The catch logs it and finally still releases everything.
                fileInputStream = new FileInputStream(pcmPath);
                buffer = new byte[CHANGE_VOICE_BUFFER_SIZE];
                // byteOut stays null until an effect branch runs; null skips the save step.
                byte[] byteOut = null;
                // The millisecond suffix gives each run a new output file. If the directory cannot
                // be made, the resulting IOException ends the run through the catch below.
                new File(saveToFilePath).getParentFile().mkdirs();
                saveToFileStream = new FileOutputStream(new File(saveToFilePath
                        + "_" + System.currentTimeMillis() + ".pcm"));
                while (true) {
                    int read = fileInputStream.read(buffer);
                    // unFinish is tested only after a read, so a cleared flag stops the loop
                    // between chunks, never partway through one.
                    if (read == -1 || !unFinish) {
                        break;
                    }
                    // A short read processes only the bytes it read.
                    if (read < buffer.length) {
                        // buffer keeps the shorter length for any later read: after a 1000-byte
                        // read, each further read takes at most 1000 bytes.
                        buffer = Arrays.copyOf(buffer, read);
                    }
                    if (currentType == TYPE_CHANGE_SOUND_COMMON) {
                        // 语音变声能力
                        byteOut = haeChangeVoiceStreamCommon.applyPcmData(buffer);
                        // In stream mode the track's write blocks until the data is accepted, so
                        // playback speed also paces how fast the file is processed.
                        playPcm(byteOut);

                    } else if (currentType == TYPE_VOICE_BEAUTIFIER) {
                        // 语音美化能力
                        byteOut = haeVoiceBeautifierStream.applyPcmData(buffer);
                        playPcm(byteOut);
                    } else if (currentType == TYPE_ENV) {
                        // 环境音能力
                        byteOut = haeSceneStream.applyPcmData(buffer);
                        playPcm(byteOut);
                    } else if (currentType == TYPE_SOUND_FILED) {

                        byteOut = haeSoundFieldStream.applyPcmData(buffer);
                        playPcm(byteOut);
                    } else if (currentType == TYPE_EQ) {

                        byteOut = haeEqualizerStream.applyPcmData(buffer);
                        playPcm(byteOut);
                    }

                    // Appends each processed chunk, so the saved file holds the same headerless
                    // PCM that was passed to playPcm.
                    if (byteOut != null) {
                        // 保存数据
                        saveToFileStream.write(byteOut);
                    }
                }

            } catch (IOException e) {
                // Only IOException is caught; its message is logged and the finally block still
                // runs.
                SmartLog.e("TAG", e.getMessage());
            } finally {
                // This runs whether the loop ended normally or by IOException. All streams and both
                // tracks are released and isPlaying is cleared only after that.
                releaseAllAbility();
                releaseAudioTrack();
                isPlaying = false;
                if (fileInputStream != null) {
                    try {
                        // 关闭输入流
                        fileInputStream.close();
                    } catch (IOException e) {
                        SmartLog.e("TAG", e.getMessage());
                    }
                }
                if (saveToFileStream != null) {
                    try {
                        saveToFileStream.close();
                    } catch (IOException e) {
                        SmartLog.e("TAG", e.getMessage());
                    }
                    // Cleared so the field never points at a closed stream after the run.
                    saveToFileStream = null;
                }
            }
        }).start();
    }

    /**
     * Releases each effect stream that exists; the null checks let this run even when a stream was
     * never created.
     */
    private void releaseAllAbility() {
        if (haeChangeVoiceStream != null) {
            haeChangeVoiceStream.release();
        }

        if(haeVoiceBeautifierStream != null) {
            haeVoiceBeautifierStream.release();
        }

        if (haeChangeVoiceStreamCommon != null) {
            haeChangeVoiceStreamCommon.release();
        }

        if (haeNoiseReductionStream != null) {
            haeNoiseReductionStream.release();
        }

        if (haeSceneStream != null) {
            haeSceneStream.release();
        }

        if (haeSoundFieldStream != null) {
            haeSoundFieldStream.release();
        }

        if (haeEqualizerStream != null) {
            haeEqualizerStream.release();
        }
    }

    /**
     * A track is stopped only if it is not already stopped, then released. The field is nulled so
     * a later playPcm call would build a fresh track.
     */
    private void releaseAudioTrack() {
        if (mAudioTrack != null) {
            if(mAudioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
                mAudioTrack.stop();
            }
            mAudioTrack.release();
            mAudioTrack = null;
        }
        if (mChangeVoiceAudioTrack != null) {
            if(mChangeVoiceAudioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
                mChangeVoiceAudioTrack.stop();
            }
            mChangeVoiceAudioTrack.release();
            mChangeVoiceAudioTrack = null;
        }
    }
    /**
     * Creates and starts both tracks lazily on the first chunk, in the same 16-bit stereo format
     * as the decoded file. Data goes to mAudioTrack, and only while it is playing; a chunk
     * arriving after a stop is dropped.
     */
    private void playPcm(byte[] byteOut) {
        // 播放变声后的pcm

        if(mAudioTrack == null) {
            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT,
                BUFFER_SIZE, AudioTrack.MODE_STREAM);
            mAudioTrack.play();
        }
        if(mChangeVoiceAudioTrack == null) {
            mChangeVoiceAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT,
                    BUFFER_SIZE, AudioTrack.MODE_STREAM);
            mChangeVoiceAudioTrack.play();
        }

        // Null or empty output from an effect is skipped rather than written.
        if (byteOut != null && byteOut.length > 0) {
            // 播放变声后的音频
            if(mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                mAudioTrack.write(byteOut, 0, byteOut.length);
            }
        }
    }

    /**
     * Runs on the background thread started by initView. pcmPath is assigned before decoding, so
     * the worker later opens that path whether or not FFmpeg produced the file. Any exception here
     * is logged and swallowed.
     */
    private void mp3topcm() {
        try {
            String inputFile = path;
            String outputFile = getPcmPath();
            pcmPath = outputFile;
            String[] cmd = getCommand16(inputFile, outputFile);
            FFmpeg.execute(cmd);
            LogUtils.d("pcm文件的地址：" + outputFile);
            // Opening the output checks that it exists; a missing file throws here and is logged
            // as a decoding failure.
            FileInputStream bis = new FileInputStream(outputFile);
            BufferedInputStream inputStream = new BufferedInputStream(bis);
            inputStream.skip(0);
            bis.close();
            inputStream.close();
        } catch (Exception e) {
            LogUtils.e("音频解析失败：" + e.toString());
        }
    }

    /**
     * Produces arguments such as -i in.mp3 -codec:a pcm_s16le -ar 44100 -ac 2 -f s16le -y out.pcm.
     * These write headerless little-endian 16-bit samples, the raw layout that setAudioFormat and
     * the AudioTracks take without any header.
     */
    private String[] getCommand16(String inputFile, String outputFile) {
        List<String> cmdlist = new ArrayList<>();
        //输入文件
        cmdlist.add("-i");
        cmdlist.add(inputFile);
        //音频编码
        cmdlist.add("-codec:a");
        cmdlist.add("pcm_s16le");
        //音频输出采样率
        cmdlist.add("-ar");
        cmdlist.add(String.valueOf(SAMPLE_RATE));
        //双声道
        cmdlist.add("-ac");
        cmdlist.add(String.valueOf(CHANNEL_COUNT));
        //输出的音频编码
        cmdlist.add("-f");
        cmdlist.add("s16le");
        //可以覆盖的方式转码，不提示。
        cmdlist.add("-y");
        //输出文件
        cmdlist.add(outputFile);
        String[] commands = new String[cmdlist.size()];
        return cmdlist.toArray(commands);
    }

    /**
     * The worker is not waited for; its own finally block releases the tracks and streams once it
     * leaves the loop.
     */
    @Override
    protected void onDestroy() {
        // Ends the worker's loop after its current chunk.
        unFinish = false;
        super.onDestroy();
    }

    private String getPcmPath() {
        // The name comes from the current millisecond, so each call gets a new file in the pcm
        // subfolder of the external cache, which is created here.
        new File(getExternalCacheDir(), "pcm").mkdirs();
        return getExternalCacheDir().getPath() + File.separator + "pcm" + File.separator +
                System.currentTimeMillis() + ".pcm";
    }

}
