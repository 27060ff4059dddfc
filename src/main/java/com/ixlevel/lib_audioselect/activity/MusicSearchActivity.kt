/*
 * Search screen for audio: typed text swaps the history panel for the result list, and the
 * keyboard's done action or load-more asks AudioViewModel for a REFRESH or LOAD_MORE search whose
 * LiveData results feed LocalAudioInfoAdapter. Tapping a result previews it in a bottom dialog or
 * uses it, first calling model.download for an online entry that CacheUtils does not report as
 * downloaded. Using an entry passes it to AudioSelectUtils.onSingleUseListener and finishes the
 * activity. playMusic and stopPlay share customDialog and playAudioView and replace or clear both
 * together. The activity joins the AudioSelectUtils refresh listeners in initView and leaves them
 * in onDestroy.
 */
package com.ixlevel.lib_audioselect.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevel.lib_audioselect.adapter.LocalAudioInfoAdapter
import com.ixlevel.lib_audioselect.adapter.MusicSearchWordAdapter
import com.ixlevel.lib_audioselect.base.BaseViewModelActivity
import com.ixlevel.lib_audioselect.databinding.ActivityMusicSearchBinding
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.interfaces.OnRefreshListListener
import com.ixlevel.lib_audioselect.model.AudioViewModel
import com.ixlevel.lib_audioselect.utils.AudioSelectUtils
import com.ixlevel.lib_audioselect.utils.CacheUtils
import com.ixlevel.lib_audioselect.utils.QuickClickUtils
import com.ixlevel.lib_audioselect.view.PlayAudioView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.github.piasy.rxandroidaudio.RxAudioPlayer
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.library.flowlayout.FlowLayoutManager
import com.library.flowlayout.SpaceItemDecoration

/**
 *  搜索
 */
class MusicSearchActivity : BaseViewModelActivity<AudioViewModel, ActivityMusicSearchBinding>(),
    TextView.OnEditorActionListener, OnRefreshListListener {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Launches the search screen with a plain intent carrying no extras.
            context.startActivity(Intent(context, MusicSearchActivity::class.java))
        }
    }


    /**
     * Bottom dialog holding playAudioView; playMusic sets both and stopPlay clears both, so at
     * most one preview dialog is tracked at a time.
     */
    var customDialog: CustomDialog? = null
    private var musicSearchWordAdapter: MusicSearchWordAdapter? = null
    var playAudioView: PlayAudioView? = null
    private var searchMusicListAdapter: LocalAudioInfoAdapter? = null

    override fun createViewModel(): AudioViewModel = AudioViewModel()

    override fun createViewBinding(): ActivityMusicSearchBinding {
        return ActivityMusicSearchBinding.inflate(layoutInflater)
    }

    /**
     * Registers for refresh callbacks and wires both lists and all listeners. It then loads the
     * saved search words, which reach the history adapter through searchHistoryData.
     */
    override fun initView() {
        AudioSelectUtils.addRefreshListener(this)
        initHistoryAdapter()
        setObserver()
        initSearchAdapter()
        model.getHistoryData()
    }

    private fun setObserver() {
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.etInputContent.setOnEditorActionListener(this)
        binding.etInputContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Any non-blank text shows the clear icon and the results and hides the history; blank
            // or whitespace-only text does the opposite. A setText from the clear button or a
            // history tap therefore also switches the panels.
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

        // Load-more pages whatever trimmed keyword is in the box at that moment.
        binding.smartRefreshLayout.setOnLoadMoreListener {
            val keyword = binding.etInputContent.text.toString().trim()
            //加载更多
            model.searchByWord(application,model.LOAD_MORE, keyword)
        }

        // Clearing resets the text, the model's search data, any preview playback and the result
        // list together.
        binding.ivClearContent.setOnClickListener {
            binding.ivClearContent.visibility = View.GONE
            binding.etInputContent.setText("")
            binding.clSearchContainer.visibility = View.GONE
            binding.searchHistoryContainer.visibility = View.VISIBLE
            model.clearData()
            stopPlay()
            searchMusicListAdapter?.refreshData(arrayListOf())
        }

        // History is deleted in the model and emptied locally at once, without waiting for
        // searchHistoryData to emit.
        binding.ivDelete.setOnClickListener {
            model.deleteSearchHistory()
            musicSearchWordAdapter?.refreshData(arrayListOf())
            binding.ivDelete.visibility = View.GONE
        }

        // The delete icon is shown only while saved search words exist.
        model.searchHistoryData.observe(this){
            if (it.isNotEmpty()) {
                binding.ivDelete.visibility = View.VISIBLE
            } else {
                binding.ivDelete.visibility = View.GONE
            }
            musicSearchWordAdapter?.refreshData(it)
        }

        // Each emission ends the load-more spinner and replaces the list with the pair's first
        // value; the second value is not read here.
        model.searchMusicData.observe(this){
            binding.smartRefreshLayout.finishLoadMore()
            searchMusicListAdapter?.refreshData(it.first)
        }

    }

    /**
     * Only IME_ACTION_DONE starts a REFRESH search, and the keyboard is hidden only for a
     * non-empty keyword. Returning true consumes every editor action, including the other action
     * ids.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val keyword = binding.etInputContent.text.toString().trim()
            if (!TextUtils.isEmpty(keyword)) {
                KeyboardUtils.hideSoftInput(this)
            }
            //请求数据
            model.searchByWord(application,model.REFRESH, keyword)
        }
        return true
    }

    /**
     * History words are laid out by FlowLayoutManager with 8dp spacing between items.
     */
    fun initHistoryAdapter(){
        musicSearchWordAdapter = MusicSearchWordAdapter(this, arrayListOf())
        val manager = FlowLayoutManager()
        binding.rvSearchHistoryView.addItemDecoration(SpaceItemDecoration(ConvertUtils.dp2px(8f)))
        binding.rvSearchHistoryView.layoutManager = manager
        binding.rvSearchHistoryView.adapter = musicSearchWordAdapter
        //点击历史记录直接搜索
        musicSearchWordAdapter?.setOnListClickListener { position, word ->
            binding.etInputContent.setText(word.word)
            // The word was already put into the input above, and the text watcher shows the
            // results panel before this REFRESH search runs.
            model.searchByWord(application, model.REFRESH, word.word)
        }
    }

    fun initSearchAdapter(){
        searchMusicListAdapter = LocalAudioInfoAdapter(this, arrayListOf())
        // Multi-select changes ask AudioSelectUtils to call back its refresh listeners; this
        // activity registered itself in initView, and its refreshData redraws the list.
        searchMusicListAdapter?.setOnMultipleUseListener { position, entity ->
            AudioSelectUtils.callBackRefreshList()
        }
        // Rapid repeat taps are dropped by QuickClickUtils before any branch runs.
        searchMusicListAdapter?.setOnSingleUseListener { position, entity ->
            if (QuickClickUtils.isFastClick()) return@setOnSingleUseListener

            //使用音频
            if (entity.isOnLine()){

                // An online entry whose isDownload() is true is ignored. Otherwise, one that
                // CacheUtils reports as downloaded is used at once, and any other is handed to
                // model.download with its list position.
                if (entity.isDownload()) return@setOnSingleUseListener

                //需要判断网络音频的下载状态
                if (CacheUtils.checkOnLineMusicIsDownload(entity)){
                    AudioSelectUtils.onSingleUseListener?.onSingleCallBack(entity)
                    finish()
                } else {
                    //下载
                    model.download(position, entity)
                }
            } else{
                //直接使用
                AudioSelectUtils.onSingleUseListener?.onSingleCallBack(entity)
                finish()
            }
        }

        //下载
        searchMusicListAdapter?.setOnStartDownloadListener { position, entity ->
            if (QuickClickUtils.isFastClick()) return@setOnStartDownloadListener

            // The download button never uses or plays an entry: local entries, online entries with
            // isDownload() true and already downloaded ones do nothing.
            if (entity.isOnLine()) {

                if (entity.isDownload()) return@setOnStartDownloadListener

                if (!CacheUtils.checkOnLineMusicIsDownload(entity)) {
                    model.download(position,entity)
                }
            }
        }
        // A row tap previews instead of using: online entries pass the same isDownload and cache
        // checks before playMusic or are downloaded first, while local entries play at once.
        searchMusicListAdapter?.setOnListClickListener { position, entity ->
            if (QuickClickUtils.isFastClick()) return@setOnListClickListener

            if (entity.isOnLine()) {

                if (entity.isDownload()) return@setOnListClickListener

                if (CacheUtils.checkOnLineMusicIsDownload(entity)) {
                    playMusic(entity)
                } else {
                    //播放前下载
                    model.download(position, entity)
                }
            } else {
                playMusic(entity)
            }
        }
        binding.rvSearchNetListView.layoutManager = (LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        binding.rvSearchNetListView.adapter = searchMusicListAdapter
    }

    /**
     * Tears down any previous preview the same way stopPlay does, then builds a fresh
     * PlayAudioView and bottom dialog, so only the newest entry plays.
     */
    fun playMusic(audioMediaEntity: AudioMediaEntity){
        playAudioView?.stop()
        playAudioView = null
        customDialog?.dismiss()
        customDialog?.dropCustomView()
        customDialog = null

        playAudioView = PlayAudioView(this)

        // Using from the player passes the entity the view reports to the single-use callback and
        // closes the screen.
        playAudioView?.setOnSingleClickListener { position, entity ->
            //使用回调
            AudioSelectUtils.onSingleUseListener?.onSingleCallBack(entity)
            finish()
        }

        // playAudioView was just assigned, so the non-null assertion holds; onBind does nothing
        // because the view is already built.
        customDialog = CustomDialog.build(object : OnBindView<CustomDialog>(playAudioView!!) {
            override fun onBind(dialog: CustomDialog?, v: View?) {

            }

        }).setAlign(CustomDialog.ALIGN.BOTTOM)
            .onDismiss {
                // Closing the shown dialog, including by the error callback below, stops playback
                // here; a dialog replaced or closed by stopPlay had its view stopped there already.
                if (it === customDialog) playAudioView?.stop()
            }.onShow {
                // Playback starts only once the dialog is on screen, after the play data is set.
                playAudioView?.setPlayData(audioMediaEntity)
                playAudioView?.play()
            }

        playAudioView?.setPlayCallBack(object :PlayAudioView.PlayCallBack{
            override fun onError() {
                customDialog?.dismiss()
            }
        })

        // The player fills the dialog's width and wraps its content height.
        playAudioView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        customDialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Leaves the refresh listeners joined in initView.
        AudioSelectUtils.removeRefreshListener(this)

        // Stops the shared RxAudioPlayer instance whether or not the preview dialog was closed.
        RxAudioPlayer.getInstance().stopPlay()
    }

    fun stopPlay() {
        // The view is stopped first and playAudioView is nulled before dismiss, so the dialog's
        // dismiss handler finds nothing left to stop.
        playAudioView?.stop()
        playAudioView = null
        customDialog?.dismiss()
        customDialog?.dropCustomView()
        customDialog = null
    }

    /**
     * 刷新数据回调
     */
    override fun refreshData() {
        // Redraws every row from the adapter's current items without running a new search.
        searchMusicListAdapter?.notifyDataSetChanged()
    }
}
