/*
 * Stand-in for the maker's resource-server client (com.shineyie.android.oss.OssResManager): a small
 * working replacement over a local catalogue. The catalogue is "catalogue.json" at the base URL given
 * to init (a server on this machine, or a file: URL):
 *   {"categories":[{"id":1,"res_type_name":"..","bannerUrl":"..","type":11}],
 *    "items":[{"id":1,"name":"..","attach":"music/a.mp3","intro":"12.7","img":"..","type":11,
 *              "category":1,"recommend":true}]}
 * Relative URLs in it are resolved against the base URL. Lists are paged (pages count from 1, a
 * size of 0 means all). Answers come on a worker thread.
 */
package com.shineyie.android.oss;

import android.content.Context;

import com.shineyie.android.oss.entity.MsAttachResItem;
import com.shineyie.android.oss.entity.MsCategoryItem;
import com.shineyie.android.oss.entity.MsListData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OssResManager {
    public interface OnResultCallback<T> {
        void onResult(boolean success, T data);
    }

    private interface Filter {
        boolean accept(JSONObject item);
    }

    private static final OssResManager INSTANCE = new OssResManager();
    private static String baseUrl;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile JSONObject catalogue;

    public static void init(Context context, String url) {
        baseUrl = url;
        INSTANCE.catalogue = null;
    }

    public static OssResManager getInstance() {
        return INSTANCE;
    }

    public void getMsAllCategory(int page, int size, int type, OnResultCallback<MsListData<MsCategoryItem>> callback) {
        executor.execute(() -> {
            MsListData<MsCategoryItem> data = null;
            try {
                List<JSONObject> found = select("categories", item -> item.optInt("type") == type);
                List<MsCategoryItem> list = new ArrayList<>();
                for (JSONObject item : page(found, page, size)) {
                    list.add(new MsCategoryItem(item.getInt("id"), item.optString("res_type_name"),
                            resolve(item.optString("bannerUrl"))));
                }
                data = new MsListData<>(found.size(), list);
            } catch (Exception ignored) {
                // unreachable server or bad catalogue: answered as a failure below
            }
            callback.onResult(data != null, data);
        });
    }

    public void getMsAttachRecommendResList(int page, int size, int type, boolean reload,
                                            OnResultCallback<MsListData<MsAttachResItem>> callback) {
        attachList(reload, page, size, callback,
                item -> item.optInt("type") == type && item.optBoolean("recommend"));
    }

    public void getMsAttachResList(int page, int size, int type, int category, boolean reload,
                                   OnResultCallback<MsListData<MsAttachResItem>> callback) {
        attachList(reload, page, size, callback,
                item -> item.optInt("type") == type && item.optInt("category") == category);
    }

    /** category -1 searches every category; the word matches inside the name, in any case. */
    public void getMusicAttachResList(String keyword, int page, int size, int type, int category, boolean reload,
                                      OnResultCallback<MsListData<MsAttachResItem>> callback) {
        String word = keyword.toLowerCase(Locale.ROOT);
        attachList(reload, page, size, callback, item -> item.optInt("type") == type
                && (category == -1 || item.optInt("category") == category)
                && item.optString("name").toLowerCase(Locale.ROOT).contains(word));
    }

    private void attachList(boolean reload, int page, int size,
                            OnResultCallback<MsListData<MsAttachResItem>> callback, Filter filter) {
        executor.execute(() -> {
            MsListData<MsAttachResItem> data = null;
            try {
                if (reload) catalogue = null;
                List<JSONObject> found = select("items", filter);
                List<MsAttachResItem> list = new ArrayList<>();
                for (JSONObject item : page(found, page, size)) {
                    list.add(new MsAttachResItem(item.getInt("id"), item.getString("name"),
                            resolve(item.getString("attach")), item.optString("intro"),
                            resolve(item.optString("img"))));
                }
                data = new MsListData<>(found.size(), list);
            } catch (Exception ignored) {
                // unreachable server or bad catalogue: answered as a failure below
            }
            callback.onResult(data != null, data);
        });
    }

    private List<JSONObject> select(String key, Filter filter) throws Exception {
        if (catalogue == null) {
            try (InputStream in = new URL(new URL(baseUrl), "catalogue.json").openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                catalogue = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            }
        }
        JSONArray array = catalogue.optJSONArray(key);
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            if (filter.accept(array.getJSONObject(i))) found.add(array.getJSONObject(i));
        }
        return found;
    }

    private static List<JSONObject> page(List<JSONObject> all, int page, int size) {
        if (size <= 0) return all;
        int from = Math.max(page - 1, 0) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(from + size, all.size()));
    }

    private static String resolve(String url) throws Exception {
        return url.isEmpty() ? url : new URL(new URL(baseUrl), url).toString();
    }
}
