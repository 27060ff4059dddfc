/*
 * Lets the user search the songs loaded by AudioFilePickerViewModel by title and hands the chosen
 * file path back to the caller. initView starts the song load, collects each emitted list into
 * allMsAttachList, and switches between the history panel and the results panel as the input text
 * changes. Pressing the keyboard action or tapping a history word runs queryLocalMusicByKeyWord
 * and shows the matches in popAdapter. Tapping a match returns result code 3 and closes the
 * screen. AudioViewModel supplies search history and load-more data, and the refresh-listener
 * registration made in initView is removed in onDestroy.
 */
package com.ll.hwaudio.ui.chooseaudio

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevel.lib_audioselect.adapter.LocalAudioInfoAdapter
import com.ixlevel.lib_audioselect.adapter.MusicSearchWordAdapter
import com.ixlevel.lib_audioselect.interfaces.OnRefreshListListener
import com.ixlevel.lib_audioselect.model.AudioViewModel
import com.ixlevel.lib_audioselect.utils.AudioSelectUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.lansadex.lib_base.app.old.OldBaseActivity1
import com.lansadex.lib_base.app.old.OldBaseViewModel
import com.gyf.immersionbar.ImmersionBar
import com.library.flowlayout.FlowLayoutManager
import com.library.flowlayout.SpaceItemDecoration
import com.ll.hwaudio.adapter.AudioFilePickerAdapter
import com.ll.hwaudio.databinding.ActivitySerachBinding
import com.ll.hwaudio.entity.Song
import kotlinx.coroutines.launch

class SerachActivity : OldBaseActivity1<OldBaseViewModel, ActivitySerachBinding>(),
    TextView.OnEditorActionListener, OnRefreshListListener {
    internal val models: AudioFilePickerViewModel by viewModels()
    private val audioModel: AudioViewModel by viewModels()
    private var searchMusicListAdapter: LocalAudioInfoAdapter? = null

    private var musicSearchWordAdapter: MusicSearchWordAdapter? = null
    /**
     * Filled only by the songs collector in initView; addAll appends each emitted list rather than
     * replacing the contents.
     */
    var allMsAttachList = ArrayList<Song>()
    private val popAdapter by lazy {
        AudioFilePickerAdapter().apply {
            // Every item's selection is cleared first, so toggling the tapped item always leaves
            // exactly that item selected.
            setOnItemClickListener { adapter, view, position ->
                data.forEach {
                    it.isSelected = false
                }
                data[position].isSelected = !data[position].isSelected
                notifyDataSetChanged()
                // Return the chosen file path to the caller
                var intent = Intent()
                intent.setClass(this@SerachActivity, AudioFilesPickerActivity::class.java)
                // The caller reads the chosen path from the "serach" extra, and 3 is the result
                // code this screen sends.
                intent.putExtra("serach", data[position].path)
                setResult(3,intent)
                finish()

            }
        }
    }

    override fun createViewModel(): OldBaseViewModel {

        return OldBaseViewModel()
    }

    override fun createViewBinding(): ActivitySerachBinding {
        return ActivitySerachBinding.inflate(layoutInflater)
    }


    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        // Registers this screen for refreshData callbacks; onDestroy removes it.
        AudioSelectUtils.addRefreshListener(this)

        // Starts the song load whose results reach allMsAttachList through models.songs.
        models.getList()

        binding.tvCancel.setOnClickListener {
            finish()
        }

        initHistoryAdapter()
        binding.etInputContent.setOnEditorActionListener(this)
        binding.etInputContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Text is trimmed first, so input made only of spaces counts as empty and brings the
            // history panel back.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().isNotEmpty()) {
                    binding.ivClearContent.visibility = View.VISIBLE
                    binding.clSearchContainer.visibility = View.VISIBLE
                    binding.searchHistoryContainer.visibility = View.GONE
                } else {
                    binding.ivClearContent.visibility = View.GONE
                    binding.clSearchContainer.visibility = View.GONE
                    binding.searchHistoryContainer.visibility = View.VISIBLE
                }
            }
        })
        // Loading more reuses the current trimmed text; the spinner is stopped when
        // searchMusicData next emits.
        binding.smartRefreshLayout.setOnLoadMoreListener {
            val searchWord = binding.etInputContent.text.toString().trim()
            audioModel.searchByWord(application, audioModel.LOAD_MORE, searchWord)
        }
        // Resets the field, clears AudioViewModel's search data and returns to the history panel.
        binding.ivClearContent.setOnClickListener {
            binding.ivClearContent.visibility = View.GONE
            binding.etInputContent.setText("")
            binding.clSearchContainer.visibility = View.GONE
            binding.searchHistoryContainer.visibility = View.VISIBLE
            //清除搜索数据
            audioModel.clearData()
            searchMusicListAdapter?.refreshData(ArrayList())
        }
        binding.ivDelete.setOnClickListener {
            //清除搜索历史数据
            audioModel.deleteSearchHistory()
            musicSearchWordAdapter?.refreshData(ArrayList())
            binding.ivDelete.visibility = View.GONE
        }
        // The delete icon is visible only while the history list has entries; the !! means a null
        // emission throws.
        audioModel.searchHistoryData.observe(this) {
            if (it!!.isNotEmpty()) {
                binding.ivDelete.visibility = View.VISIBLE
            } else {
                binding.ivDelete.visibility = View.GONE
            }
            musicSearchWordAdapter?.refreshData(it)
        }
        audioModel.searchMusicData.observe(this) {
            binding.smartRefreshLayout.finishLoadMore()
            searchMusicListAdapter?.refreshData(it.first)
        }

        // The collection runs while the lifecycle is at least CREATED and is suspended below that
        // state.
        lifecycleScope.launchWhenCreated {
            launch {
                models.songs.collect { list ->
                    allMsAttachList.addAll(list)
                }
            }
        }
        initSearchAdapter()
        audioModel.getHistoryData()

    }

    /**
     * History words are laid out in a flow layout with 8 dp spacing between items.
     */
    fun initHistoryAdapter() {
        musicSearchWordAdapter = MusicSearchWordAdapter(this, ArrayList())
        val flowLayoutManager = FlowLayoutManager()
        binding.rvSearchHistoryView.addItemDecoration(SpaceItemDecoration(ConvertUtils.dp2px(8f)))
        binding.rvSearchHistoryView.layoutManager = flowLayoutManager
        binding.rvSearchHistoryView.adapter = musicSearchWordAdapter
        // setText also fires afterTextChanged, so the results panel appears alongside the new
        // matches.
        musicSearchWordAdapter?.setOnListClickListener { position, searchWordBean ->
            //点击搜索历史记录
            binding.etInputContent.setText(searchWordBean.word)
            popAdapter.setList(queryLocalMusicByKeyWord(searchWordBean.word))
        }
    }



    /**
     * Results from the local title filter are shown in a vertical list backed by popAdapter.
     */
    fun initSearchAdapter() {
        binding.rvSearchNetListView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvSearchNetListView.adapter = popAdapter
    }


    /**
     * Does nothing while searchMusicListAdapter is null.
     */
    override fun refreshData() {
        searchMusicListAdapter?.notifyDataSetChanged()
    }


    /**
     * IME_NULL and IME_ACTION_DONE are handled the same way, and true is returned for every
     * action, so the event is always consumed. With an empty query, the keyboard stays open and
     * the filter still runs.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        Log.e("sdsa   ", actionId.toString())
        when (actionId) {
            EditorInfo.IME_NULL -> {
                val searchWord = binding.etInputContent.text.toString().trim()
                if (!TextUtils.isEmpty(searchWord)) {
                    //hidden input method
                    KeyboardUtils.hideSoftInput(this)
                }
                popAdapter.setList(queryLocalMusicByKeyWord(searchWord))
            }

            EditorInfo.IME_ACTION_DONE -> {
                val searchWord = binding.etInputContent.text.toString().trim()
                if (!TextUtils.isEmpty(searchWord)) {
                    //hidden input method
                    KeyboardUtils.hideSoftInput(this)
                }
                //搜索药用的数据，更新到弹窗
                popAdapter.setList(queryLocalMusicByKeyWord(searchWord))
            }
            else -> {}
        }
        return true
    }

 /**
  * Matching is a case-insensitive substring test on the title: the keyword "love" matches "Lovely
  * Day". Songs with a null or empty title are always skipped. An empty keyword matches every other
  * song, because contains("") is true.
  */
 fun queryLocalMusicByKeyWord(keyWord: String): List<Song> {
        val result = ArrayList<Song>()
     for (song in allMsAttachList){
         // 检查歌曲标题是否包含指定的字符串（忽略大小写）
         if (!song.title.isNullOrEmpty() && song.title.contains(keyWord, ignoreCase = true)) {
             result.add(song)
         }
     }
     return result
    }

    /**
     * The listener has to be removed here, or AudioSelectUtils keeps a reference to the destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        AudioSelectUtils.removeRefreshListener(this)
    }

}
