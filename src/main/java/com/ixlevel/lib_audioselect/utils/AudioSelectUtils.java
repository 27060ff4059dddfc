/*
 * Holds the picker's selection, the lists to redraw and the two screen listeners in static fields,
 * so every list and the picker screen share one copy for as long as the class is loaded. add and
 * remove change the selection, and checkIsAlreadyAdd tests membership through equals.
 * callBackRefreshList then asks each registered list to redraw.
 */
package com.ixlevel.lib_audioselect.utils;

import com.ixlevel.lib_audioselect.entity.AudioMediaEntity;
import com.ixlevel.lib_audioselect.interfaces.OnRefreshListListener;
import com.ixlevel.lib_audioselect.interfaces.OnSelectStatusListener;
import com.ixlevel.lib_audioselect.interfaces.OnSingleUseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The selection shared by every list of the picker, the lists to redraw when it changes, and the
 * picker screen's two listeners.
 */
public class AudioSelectUtils {
    public static List<AudioMediaEntity> alreadySelectData = new ArrayList<>();
    /**
     * Holds at most one entry per listener, because addRefreshListener checks contains first;
     * registering a list twice still gives it a single refreshData call.
     */
    public static List<OnRefreshListListener> refreshFragmentList = new ArrayList<>();
    public static OnSingleUseListener onSingleUseListener;
    public static OnSelectStatusListener onSelectStatusListener;

    public static List<AudioMediaEntity> getAlreadySelectData() {
        return alreadySelectData;
    }

    public static OnSingleUseListener getOnSingleUseListener() {
        return onSingleUseListener;
    }

    public static OnSelectStatusListener getOnSelectStatusListener() {
        return onSelectStatusListener;
    }

    public static void addRefreshListener(OnRefreshListListener listener) {
        if (!refreshFragmentList.contains(listener)) {
            refreshFragmentList.add(listener);
        }
    }

    public static void removeRefreshListener(OnRefreshListListener listener) {
        refreshFragmentList.remove(listener);
    }

    public static void callBackRefreshList() {
        // Iterates over a copy, so a listener that registers or unregisters inside refreshData
        // does not throw ConcurrentModificationException.
        for (OnRefreshListListener listener : new ArrayList<>(refreshFragmentList)) {
            listener.refreshData();
        }
    }

    /** Entities count as the same track when their uri is the same (AudioMediaEntity.equals). */
    public static boolean checkIsAlreadyAdd(AudioMediaEntity entity) {
        return alreadySelectData.contains(entity);
    }

    public static void add(AudioMediaEntity entity) {
        // No duplicate check here: adding the same track twice stores two entries.
        alreadySelectData.add(entity);
    }

    public static void remove(AudioMediaEntity entity) {
        RemoveAudioFilter filter = new RemoveAudioFilter(entity);
        // Removes every element for which the filter's invoke returns true, not just the first
        // match.
        alreadySelectData.removeIf(filter::invoke);
    }
}
