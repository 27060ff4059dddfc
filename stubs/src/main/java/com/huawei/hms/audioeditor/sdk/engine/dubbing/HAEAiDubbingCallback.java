// Stand-in for the HMS Audio Editor SDK's HAEAiDubbingCallback (called on the engine's worker thread).
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

import android.os.Bundle;
import android.util.Pair;
import java.util.List;

public interface HAEAiDubbingCallback {
    void onError(String taskId, HAEAiDubbingError err);

    void onWarn(String taskId, HAEAiDubbingWarn warn);

    void onRangeStart(String taskId, int start, int end);

    void onAudioAvailable(String taskId, HAEAiDubbingAudioInfo audioInfo, int offset, Pair<Integer, Integer> range, Bundle extra);

    void onEvent(String taskId, int eventId, Bundle extra);

    void onSpeakerUpdate(List<HAEAiDubbingSpeaker> speakers, List<String> currentRegions, List<String> allRegions);
}
