/*
 * Lets the user pick a dubbing speaker, enter text and a speed, and then either hear the
 * synthesized speech in a popup player or hand the resulting WAV to DecomentActivity. initView
 * builds the ExoPlayer and the dubbing engine, loads speakers for the first three languages the
 * engine reports, and wires the buttons. showSpeakerPicker writes the confirmed speaker into
 * defaultSpeakerType. Each synthesis configures the engine, attaches previewCallback or
 * exportCallback, and calls speak; the callback gathers PCM chunks into a per-task file, converts
 * it to WAV on event 7, stores the path in audioPath, plays or exports it, and stops the engine.
 * The speaker, text and speed of the last synthesis are kept so that an unchanged request reuses
 * audioPath instead of synthesizing again.
 */
package com.ll.hwaudio.ui.ai;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lansadex.lib_base.app.old.OldBaseActivity1;
import com.lansadex.lib_base.app.old.OldBaseViewModel;
import com.lansadex.lib_base.utils.LoggerUtils;
import com.lansadex.lib_base.widget.old.CustomProgressDialog;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingAudioInfo;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingCallback;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingConfig;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingEngine;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingError;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingSpeaker;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingWarn;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.ll.hwaudio.R;
import com.ll.hwaudio.adapter.AiDubbingStyle1Adapter;
import com.ll.hwaudio.adapter.AiDubbingStyleAdapter;
import com.ll.hwaudio.adapter.AiDubbingStylewAdapter;
import com.ll.hwaudio.databinding.ActivityAiVoiceBinding;
import com.ll.hwaudio.util.FileUtils;
import com.ll.hwaudio.util.PCMToWav;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * binding is not declared here, so it is inherited from OldBaseActivity1 and typed by
 * ActivityAiVoiceBinding; every view access below goes through it.
 */
public class AiVoiceActivity extends OldBaseActivity1<OldBaseViewModel, ActivityAiVoiceBinding> {

    /**
     * WAV file extension.
     */
    private static final String WAV_EXT = ".wav";

    /**
     * PCM file extension.
     */
    private static final String PCM_EXT = ".pcm";

    /**
     * Folder name for the dubbing output files.
     */
    private static final String AI_DUBBING_PATH = "aiDubbing";


    /**
     * Last synthesized WAV. It is set by previewCallback and exportCallback on completion and stays empty
     * until then.
     */
    public String audioPath = "";//合成文件路径
    //引擎
    private HAEAiDubbingEngine mEngine;
    /**
     * Holds the language codes the engine reports; only indexes 0, 1 and 2 are read, one for each
     * picker tab.
     */
    private List<String> languageCodeList = new ArrayList<>();
    /**
     * speechSpeed follows the seek bar; lastSpeechSpeed is the speed of the last synthesis and part of
     * the reuse key.
     */
    private int speechSpeed = 100, lastSpeechSpeed = 100;// 音速音量
    /**
     * These hold the codes at index 0, 1 and 2 of languageCodeList, which are used to fetch
     * speakerList, speakerList2 and speakerList3 in that order.
     */
    private String defaultLanguageCode = "", defaultLanguageCode1 = "",
            defaultLanguageCode2 = "";
    /**
     * Adds 2 to aiMode and gates the play or export step in both callbacks' event 7 branch;
     * nothing in this class assigns it, so it stays true.
     */
    private boolean isSpeechNoPreview = true;//是否试听
    /**
     * Adds 4 to aiMode; like isSpeechNoPreview it is never reassigned, so every synthesis runs
     * with aiMode 2 | 4 = 6.
     */
    private boolean isSaveSpeechToFile = true;//是否保存文件
    /**
     * Speakers for the three language codes, shown by recycle1, recycle2 and recycle3 in the
     * picker; the position from an adapter click indexes the matching list directly.
     */
    private List<HAEAiDubbingSpeaker> speakerList = new ArrayList<>(),
            speakerList2 = new ArrayList<>(), speakerList3 = new ArrayList<>();
    /**
     * Pending pick from the picker popup, which img_right copies into defaultSpeakerType and
     * imghead. These are fields, so they outlive a dismissed popup: a later confirm with no new
     * tap applies the earlier pending pick, or -1 if nothing was ever tapped.
     */
    private int defaultSpeakerTypes = -1, imgheads = -1;//可以选择配音员，用户需要从中选择一个配音员，imgheads记录当前点击的图像id.
    /**
     * Pending description, copied to speakdesc on confirm and shown in choicetv.
     */
    private String speakdescs = "";//记录当前点击的配音人物名称
    /**
     * -1 means no speaker is confirmed, and both buttons refuse to synthesize while
     * defaultSpeakerType is -1. Because of that check, resetting lastSpeakerType to -1 on an error
     * guarantees the reuse comparison fails on the next tap.
     */
    private int defaultSpeakerType = -1, lastSpeakerType = -1;//配音方式，用户需要从中选择一个配音方式.;lastSpeakerType是确定选择的音色
    /**
     * aitext is the text of the last synthesis; with lastSpeakerType and lastSpeechSpeed it forms
     * the reuse key.
     */
    private String speakdesc = "", aitext = "";//speakdesc是确定选择的文本，aitext正式输入的文本
    /**
     * Filled on every speak call and never read or cleared here, so it grows by one entry per
     * synthesis.
     */
    private Map<String, String> taskTexts = new HashMap<>(); //保存任务得集合
    /**
     * aiMode is rebuilt from zero before each speak call, so the bits of an earlier run never
     * carry over.
     */
    private int imghead, aiMode;//imghead是头像id。aiMode控制 不同配音模式的
    /**
     * A single player is shared by every preview popup; it is created in initView and released in
     * onDestroy.
     */
    private SimpleExoPlayer player;
    /**
     * This field is non-null only while a loading dialog exists, because showLoading and
     * hideLoading keep it that way.
     */
    CustomProgressDialog loadingDialog;

    @Override
    public OldBaseViewModel createViewModel() {
        return new OldBaseViewModel();
    }

    @Override
    public ActivityAiVoiceBinding createViewBinding() {
        return ActivityAiVoiceBinding.inflate(getLayoutInflater());
    }

    /**
     * Dismisses any dialog still open before creating a new non-cancelable one, so repeated taps
     * leave only one dialog. Since the user cannot cancel it, it closes only through hideLoading,
     * which both callbacks call on completion and on error.
     */
    protected void showLoading() {
        hideLoading();
        loadingDialog = new CustomProgressDialog(this, "转换中");
        loadingDialog.setCancelable(false);
        //添加显示判断
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Does nothing when no dialog exists, so showLoading, the event handlers and the error
     * handlers may all call it without checking first.
     */
    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * The player, engine and speaker lists are set up before any listener is wired, because the
     * tap handlers and the picker read all three.
     */
    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Built once here; showPlayer only swaps its media item for each preview.
        player = new SimpleExoPlayer.Builder(this).build();
        HAEAiDubbingConfig config = new HAEAiDubbingConfig();
        // This first engine uses a default config. Each synthesis applies its own config through
        // updateConfig, or builds a new engine if stopAiDubbing has nulled this one.
        mEngine = new HAEAiDubbingEngine(config);
        //语言
        languageCodeList = mEngine.getLanguages();
        // The engine must report at least three languages, or get(2) throws
        // IndexOutOfBoundsException. The three codes feed the three speaker tabs in showSpeakerPicker().
        defaultLanguageCode = languageCodeList.get(0);
        defaultLanguageCode1 = languageCodeList.get(1);
        defaultLanguageCode2 = languageCodeList.get(2);
        /**
         * 获取对应语种的配音人物。
         */
        speakerList = mEngine.getSpeakerNoRequest(defaultLanguageCode);

        // Each list is filled once here; every opening of the picker reads these same lists again.
        speakerList2 = mEngine.getSpeakerNoRequest(defaultLanguageCode1);
        speakerList3 = mEngine.getSpeakerNoRequest(defaultLanguageCode2);

        FileUtils.initFile(this);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.relaChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSpeakerPicker();
            }
        });

        binding.relaEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.editText.setText("");
            }
        });

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole field on every change, not just the changed span. The listener
                // only shows the length and does not trim the text.
                binding.textNum.setText(binding.editText.getText().toString().length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.speedSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Progress is divided by 100 with two decimals rounded half up, and the label adds
                // 0.5. For example, progress 50 gives 0.50 + 0.5, shown as "1.00x", and progress 0
                // shows "0.50x".
                BigDecimal bigDecimal = new BigDecimal(Double.toString(seekBar.getProgress()));
                BigDecimal bigDecimal1 = new BigDecimal(Double.toString(100.0));
                DecimalFormat df = new DecimalFormat("0.00");
                double d = bigDecimal.divide(bigDecimal1, 2, BigDecimal.ROUND_HALF_UP)
                        .doubleValue();
                binding.speedTv.setText(df.format(d + 0.5) + "x");
                // The offset of 50 keeps the value in step with the label: progress 50 gives speed
                // 100 at "1.00x", and progress 0 gives speed 50 at "0.50x".
                speechSpeed = seekBar.getProgress() + 50;
            }
        });

        binding.btnAction.setOnClickListener(new View.OnClickListener() {//播放
            @Override
            public void onClick(View view) {

                // Both checks run before the reuse test, so the key is never compared against an
                // unconfirmed speaker of -1.
                if (defaultSpeakerType == -1) {
                    ToastUtils.showShort("请选择配音人物");
                    return;
                }
                if (binding.editText.getText().toString().isEmpty() || binding.editText.getText().toString() == null) {
                    ToastUtils.showShort("请输入配音内容");
                    return;
                }

                // A new synthesis runs only when the speaker, text or speed differs from the last
                // run; otherwise the saved audioPath is replayed. lastSpeakerType, aitext and lastSpeechSpeed
                // together form that last run's key.
                if (lastSpeakerType == defaultSpeakerType && aitext.equals(binding.editText.getText().toString()) && lastSpeechSpeed == speechSpeed) {
                    // Replays the stored file without any engine call. The first tap never gets
                    // here: lastSpeakerType starts at -1, while defaultSpeakerType is not -1 once
                    // past the check above.
                    play(audioPath);
                } else {

                    // The key fields are updated before speak runs, so a failed task has to clear
                    // lastSpeakerType, as both onError handlers do; otherwise the next tap would
                    // replay a stale audioPath.
                    showLoading();
                    lastSpeechSpeed = speechSpeed;
                    lastSpeakerType = defaultSpeakerType;
                    aitext = binding.editText.getText().toString();
                    // Both flags are always true here, so aiMode ends as 2 | 4 = 6.
                    aiMode = 0;
                    if (isSpeechNoPreview) {
                        aiMode |= 2;
                    }
                    if (isSaveSpeechToFile) {
                        aiMode |= 4;
                    }
                    // Volume is fixed at 100; only speed and speaker type change between runs.
                    HAEAiDubbingConfig config = new HAEAiDubbingConfig().setVolume(100).setSpeed(speechSpeed).setType(defaultSpeakerType);
                    // mEngine is null after any task that finished or failed, because
                    // stopAiDubbing clears it, so this branch is the usual path after the first
                    // run.
                    if (mEngine == null) {
                        mEngine = new HAEAiDubbingEngine(config);
                    } else {
                        mEngine.updateConfig(config);
                    }
                    // previewCallback plays the result in a popup and stores it in audioPath. The export
                    // button uses exportCallback instead, which opens DecomentActivity and also stores
                    // the result in audioPath.
                    mEngine.setAiDubbingCallback(previewCallback);
                    //执行合成任务。
                    //Execute the speak task.
                    String taskId = mEngine.speak(binding.editText.getText().toString(), aiMode);
                    // taskTexts maps each task id to its text; nothing in this class reads it back.
                    taskTexts.put(taskId, binding.editText.getText().toString());
                }
            }
        });

        // Runs the same checks and synthesis steps as the play button, but routes the result to
        // DecomentActivity through exportCallback.
        binding.tvDao.setOnClickListener(new View.OnClickListener() {//导入
            @Override
            public void onClick(View view) {
                if (defaultSpeakerType == -1) {
                    ToastUtils.showShort("请选择配音人物");
                    return;
                }
                if (binding.editText.getText().toString().isEmpty() || binding.editText.getText().toString() == null) {
                    ToastUtils.showShort("请输入配音内容");
                    return;
                }

                // Until a preview or export has set audioPath, export always synthesizes anew. After
                // that, a matching key opens the saved file directly.
                if (!audioPath.isEmpty() && audioPath != null) {
                    // A file made by a preview also matches here, since both callbacks store into
                    // audioPath. Previewing and then exporting unchanged input therefore opens the
                    // preview's WAV without synthesizing again.
                    if (lastSpeakerType == defaultSpeakerType && aitext.equals(binding.editText.getText().toString()) && lastSpeechSpeed == speechSpeed) {

                        // DecomentActivity receives two extras: "name" holds the title and "file"
                        // holds the WAV path.
                        startActivity(new Intent(AiVoiceActivity.this, DecomentActivity.class).putExtra("name","Ai配音").putExtra("file", audioPath));
                    } else {
                        // This branch and the one at the outer else run identical steps; they
                        // differ only in whether audioPath had already been set.
                        showLoading();
                        lastSpeechSpeed = speechSpeed;
                        lastSpeakerType = defaultSpeakerType;
                        aitext = binding.editText.getText().toString();
                        aiMode = 0;
                        if (isSpeechNoPreview) {
                            aiMode |= 2;
                        }
                        if (isSaveSpeechToFile) {
                            aiMode |= 4;
                        }
                        HAEAiDubbingConfig config = new HAEAiDubbingConfig().setVolume(100).setSpeed(speechSpeed).setType(defaultSpeakerType);
                        if (mEngine == null) {
                            mEngine = new HAEAiDubbingEngine(config);
                        } else {
                            mEngine.updateConfig(config);
                        }
                        // The callback is set before speak, so the new task reports to the export
                        // handler rather than to the handler of the previous run.
                        mEngine.setAiDubbingCallback(exportCallback);
                        //执行合成任务。
                        //Execute the speak task.
                        String taskId = mEngine.speak(binding.editText.getText().toString(), aiMode);
                        taskTexts.put(taskId, binding.editText.getText().toString());
                    }
                } else {
                    // Reached while audioPath is still empty, which means no synthesis has yet
                    // reached event 7.
                    showLoading();
                    lastSpeechSpeed = speechSpeed;
                    lastSpeakerType = defaultSpeakerType;
                    aitext = binding.editText.getText().toString();
                    aiMode = 0;
                    if (isSpeechNoPreview) {
                        aiMode |= 2;
                    }
                    if (isSaveSpeechToFile) {
                        aiMode |= 4;
                    }
                    HAEAiDubbingConfig config = new HAEAiDubbingConfig().setVolume(100).setSpeed(speechSpeed).setType(defaultSpeakerType);
                    if (mEngine == null) {
                        mEngine = new HAEAiDubbingEngine(config);
                    } else {
                        mEngine.updateConfig(config);
                    }
                    mEngine.setAiDubbingCallback(exportCallback);
                    //执行合成任务。
                    //Execute the speak task.
                    String taskId = mEngine.speak(binding.editText.getText().toString(), aiMode);
                    taskTexts.put(taskId, binding.editText.getText().toString());
                }
            }
        });

    }

    /**
     * Shows a full-screen bottom popup with three tabs, one for each speaker list. Tapping a row
     * only records a pending choice; img_right applies it, and img_diss closes the popup without
     * applying anything. The popup, adapters and listeners are built anew on every call.
     */
    private void showSpeakerPicker() {//选择配音人物弹窗
        View contentView = View.inflate(this, R.layout.pop_ai, null);
        final PopupWindow mPopupWindow = new PopupWindow(contentView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup takes touch and key input while it is shown.
        mPopupWindow.setFocusable(true);
        ImageView img_diss = contentView.findViewById(R.id.img_diss);
        ImageView img_right = contentView.findViewById(R.id.img_right);
        ImageView image1 = contentView.findViewById(R.id.image1);
        ImageView image2 = contentView.findViewById(R.id.image2);
        ImageView image3 = contentView.findViewById(R.id.image3);

        TextView text1 = contentView.findViewById(R.id.text1);
        TextView text2 = contentView.findViewById(R.id.text2);
        TextView text3 = contentView.findViewById(R.id.text3);

        RecyclerView recycle1 = contentView.findViewById(R.id.recycle1);
        RecyclerView recycle2 = contentView.findViewById(R.id.recycle2);
        RecyclerView recycle3 = contentView.findViewById(R.id.recycle3);

        img_diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        // Each tab label styles itself as active (black, size 18) and the other two as inactive
        // (grey, size 13), and shows only its own indicator image and list. text1, text2 and text3
        // pair with recycle1, recycle2 and recycle3.
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                text1.setTextColor(Color.parseColor("#000000"));
                text1.setTextSize(18);
                text2.setTextColor(Color.parseColor("#999999"));
                text2.setTextSize(13);
                text3.setTextColor(Color.parseColor("#999999"));
                text3.setTextSize(13);
                image1.setVisibility(View.VISIBLE);
                image2.setVisibility(View.GONE);
                image3.setVisibility(View.GONE);
                recycle1.setVisibility(View.VISIBLE);
                recycle2.setVisibility(View.GONE);
                recycle3.setVisibility(View.GONE);

            }
        });

        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                text2.setTextColor(Color.parseColor("#000000"));
                text2.setTextSize(18);
                text1.setTextColor(Color.parseColor("#999999"));
                text1.setTextSize(13);
                text3.setTextColor(Color.parseColor("#999999"));
                text3.setTextSize(13);
                image2.setVisibility(View.VISIBLE);
                image1.setVisibility(View.GONE);
                image3.setVisibility(View.GONE);
                recycle2.setVisibility(View.VISIBLE);
                recycle1.setVisibility(View.GONE);
                recycle3.setVisibility(View.GONE);
            }
        });

        text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                text3.setTextColor(Color.parseColor("#000000"));
                text3.setTextSize(18);
                text1.setTextColor(Color.parseColor("#999999"));
                text1.setTextSize(13);
                text2.setTextColor(Color.parseColor("#999999"));
                text2.setTextSize(13);
                image3.setVisibility(View.VISIBLE);
                image1.setVisibility(View.GONE);
                image2.setVisibility(View.GONE);
                recycle3.setVisibility(View.VISIBLE);
                recycle2.setVisibility(View.GONE);
                recycle1.setVisibility(View.GONE);
            }
        });

        // Each RecyclerView gets its own layout manager, because a LayoutManager can be attached
        // to only one RecyclerView.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        LinearLayoutManager mLinearLayoutManager2 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycle1.setLayoutManager(mLinearLayoutManager);
        recycle2.setLayoutManager(mLinearLayoutManager1);
        recycle3.setLayoutManager(mLinearLayoutManager2);

        AiDubbingStyle1Adapter adapter1 = new AiDubbingStyle1Adapter(this);
        AiDubbingStyleAdapter adapter = new AiDubbingStyleAdapter(this);
        AiDubbingStylewAdapter adapter2 = new AiDubbingStylewAdapter(this);

        // Adapter names do not follow the tab order: recycle1 gets adapter with speakerList,
        // recycle2 gets adapter1 with speakerList2, and recycle3 gets adapter2 with speakerList3.
        recycle1.setAdapter(adapter);
        recycle2.setAdapter(adapter1);
        recycle3.setAdapter(adapter2);

        adapter.setList(speakerList);
        adapter1.setList(speakerList2);
        adapter2.setList(speakerList3);

        // Each click handler selects its own row and passes -1 to the other two adapters, so at
        // most one row across the tabs stays selected. It then records the speaker's description,
        // the image value the adapter passes as img, and the speaker type.
        adapter2.setOnItemClickListener(new AiDubbingStylewAdapter.OnItemClickListener() {
            @Override
            public void itemClick(View view, int position, int img) {
                adapter2.select(position);
                adapter1.select(-1);
                adapter.select(-1);
                speakdescs = speakerList3.get(position).getSpeakerDesc();
                imgheads = img;
                // getName() must be a decimal integer string, or parseInt throws
                // NumberFormatException. That number later reaches the engine through setType.
                defaultSpeakerTypes = Integer.parseInt(speakerList3.get(position).getName());
            }
        });
        adapter.setOnItemClickListener(new AiDubbingStyleAdapter.OnItemClickListener() {
            @Override
            public void itemClick(View view, int position, int img) {
                adapter.select(position);
                adapter1.select(-1);
                adapter2.select(-1);
                speakdescs = speakerList.get(position).getSpeakerDesc();
                imgheads = img;
                defaultSpeakerTypes = Integer.parseInt(speakerList.get(position).getName());
            }
        });

        adapter1.setOnItemClickListener(new AiDubbingStyle1Adapter.OnItemClickListener() {
            @Override
            public void itemClick(View view, int position, int img) {
                adapter1.select(position);
                adapter2.select(-1);
                adapter.select(-1);
                speakdescs = speakerList2.get(position).getSpeakerDesc();
                imgheads = img;
                defaultSpeakerTypes = Integer.parseInt(speakerList2.get(position).getName());
            }

        });

        // Confirm copies the pending fields into the ones that synthesis and the header use. If
        // nothing has ever been tapped, the pending type is -1, so the buttons still refuse to
        // run.
        img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speakdesc = speakdescs;
                imghead = imgheads;
                defaultSpeakerType = defaultSpeakerTypes;
                binding.choicetv.setText(speakdesc);
                // imghead is an int, so Glide loads it as a resource id. A radius of 100 together
                // with center crop rounds the header image.
                Glide.with(AiVoiceActivity.this).load(imghead).
                        transform(new RoundedCorners(100),//这个方法用来设置圆角的弧度的，在radius后填写数字，数字越大弧度越大，数字越小弧度越小。
                                new CenterCrop()//这个方法用来设置图片的显示方式，fitCenter和centerCrop，两者的区别只有图片是否可以占满全屏
                        )
                        .into( binding.imagehead);
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Plays a file through the shared player inside a full-screen bottom popup, and shows the
     * images view in place of texts until playback ends.
     */
    private void showPlayer(String path) {//播放弹窗
        View contentView = View.inflate(this, R.layout.pop_zh, null);
        final PopupWindow mPopupWindow = new PopupWindow(contentView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        PlayerControlView pc = contentView.findViewById(R.id.pcv_player);
        pc.setPlayer(player);
        // FileProvider needs a provider declared with the authority package name +
        // ".fileProvider", and its paths must cover the file; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", new File(path));
        MediaItem mediaItem = MediaItem.fromUri(uri);
        // setMediaItem replaces whatever the shared player held, so a new preview cuts off the one
        // before it.
        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();

        binding.images.setVisibility(View.VISIBLE);
        binding.texts.setVisibility(View.GONE);

        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // When playback ends, the popup closes and images/texts switch back.
                if (state == Player.STATE_ENDED) {
                    binding.images.setVisibility(View.GONE);
                    binding.texts.setVisibility(View.VISIBLE);
                    mPopupWindow.dismiss();

                }
            }
        });

        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The single playback entry point, used by the replay branch and by previewCallback.
     */
    private void play(String path) {
        showPlayer(path);
    }

    /**
     * Handler for export: appends PCM, converts it on event 7, and opens DecomentActivity with the
     * WAV, which it also stores in audioPath. Errors stop the engine, hide the dialog, drop the
     * reuse key, show a toast and are logged.
     */
    HAEAiDubbingCallback exportCallback = new HAEAiDubbingCallback() {
        @Override
        public void onError(String taskId, HAEAiDubbingError err) {
            stopAiDubbing();
            hideLoading();
            // No file matches the key any more, so the next tap synthesizes anew.
            lastSpeakerType = -1;
            errToast(err);
            // The error's extension object is passed to the logger as an Exception, with the task
            // id, error id and message placed in the text.
            LoggerUtils.INSTANCE.e((Exception) err.getExtension(), "taskId: " + taskId + " getErrorId: " + err.getErrorId()
                    + " getErrorMsg: " + err.getErrorMsg());

        }

        @Override
        public void onWarn(String taskId, HAEAiDubbingWarn warn) {
            LoggerUtils.INSTANCE.w("taskId: " + taskId + " getWarnId: " + warn.getWarnId() + " getWarnMsg: "
                    + warn.getWarnMsg());

        }

        @Override
        public void onRangeStart(String taskId, int start, int end) {
            LoggerUtils.INSTANCE.d("onRangeStart");
        }

        @Override
        public void onAudioAvailable(String taskId, HAEAiDubbingAudioInfo audioInfo, int offset,
                                     Pair<Integer, Integer> range, Bundle bundle) {
            LoggerUtils.INSTANCE.d("onAudioAvailable");
            // The path is rebuilt for each chunk from the task id alone, so the chunks of one task
            // go to the same file and different tasks never share a file.
            String pcmPath = getAudioFileNameByTask(taskId, PCM_EXT);
            FileUtils.writeBufferToFile(audioInfo.getAudioData(), pcmPath, true);

        }

        @Override
        public void onEvent(String taskId, int eventId, Bundle bundle) {
            LoggerUtils.INSTANCE.d("onEvent");
            // 7: synthesis finished, convert the collected PCM data to WAV
            if (eventId == 7) {
                // The PCM and WAV names share the task id, so the WAV lands beside its PCM file in
                // the aiDubbing folder; task t1, for example, gives t1.pcm and t1.wav.
                String pcmPath = getAudioFileNameByTask(taskId, PCM_EXT);
                String wavPath = getAudioFileNameByTask(taskId, WAV_EXT);
                int PCM_SMAPLE_RATE = 16000;
                // wavPath is replaced by the value convertWaveFile returns, and that returned path
                // is what gets stored and opened.
                wavPath = PCMToWav.convertWaveFile(pcmPath, wavPath, PCM_SMAPLE_RATE, 16, 2);
                // The dialog is hidden before the isSpeechNoPreview check, so it closes even when
                // the flag is false.
                hideLoading();
                if (isSpeechNoPreview) {
                    // Copied to an effectively final local so the lambda can capture it.
                    String forWav = wavPath;
                    // Storing audioPath and starting the activity run on the UI thread, while the
                    // engine is stopped right after posting without waiting for the posted block.
                    runOnUiThread(() -> {
                        audioPath = forWav;
                        startActivity(new Intent(AiVoiceActivity.this, DecomentActivity.class).putExtra("name","Ai配音").putExtra("file", forWav));
                    });
                    // Stopping here nulls mEngine, which is why both buttons handle a null engine
                    // before speaking.
                    stopAiDubbing();
                }
            }
        }

        @Override
        public void onSpeakerUpdate(List<HAEAiDubbingSpeaker> list, List<String> arrayList, List<String> list2) {
            LoggerUtils.INSTANCE.d("onSpeakerUpdate");
        }


    };

    /**
     * Handler for preview: on event 7 it stores the WAV in audioPath and plays it. Errors stop the
     * engine, hide the dialog, drop the reuse key and show a toast.
     */
    HAEAiDubbingCallback previewCallback = new HAEAiDubbingCallback() {
        @Override
        public void onError(String taskId, HAEAiDubbingError err) {
            // Same cleanup as the onError of exportCallback, minus the log line.
            stopAiDubbing();
            hideLoading();
            lastSpeakerType = -1;
            errToast(err);
        }

        // Range, speaker-update and warning callbacks do nothing in the preview handler.
        @Override
        public void onRangeStart(String taskId, int start, int end) {

        }

        @Override
        public void onSpeakerUpdate(List<HAEAiDubbingSpeaker> speakers, List<String> currentRegions,
                                    List<String> allRegions) {

        }

        @Override
        public void onAudioAvailable(String taskId, HAEAiDubbingAudioInfo audioInfo, int taskStatus,
                                     Pair<Integer, Integer> progress, Bundle extraInfo) {
            String pcmPath = getAudioFileNameByTask(taskId, PCM_EXT);
            // Same per-task append as in exportCallback; event 7 reads this file back.
            FileUtils.writeBufferToFile(audioInfo.getAudioData(), pcmPath, true);
        }

        @Override
        public void onEvent(String taskId, int eventId, Bundle extraInfo) {
            // 7: synthesis finished, convert the collected PCM data to WAV
            if (eventId == 7) {
                String pcmPath = getAudioFileNameByTask(taskId, PCM_EXT);
                String wavPath = getAudioFileNameByTask(taskId, WAV_EXT);
                // Same conversion as in exportCallback. Both handlers read PCM from the same engine, so
                // their parameters must stay in step.
                wavPath = PCMToWav.convertWaveFile(pcmPath, wavPath, 16000, 16, 2);
                // Unlike exportCallback, this handler runs hideLoading inside the posted block,
                // together with setting audioPath and starting playback.
                if (isSpeechNoPreview) {
                    String audioPathWav = wavPath;

                    runOnUiThread(() -> {
                        hideLoading();
                        audioPath = audioPathWav;
                        // play opens a PopupWindow, which has to happen on the UI thread; that is
                        // why this call sits inside runOnUiThread.
                        play(audioPath);
                    });
                    stopAiDubbing();
                }

            }
        }

        @Override
        public void onWarn(String taskId, HAEAiDubbingWarn warn) {

        }
    };

    /**
     * Maps the engine's error id to a string resource and falls back to text_to_audio_error for
     * any id not listed. The lookup and toast are posted to the UI thread, since both onError
     * handlers call this from the engine callback.
     */
    private void errToast(HAEAiDubbingError err) {
        runOnUiThread(() -> {
            String tip;
            switch (err.getErrorId()) {
                case 11398:
                    tip = getResources().getString(R.string.text_to_audio_error_8);
                    break;
                case 11399:
                    tip = getResources().getString(R.string.text_to_audio_error_9);
                    break;
                case 11301:
                    tip = getResources().getString(R.string.text_to_audio_error_1);
                    break;
                case 11302:
                    tip = getResources().getString(R.string.text_to_audio_error_2);
                    break;
                case 11303:
                    tip = getResources().getString(R.string.text_to_audio_error_3);
                    break;
                case 11304:
                    tip = getResources().getString(R.string.text_to_audio_error_4);
                    break;
                case 11305:
                    tip = getResources().getString(R.string.text_to_audio_error_5);
                    break;
                case 11306:
                    tip = getResources().getString(R.string.text_to_audio_error_6);
                    break;
                case 11307:
                    tip = getResources().getString(R.string.text_to_audio_error_7);
                    break;
                case 80005:
                    tip = getResources().getString(R.string.error_80005);
                    break;
                case 2002:
                    tip = getResources().getString(R.string.error_2002);
                    break;
                default:
                    tip = getResources().getString(R.string.text_to_audio_error);
                    break;
            }
            Toast.makeText(AiVoiceActivity.this, tip, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * 获取对应的Audio文件路径
     *
     * @param compId 作业的compId
     * @param ext    生成的音频文件扩展名
     * @return 完整的音频文件路径
     */
    private String getAudioFileNameByTask(String compId, String ext) {
        // Returns an empty string when either part is empty; the callbacks pass the result
        // straight on to file writing and conversion.
        if (TextUtils.isEmpty(compId) || TextUtils.isEmpty(ext)) {
            return "";
        }

        // Every task file shares one folder: the external storage root, a separator, then
        // aiDubbing.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + AI_DUBBING_PATH;

        File file = new File(path);
        // If mkdirs fails, the failure is only logged and the path is still returned.
        if (!file.exists()) {
            boolean mkdir = file.mkdirs();
            if (!mkdir) {
                SmartLog.i("TAG", "mkdirs failed");
            }
        }

        // Example: task id t1 with PCM_EXT gives root/aiDubbing/t1.pcm.
        return path + File.separator + compId + ext;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player built in initView once base teardown has run.
        player.release();
    }

    /**
     * Release engine resources.
     */
    private void stopAiDubbing() {
        // The null check makes repeated calls harmless. Both callbacks call this after event 7 or
        // an error, and nulling mEngine makes the next synthesis build a new engine.
        if (mEngine != null) {
            mEngine.stop();
            mEngine = null;
        }
    }


}
