/*
 * Backs an audio picker screen. It loads device audio through MediaLoadManager, online categories
 * and paged track lists through OssResManager, turns remote items into AudioMediaEntity, downloads
 * online tracks with FileDownloader and keeps a keyword history in the database. Results reach the
 * UI only through LiveData.postValue, called from coroutines or callbacks. The recommend, category
 * and search loaders share the page counter; REFRESH starts a list over and any other load type
 * appends to it. Device audio for searching is read into localMusicList on the first search that
 * finds it empty and is then reused.
 */
package com.ixlevel.lib_audioselect.model

import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.ixlevel.lib_audioselect.base.BaseViewModel
import com.ixlevel.lib_audioselect.database.AudioMediaDataBase
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.entity.MusicSearchWord
import com.ixlevel.lib_audioselect.utils.AudioConfig
import com.ixlevel.lib_audioselect.utils.CacheUtils
import com.ixlevel.lib_audioselect.utils.MediaLoadManager
import com.ixlevel.lib_audioselect.utils.NumsUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.shineyie.android.oss.OssResManager
import com.shineyie.android.oss.entity.MsAttachResItem
import com.shineyie.android.oss.entity.MsCategoryItem
import java.io.File
import kotlinx.coroutines.launch

class AudioViewModel : BaseViewModel() {
    //音频类型
    val MATERIAL_TYPE = 11

    /**
     * Next page to request, starting at 1. The recommend, category and keyword loaders all read
     * and advance this one counter, and a REFRESH in any of them sets it back to 1.
     */
    var currentPage = 1
    val searchHistoryData = MutableLiveData<List<MusicSearchWord>>()
    val audioMediaData = MutableLiveData<List<AudioMediaEntity>>()
    var categoryData = MutableLiveData<List<MsCategoryItem>>()

    /**
     * Pages from both the recommend and the category loader are appended here, and this same list
     * object is posted to musicListData after each response. A REFRESH is what stops one source's
     * items from mixing with the other's.
     */
    var allMsAttachList = ArrayList<AudioMediaEntity>()
    var musicListData = MutableLiveData<List<AudioMediaEntity>>()
    /**
     * Holds the local matches first, then every online page appended in order. It is cleared only
     * by a REFRESH search or by clearData.
     */
    val searchMusicDataList: MutableList<AudioMediaEntity> = ArrayList()

    //下载进度信息
    var downloadInfoData = MutableLiveData<Int>()

    //下载完成数据
    var downloadCompleteData = MutableLiveData<AudioMediaEntity>()

    /**
     * The first value is the accumulated result list and the second is the load type it belongs
     * to.
     */
    val searchMusicData = MutableLiveData<Pair<List<AudioMediaEntity>, Int>>()

    //代表是否已经加载过一次了(仅仅一次)
    var isAddLocalSearchToList = false

    //没有更多数据
    val loadNoMoreData = MutableLiveData<Unit>()

    /**
     * 本地音乐列表
     */
    val localMusicList = ArrayList<AudioMediaEntity>()

    /**
     * Shows the loading state, reads device audio in a coroutine using the mode from AudioConfig,
     * posts the list and then hides the loading state.
     */
    fun loadAllAudio(context: Context){
        showLoading()
        launch {
            val audios = MediaLoadManager.loadAllMediaData(
                context,
                AudioConfig.getInstance().mode
            )
            audioMediaData.postValue(audios)
            hideLoading()
        }
    }

    /**
     * 加载音频分类
     */
    fun loadMusicCategory() {
        // The observer gets exactly one post per callback. That post is data.list when the call
        // succeeded with counts above 0, and an empty list in each other case.
        OssResManager.getInstance().getMsAllCategory(0, 0, MATERIAL_TYPE) { success, data ->
            if (success) {
                if (data != null) {
                    if (data.counts > 0) {
                        categoryData.postValue(data.list)
                    } else {
                        categoryData.postValue(ArrayList())
                    }
                } else {
                    categoryData.postValue(ArrayList())
                }
            } else {
                categoryData.postValue(ArrayList())
            }
        }
    }

    /**
     * 加载推荐音乐列表
     */
    fun loadRecommendMusicList(loadType: Int) {
        // A REFRESH empties the accumulated list and restarts at page 1. Any other loadType
        // requests the page after the last one that returned items.
        if (loadType == REFRESH) {
            allMsAttachList.clear()
            currentPage = 1
        }
        // Requests 30 items per page. currentPage moves on only when a page comes back non-empty,
        // so a failed or empty response asks for the same page on the next load.
        OssResManager.getInstance().getMsAttachRecommendResList(
            currentPage,
            30,
            MATERIAL_TYPE,
            false
        ) { success, data ->
            if (success && data != null && data.list != null && data.list.size > 0) {
                currentPage++
                for (item: MsAttachResItem in data.list) allMsAttachList.add(
                    createMusicInfoByRes(
                        item
                    )
                )
            }
            // Posted on failure too, so the observer always gets the list accumulated so far.
            musicListData.postValue(allMsAttachList)
        }
    }

    /**
     * 加载音乐列表
     */
    fun loadMusicList(loadType: Int, category: Int) {
        if (loadType == REFRESH) {
            allMsAttachList.clear()
            currentPage = 1
        }
        // Same paging as loadRecommendMusicList, with the category passed as a filter. It fills
        // the same allMsAttachList.
        OssResManager.getInstance().getMsAttachResList(
            currentPage,
            30,
            MATERIAL_TYPE,
            category,
            false
        ) { success, data ->
            if (success && data != null && data.list != null && data.list.size > 0) {
                currentPage++
                for (item: MsAttachResItem in data.list) allMsAttachList.add(
                    createMusicInfoByRes(
                        item
                    )
                )
            }
            musicListData.postValue(allMsAttachList)
        }
    }

    /**
     * 加载常用数据,数据库中存储的在线音乐
     */
    fun loadCommonUseList() {
        // Reads the saved online tracks from the database and posts them to musicListData. It
        // replaces what observers see but leaves allMsAttachList and currentPage as they were.
        launch {
            val audios: List<AudioMediaEntity> =
                AudioMediaDataBase.getInstance().audioMediaDao.allCommonUseAudio
            musicListData.postValue(audios)
        }
    }

    /**
     * 从在线音乐创建音乐对象
     *
     */
    fun createMusicInfoByRes(item: MsAttachResItem): AudioMediaEntity {
        val info = AudioMediaEntity()
        info.mediaName = item.name
        // The cache path from CacheUtils is used both as path and, below, as the file uri. A
        // finished download written to this path therefore matches both fields.
        val path: String = CacheUtils.getOnlineMusicPathByRes(item)
        info.path = path
        info.onLineId = item.id
        info.downloadUrl = item.attach
        try {
            // intro is read as seconds and converted to milliseconds, so "12.7" gives 12700. A
            // null or non-numeric intro throws and leaves duration at 0.
            info.duration = (item.intro.toDouble() * 1000).toLong()
        } catch (e: Exception) {
            LogUtils.e("时间转换异常：$e")
            info.duration = 0
        }
        info.type = AudioMediaEntity.TYPE_ONLINE
        info.coverUrl = item.img
        info.uri = Uri.fromFile(File(path)).toString()
        return info
    }

    /**
     * fileDownload下载
     *
     */
    fun download(position: Int, item: AudioMediaEntity) {
        // Only online items are downloaded; any other item returns with no change. An empty cache
        // path also returns before any state is touched.
        if (item.isOnLine()) {
            val path = CacheUtils.getPathByOnlineMusic(item)
            if (TextUtils.isEmpty(path)) return
            // The item is marked and its position posted before the task starts, so the list can
            // show the downloading state at once.
            item.isDownload = true
            downloadInfoData.postValue(position)
            FileDownloader.getImpl().create(item.downloadUrl).setPath(path)
                .setListener(object : FileDownloadListener() {
                    override fun pending(
                        task: BaseDownloadTask,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {
                    }

                    override fun progress(
                        task: BaseDownloadTask,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {
                        // The ratio of bytes received is passed through NumsUtils.formatTwoDecimal
                        // and then scaled to a percent. For example, 512 of 2048 bytes gives a
                        // ratio of 0.25, or 25 if it passes through unchanged.
                        val progress = (NumsUtils.formatTwoDecimal(
                            soFarBytes.toDouble() / totalBytes
                        ) * 100).toInt()
                        item.downloadProgress = progress
                        // downloadInfoData carries only the adapter position. The progress lives
                        // on the item itself, so the observer must read the item at that position.
                        downloadInfoData.postValue(position)
                    }

                    override fun paused(
                        task: BaseDownloadTask,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {
                    }

                    // Resets the item's download state and refreshes its row, then posts the item
                    // so the observer can use the file at item.path.
                    override fun completed(task: BaseDownloadTask) {
                        item.isDownload = false
                        item.downloadProgress = 0
                        downloadInfoData.postValue(position)
                        downloadCompleteData.postValue(
                            item
                        )
                    }

                    // On error the user sees a toast and the row is reset. Nothing is posted to
                    // downloadCompleteData.
                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        ToastUtils.showShort("下载失败，请重试！")
                        item.isDownload = false
                        item.downloadProgress = 0
                        downloadInfoData.postValue(position)
                    }

                    // This callback and the remaining empty ones change no state. Only progress,
                    // completed and error update the item.
                    override fun warn(task: BaseDownloadTask) {}
                    override fun connected(
                        task: BaseDownloadTask,
                        etag: String?, // null when the server sends no ETag
                        isContinue: Boolean,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {
                    }

                    override fun blockComplete(task: BaseDownloadTask) {}
                    override fun retry(
                        task: BaseDownloadTask,
                        ex: Throwable,
                        retryingTimes: Int,
                        soFarBytes: Int
                    ) {
                    }
                }).start()
        }
    }

    /**
     * A null result from the dao is posted as an empty list, so observers never receive null.
     */
    fun getHistoryData() {
        launch {
            val allData: List<MusicSearchWord>? =
                AudioMediaDataBase.getInstance().musicSearchDao.allData
            if (allData != null) {
                searchHistoryData.postValue(allData)
            } else {
                searchHistoryData.postValue(ArrayList())
            }
        }
    }


    fun deleteSearchHistory() {
        // Nothing is posted to searchHistoryData here. Observers keep the old list until
        // getHistoryData runs again.
        launch { AudioMediaDataBase.getInstance().musicSearchDao.deleteAll() }
    }

    /**
     * Resets the search paging and the local-match flag. It keeps localMusicList, so the next
     * search does not reload device audio.
     */
    fun clearData() {
        searchMusicDataList.clear()
        isAddLocalSearchToList = false
        currentPage = 1
    }

    /**
     * 根据关键词搜索音乐
     */
    fun searchByWord(application: Application, loadType: Int, content: String) {
        // An empty keyword shows a toast and returns before any state changes.
        if (TextUtils.isEmpty(content)) {
            showToast("请先输入关键词")
            return
        }
        if (loadType == REFRESH) {
            searchMusicDataList.clear()
            isAddLocalSearchToList = false
            currentPage = 1
        }
        launch {
            val word = MusicSearchWord()
            // Each call, LOAD_MORE included, passes a new word with the current time to insert.
            word.searchTime = System.currentTimeMillis()
            word.word = content
            //存储到本地数据库
            AudioMediaDataBase.getInstance()
                .musicSearchDao.insert(word)

            // Starts its own coroutine, which reposts the history list including the word just
            // saved.
            getHistoryData()

            // Device audio is loaded in MULTIPLE mode only while localMusicList is empty. If the
            // device has no audio, the load is repeated on every search.
            if (localMusicList.size == 0) {
                localMusicList.addAll(
                    MediaLoadManager.loadAllMediaData(
                        application,
                        AudioConfig.Mode.MULTIPLE
                    )
                )
            }

            //本地音乐列表加入数据中
            if (isAddLocalSearchToList == false) {
                // Local matches are added only once per search session, ahead of all online
                // results. REFRESH or clearData re-enables them.
                isAddLocalSearchToList = true
                searchMusicDataList.addAll(queryLocalMusicByKeyWord(content))
            }
            // Searches online tracks 30 at a time, passing -1 in the position where the category
            // loader passes its category.
            OssResManager.getInstance().getMusicAttachResList(
                content, currentPage, 30, MATERIAL_TYPE,
                -1, false
            ) { success, data ->
                if (success && data != null) {
                    // The page counter advances only on a non-empty page, as in the list loaders.
                    if (data.list.size > 0) currentPage++
                    if (loadType == LOAD_MORE) {
                        // An empty LOAD_MORE page signals that there is no more data. The
                        // unchanged results are still posted below.
                        if (data.list.size == 0) {
                            loadNoMoreData.postValue(Unit)
                        }
                    }
                    // The whole accumulated list is posted, the same object each time, together
                    // with the caller's load type.
                    searchMusicDataList.addAll(createMusicInfoByRes(data.list))
                    searchMusicData.postValue(Pair(searchMusicDataList, loadType))
                } else {
                    // On failure the results found so far (local matches, earlier pages) stay shown.
                    searchMusicData.postValue(
                        Pair(searchMusicDataList,
                            LOAD_MORE
                        )
                    )
                }
            }
        }
    }

    /**
     * Converts each remote item in order with the single-item overload above.
     */
    fun createMusicInfoByRes(data: List<MsAttachResItem>): MutableList<AudioMediaEntity> {
        val dataList = ArrayList<AudioMediaEntity>()
        for (item: MsAttachResItem in data) dataList.add(createMusicInfoByRes(item))
        return dataList
    }

    fun queryLocalMusicByKeyWord(keyWord: String): MutableList<AudioMediaEntity> {
        val dataList = ArrayList<AudioMediaEntity>()
        for (item: AudioMediaEntity in localMusicList) {
            // Matches a case-insensitive substring of mediaName, so "love" matches "Lovely Day".
            // Items with an empty name are skipped.
            if(!TextUtils.isEmpty(item.mediaName)&&item.mediaName.contains(keyWord,true))
                dataList.add(item)
        }
        return dataList
    }

}
