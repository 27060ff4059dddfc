/*
 * Lists the device's audio files and lets the user pick one, or up to five, before handing the
 * choice to an editing screen chosen by the static selectMode that the companion start methods
 * set. The view model's songs flow fills the main list. Clicks on that list, or a path returned
 * from SerachActivity, update the isSelected flags and push the list to setSelectedSongs. The
 * selectedSongs flow then drives the count label and the Next button, which calls toAudioEdit.
 * Typing a query opens a search popup with its own adapter, whose Next button moves the checked
 * files through toScanAudio and reloads the list.
 */
package com.ll.hwaudio.ui.chooseaudio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.app.old.OldBaseActivity1
import com.lansadex.lib_base.app.old.OldBaseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gyf.immersionbar.ImmersionBar
import com.huawei.hms.audioeditor.sdk.ChangeSoundCallback
import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion
import com.huawei.hms.audioeditor.sdk.HAENoiseReductionFile
import com.huawei.hms.audioeditor.sdk.OnTransformCallBack
import com.huawei.hms.audioeditor.sdk.util.FileUtil
import com.kongzue.dialogx.dialogs.TipDialog
import com.ll.hwaudio.MoveFileToAudio
import com.ll.hwaudio.R
import com.ll.hwaudio.adapter.AudioFilePickerAdapter
import com.ll.hwaudio.config.SelectMode
import com.ll.hwaudio.databinding.ActivityAudioFilesPickerBinding
import com.ll.hwaudio.databinding.HwSearchPopwindowBinding
import com.ll.hwaudio.dialog.LoadState
import com.ll.hwaudio.dialog.ProgressDialog
import com.ll.hwaudio.entity.Song
import com.ll.hwaudio.ui.ai.DecomentActivity
import com.ll.hwaudio.ui.audioseparation.AudioSeparationActivity
import com.ll.hwaudio.ui.changevoice.ChangeVoiceActivity
import com.ll.hwaudio.ui.equalizer.EqualizerActivity
import com.ll.hwaudio.ui.film.FilmActivity
import com.ll.hwaudio.ui.noisereduction.NoiseActivity
import com.ll.hwaudio.ui.speed.SpeedActivity
import com.ll.hwaudio.ui.splice.SpliceActivity
import com.ll.hwaudio.ui.vocal.VocalSeparationActivity
import com.ll.hwaudio.util.ErrorCode
import com.ll.hwaudio.util.FileUtils
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest

class AudioFilesPickerActivity : OldBaseActivity1<OldBaseViewModel,ActivityAudioFilesPickerBinding>(){

    /**
     * Holds the same Song objects the adapter shows, so toggling isSelected here also changes the
     * visible rows once the adapter is notified.
     */
    var listedSongs: MutableList<Song> = ArrayList()
    /**
     * Lazily created on first use. Only reduceNoise runs it, and only its popup's cancel button
     * cancels it.
     */
    private val haeNoiseReductionFile: HAENoiseReductionFile by lazy {
        HAENoiseReductionFile()
    }
    /**
     * Progress UI for transformAudio. Its cancel action stops the conversion through the shared
     * HAEAudioExpansion instance rather than through anything this activity owns.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(supportFragmentManager, localClassName).apply {
            setOnClickCancel {
                HAEAudioExpansion.getInstance().cancelTransformAudio()
            }
        }
    }

    /**
     * Loads the information-flow ad into binding.ad on every resume. onDestroy releases it.
     */
    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(this, binding.ad)
    }

    override fun createViewModel() = OldBaseViewModel()
    override fun createViewBinding(): ActivityAudioFilesPickerBinding {
       return ActivityAudioFilesPickerBinding.inflate(layoutInflater)
    }

    /**
     * The picker's own view model, separate from the OldBaseViewModel the base class creates. All
     * list, selection and search flows come from here.
     */
    internal val models: AudioFilePickerViewModel by viewModels()

    /**
     * initData runs before initViews, so the flows are being collected before the adapters and
     * listeners are attached.
     */
    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        initData()
        initViews()
    }

    /**
     * Starts loading the song list, then runs five collectors in lifecycleScope: main list,
     * selection, search results, search progress and search selection. Each one updates views or
     * rebinds a click listener.
     */
    private fun initData() {
        // Starts the load whose result arrives through models.songs below.
        models.getList()
        lifecycleScope.launchWhenCreated {
            launch {
                models.songs.collect {
                    adapter.setList(it)
                    // listedSongs is what a SerachActivity result is matched against by path: the
                    // songs of the latest emission, the same objects the list shows.
                    listedSongs.clear()
                    listedSongs.addAll(it)

                }
            }
            launch {
                // The Next listener is set again on every emission, so the closure always checks
                // the latest selection. An empty list only shows a tip dialog.
                models.selectedSongs.collect {
                    binding.tvSongs.text = it.size.toString()
                    binding.tvNext.setOnClickListener { v ->
                        if (it.isEmpty()) {
                            TipDialog.show("您还未选择音频")
                        } else {
                            toAudioEdit(ArrayList(it.map { song -> song.path }))
                        }
                    }

                }
            }
            launch {
                // collectLatest drops the handling of an older result set when a newer one
                // arrives. An empty result shows the relaEmpty placeholder.
                models.searchFileInFlow().collectLatest {
                    if (it.isEmpty()){
                        popBinding.relaEmpty.visibility=View.VISIBLE
                    }else{
                        popBinding.relaEmpty.visibility=View.GONE
                    }
                    popAdapter.setList(it)
                }
            }
            launch {
                // true means a search is running: the spinner shows and the results list and Next
                // button are hidden until it turns false.
                models.searchState.collectLatest {
                    if (it){
                        popBinding.pbSearch.visibility=View.VISIBLE
                        popBinding.rvSearch.visibility=View.GONE
                        popBinding.tvNext.visibility=View.GONE
                    }else{
                        popBinding.pbSearch.visibility=View.GONE
                        popBinding.rvSearch.visibility=View.VISIBLE
                        popBinding.tvNext.visibility=View.VISIBLE
                    }
                }
            }

            launch {
                // Rebinds the popup's Next button so it moves the search selection currently held.
                models.searchSongs.collect {
                    popBinding.tvNext.setOnClickListener { v ->
                        if (it.isEmpty()) {
                            TipDialog.show("您还未选择音频")
                        } else {
                            toScanAudio(ArrayList(it.map { song -> song.path }))
                        }
                    }
                }
            }

        }


    }


    companion object {
        /**
         * Each start method launches the picker and then stores the mode in the companion. The
         * activity is created after startActivity returns, so the picker reads the new mode.
         * singleMode allows one song, and multipleMode allows up to five.
         */
        fun startTransform(context: Context) {
            val starter = Intent(context, AudioFilesPickerActivity::class.java)
            context.startActivity(starter)
            selectMode = SelectMode("singleMode", "transformType")
        }

        fun startNoise(context: Context) {
            val starter = Intent(context, AudioFilesPickerActivity::class.java)
            context.startActivity(starter)
            selectMode = SelectMode("singleMode", "noiseType")
        }

        fun startChangeVoice(context: Context) {
            val starter = Intent(context, AudioFilesPickerActivity::class.java)
            context.startActivity(starter)
            selectMode = SelectMode("singleMode", "ChangeVoiceType")
        }

        fun startEqualizer(context: Context) {
            val starter = Intent(context, AudioFilesPickerActivity::class.java)
            context.startActivity(starter)
            selectMode = SelectMode("singleMode", "EqualizerType")
        }

        fun startSeparation(context: Context) {
            val starter = Intent(context, AudioFilesPickerActivity::class.java)
            context.startActivity(starter)
            selectMode = SelectMode("singleMode", "AudioSeparation")
        }

        fun startFilm(context: Context) {
            val starter = Intent(context, AudioFilesPickerActivity::class.java)
            context.startActivity(starter)
            selectMode = SelectMode("singleMode", "Film")
        }

        fun startSpeed(context: Context) {
            val starter = Intent(context, AudioFilesPickerActivity::class.java)
            context.startActivity(starter)
            selectMode = SelectMode("singleMode", "Speed")
        }

        fun startVocalSeparation(context: Context) {
            val starter = Intent(context, AudioFilesPickerActivity::class.java)
            context.startActivity(starter)
            selectMode = SelectMode("singleMode", "VocalSeparation")
        }

        fun startSplice(context: Context) {
            val starter = Intent(context, AudioFilesPickerActivity::class.java)
            context.startActivity(starter)
            selectMode = SelectMode("multipleMode", "Splice")
        }

        /**
         * Opens the picker for a result with request code 1. The picked paths come back through
         * the "Result" branch of toAudioEdit with result code 1.
         */
        fun startResult(context: Activity, heldCount: Int) {
            val starter = Intent(context, AudioFilesPickerActivity::class.java)
            context.startActivityForResult(starter,1)
            // Seeds the multiple-mode counter with heldCount, so the limit of 5 also counts songs the
            // caller already holds. For example, heldCount = 3 leaves room for two more picks.
            selectedCount = heldCount
            selectMode = SelectMode("multipleMode", "Result")
        }

        // Number of songs currently selected in multiple mode (at most 5)
        private var selectedCount = 0

        /**
         * model chooses the click rules ("singleMode" or "multipleMode"). type chooses where
         * toAudioEdit sends the paths.
         */
        private var selectMode = SelectMode()

    }


    internal val popBinding:HwSearchPopwindowBinding by lazy {
        HwSearchPopwindowBinding.inflate(layoutInflater)
    }

    /**
     * Adapter for the search popup. Clicks toggle freely, with no limit and no selectedCount
     * change, and the whole data list goes to setSearchSongs.
     */
    internal val popAdapter: AudioFilePickerAdapter by lazy {
        AudioFilePickerAdapter().also {
            it.setOnItemClickListener { adapter, view, position ->
                it.data[position].isSelected = !it.data[position].isSelected
                it.notifyItemChanged(position)
                models.setSearchSongs(it.data)
            }
        }
    }
    /**
     * Adapter for the main list. A click follows selectMode.model. Any other model value ignores
     * the click.
     */
    internal val adapter: AudioFilePickerAdapter by lazy {
        AudioFilePickerAdapter().also {
            it.setOnItemClickListener { adapter, view, position ->
                when (selectMode.model) {
                    "singleMode" -> {
                        // Every row is cleared first, so the clicked row always ends up selected
                        // and single mode cannot be emptied by clicking again.
                        // notifyDataSetChanged is needed because the old selection may be on
                        // another row.
                        it.data.forEach { song ->
                            song.isSelected = false
                        }
                        it.data[position].isSelected = !it.data[position].isSelected
                        it.notifyDataSetChanged()
                        models.setSelectedSongs(it.data)
                    }
                    "multipleMode" -> {
                        // Below 5, a click may select or deselect, and selectedCount moves by one either
                        // way.
                        if (selectedCount < 5) {
                            if (it.data[position].isSelected) {
                                selectedCount--
                                it.data[position].isSelected = !it.data[position].isSelected
                                it.notifyItemChanged(position)
                                models.setSelectedSongs(it.data)
                            } else {
                                selectedCount++
                                it.data[position].isSelected = !it.data[position].isSelected
                                it.notifyItemChanged(position)
                                models.setSelectedSongs(it.data)
                            }
                        } else {
                            // At 5, only deselecting is allowed, which brings selectedCount back to 4. A
                            // further selection only shows the limit toast.
                            if (it.data[position].isSelected) {
                                selectedCount--
                                it.data[position].isSelected = !it.data[position].isSelected
                                it.notifyItemChanged(position)
                                models.setSelectedSongs(it.data)
                            } else {
                                ToastUtils.showShort("最多选择5个")
                            }
                        }
                    }
                }

            }
        }
    }



    /**
     * Popup built lazily over the search layout. Its list gets popAdapter the first time the popup
     * is used.
     */
    internal val mPop:PopupWindow by lazy {
        PopupWindow(popBinding.root).apply {
            width=ViewGroup.LayoutParams.MATCH_PARENT
            height=ViewGroup.LayoutParams.WRAP_CONTENT
            popBinding.rvSearch.adapter=popAdapter
            // The popup is not closed by outside touches. It is closed by popDismiss, from its
            // cancel button or after toScanAudio, and when the query is erased.
            isOutsideTouchable=false
        }
    }
    /**
     * Shared by SerachActivity and the system document picker. onActivityResult tells them apart
     * by result code: RESULT_OK for the document picker and 3 for SerachActivity.
     */
    private val REQUEST_CODE = 1001

    private fun initViews() {
        binding.rvMusic.adapter = adapter
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Opens the system picker for audio documents, with several files allowed.
        binding.tvCantfind.setOnClickListener {
            performFileSearch()
        }
        binding.ivFind.setOnClickListener {
            startActivityForResult(Intent(this,SerachActivity::class.java),REQUEST_CODE)
        }
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }


            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // An empty or blank query brings the main list back and closes the search popup.
                // Any other text hides the list, pushes the query to searchTitle and shows the
                // search popup under binding.serss.
                if (s.isNullOrBlank()) {
                    binding.relaone.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.VISIBLE
                    popBinding.rvSearch.visibility=View.GONE
                    mPop.dismiss()
                } else {
                    binding.relaone.visibility = View.GONE
                    binding.recyclerView.visibility = View.GONE
                    models.searchTitle.value=s.toString()
                    mPop.showAsDropDown(binding.serss)
                    setBackgroundAlpha(1f)
                }

            }

        })
        // Clearing the text makes afterTextChanged take its blank branch, which closes the popup
        // and shows the list again.
        binding.delete.setOnClickListener {
            binding.editSearch.setText("")
        }
        // Also clears the query, then switches the screen from the search bar back to linearLis.
        binding.tvCancel.setOnClickListener {
            binding.editSearch.setText("")
            binding.linearLis.visibility=View.VISIBLE
            binding.linearSearch.visibility=View.GONE
        }
        popBinding.tvCancel.setOnClickListener {
            popDismiss()
        }

    }

    /**
     * Changes the alpha of the whole activity window. Each caller here passes 1f, which is fully
     * opaque.
     */
    internal fun setBackgroundAlpha(alpha: Float) {
        val lp: WindowManager.LayoutParams = window.attributes
        lp.alpha = alpha
        window.attributes = lp
    }

    /**
     * Restores the window alpha before closing the popup.
     */
    private fun popDismiss() {
        setBackgroundAlpha(1f)
        mPop.dismiss()
    }

    /**
     * Runs MoveFileToAudio on each picked path, then reloads the list so the files appear in it.
     * The success toast is shown without checking the outcome of each move.
     */
    internal fun toScanAudio(audioList: ArrayList<String>){


        audioList.forEach {
            MoveFileToAudio(it)
        }

        ToastUtils.showLong("添加成功")
        models.getList()
        popDismiss()
    }



    /**
     * Sends the paths on according to selectMode.type. Single-file targets read only audioList[0],
     * while Splice and Result pass the whole list. A type that matches no branch does nothing, and
     * the picker stays open.
     */
    internal fun toAudioEdit(audioList: ArrayList<String>) {
        when (selectMode.type) {
            "transformType" -> {
                startActivity(
                    Intent(this, DecomentActivity::class.java)
                        .putExtra("file", audioList[0])
                        .putExtra("name", "格式转换")
                )
                finish()
            }
            "defaultType" -> {
                // Returns the paths to the caller under "audio_path_list" with result code 200.
                val intent = Intent()
                intent.putExtra("audio_path_list", audioList)
                setResult(200, intent)
                finish()
            }
            "noiseType" ->{
                reduceNoise(audioList[0])
            }
            "ChangeVoiceType" ->{
                startActivity(Intent(this, ChangeVoiceActivity::class.java)
                    .putExtra("ChangeVoiceType", audioList[0]))
                finish()
            }
            "EqualizerType" ->{
                startActivity(Intent(this, EqualizerActivity::class.java)
                    .putExtra("EqualizerType", audioList[0]))
                finish()
            }
            "AudioSeparation" ->{
                startActivity(Intent(this, AudioSeparationActivity::class.java)
                    .putExtra("AudioSeparation", audioList[0]))
                finish()
            }
            "Film" ->{
                startActivity(Intent(this, FilmActivity::class.java)
                    .putExtra("Film", audioList[0]))
                finish()
            }
            "Speed" ->{
                startActivity(Intent(this, SpeedActivity::class.java)
                    .putExtra("Speed", audioList[0]))
                finish()
            }
            "VocalSeparation" ->{
                startActivity(Intent(this, VocalSeparationActivity::class.java)
                    .putExtra("VocalSeparation", audioList[0]))
                finish()
            }
            "Splice" ->{
                startActivity(Intent(this, SpliceActivity::class.java)
                    .putExtra("Splice", audioList))
                finish()
            }
            "Result" ->{
                // Returns the list to the activity that called startResult with result code 1. The
                // SpliceActivity class set on the intent is only carried along with the result. No
                // new screen is started.
                val intent = Intent()
                intent.setClass(this, SpliceActivity::class.java)
                intent.putExtra("Splice", audioList)
                setResult(1, intent)
                finish()
            }
        }
    }

    /**
     * Shows a full-screen popup with a percentage and a cancel button while the SDK denoises path.
     * The output goes to the SDK's extract directory, named by the current time in milliseconds,
     * so repeated runs get different names.
     */
    private fun reduceNoise(path: String) {
        val pop_buttom = View.inflate(this, R.layout.pop_jz, null)
        val buttonpop = PopupWindow(pop_buttom)
        buttonpop.width = ViewGroup.LayoutParams.MATCH_PARENT
        buttonpop.height = ViewGroup.LayoutParams.MATCH_PARENT

        val progress: ProgressBar = pop_buttom.findViewById(R.id.progress)
        val text_bfb: TextView = pop_buttom.findViewById(R.id.text_bfb)
        val tv_cancel: Button = pop_buttom.findViewById(R.id.cancel)

        // The callbacks below switch to the UI thread before they touch views or start activities.
        haeNoiseReductionFile.applyAudioFile(
                path,
                FileUtil.getAudioExtractStorageDirectory(this),
                System.currentTimeMillis().toString(),
                object : ChangeSoundCallback {
                    // Opens NoiseActivity with the original path as "noiseType" and the denoised
                    // file as "noiseTypes", then closes the picker.
                    override fun onSuccess(savedPath: String?) {
                        runOnUiThread {
                            startActivity(Intent(this@AudioFilesPickerActivity, NoiseActivity::class.java)
                                .putExtra("noiseType", path)
                                .putExtra("noiseTypes", savedPath))
                            finish()
                        }
                    }

                    // percent is written both as text, for example "42%", and as the bar's
                    // progress.
                    override fun onProgress(percent: Int) {
                        runOnUiThread {
                            text_bfb.text = "$percent%"
                            progress.progress = percent
                        }
                    }

                    // Closes the popup and shows the message that ErrorCode maps the SDK code to.
                    override fun onFail(errorCode: Int) {
                        runOnUiThread {
                            buttonpop.dismiss()
                            ToastUtils.showShort(ErrorCode.getError(errorCode))
                        }
                    }

                    // Nothing to do here, because the cancel button closes the popup itself.
                    override fun onCancel() {

                    }

                })


        // Cancels the running job first, then closes the popup.
        tv_cancel.setOnClickListener {
            if (haeNoiseReductionFile != null) {
                haeNoiseReductionFile.cancel();
            }
            buttonpop.dismiss()
        }
        // The popup is shown after the job has started. Callbacks reach it only through
        // runOnUiThread, so it is showing before they touch its views.
        buttonpop.showAtLocation(pop_buttom, Gravity.BOTTOM, 0, 0)

    }

    /**
     * Converts inpath to transformType through the SDK's default output path. Each stage is
     * reported to progressDialog: start, loading with a percent, then success, failure or cancel.
     */
    private fun transformAudio(inpath: String, transformType: String) {
        progressDialog.updateState(LoadState.Start("正在转换，请稍等…"))
        HAEAudioExpansion.getInstance().transformAudioUseDefaultPath(
            this, inpath, transformType,
            object : OnTransformCallBack {
                override fun onProgress(progress: Int) {
                    runOnUiThread {
                        progressDialog.updateState(LoadState.Loading("正在转换，请稍等…", progress))
                    }
                }

                override fun onFail(errorCode: Int, reason: String?) {
                    runOnUiThread {
                        progressDialog.updateState(LoadState.Fail("保存失败"))
                    }
                }

                // Asks the media scanner to index the new file as audio, reloads the list and
                // empties the selection. Only the dialog update is moved to the UI thread.
                override fun onSuccess(savedPath: String) {
                    val scans = arrayOf(savedPath)
                    MediaScannerConnection.scanFile(
                        this@AudioFilesPickerActivity, scans,
                        arrayOf("audio/*"),
                        null
                    )
                    models.getList()
                    models.selectedSongs.value=ArrayList()
                    runOnUiThread {
                        progressDialog.updateState(LoadState.Success("成功保存至 $savedPath"))
                    }
                }

                override fun onCancel() {
                    runOnUiThread { progressDialog.updateState(LoadState.Cancel("已取消")) }
                }
            })
    }


    private var bottomDialog: BottomSheetDialog? = null

    /**
     * While the search popup is showing, the activity discards every touch on its own window, so
     * the list behind cannot be used. The popup has its own window and still gets its touches.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (mPop.isShowing){
           return false
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * The result comes back to onActivityResult with REQUEST_CODE and RESULT_OK.
     */
    private fun performFileSearch() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            type = "audio/*"
        }
        startActivityForResult(intent, REQUEST_CODE)
    }

    /**
     * Turns each content Uri into a file path with FileUtils.getRealPath, then passes the paths to
     * toAudioEdit. In single mode only the first one is used.
     */
    private fun handleSelectedAudios(uriList: List<Uri>) {
        if (uriList.isEmpty()) return

        val paths = ArrayList<String>()

        uriList.forEach { uri ->
            val path = FileUtils.getRealPath(this, uri)
            paths.add(path)
        }
        toAudioEdit(paths)
    }

    /**
     * Handles the document picker (RESULT_OK) and SerachActivity (result code 3). Both use
     * REQUEST_CODE. Other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                val uriList = mutableListOf<Uri>()

                // A single pick arrives in data.data, and several arrive in clipData. When
                // data.data is set, clipData is not read.
                data.data?.let { uri ->
                    uriList.add(uri)
                } ?: data.clipData?.let { clipData ->
                    for (i in 0 until clipData.itemCount) {
                        uriList.add(clipData.getItemAt(i).uri)
                    }
                }

                handleSelectedAudios(uriList)
            }else if (resultCode == 3 && data != null){
                // Result from SerachActivity: toggle the song whose path was picked
                for (i in 0 until listedSongs.size){
                    // Every song whose path equals the returned "serach" extra is toggled, so the
                    // loop keeps going after the first match.
                    if (listedSongs[i].path==data.getStringExtra("serach")){
                        // Uses the same selection rules as the main adapter's click handler,
                        // including the limit of five in multiple mode. It calls
                        // notifyDataSetChanged because the changed row's position is not tracked.
                        when (selectMode.model) {
                            "singleMode" -> {
                                listedSongs.forEach { song ->
                                    song.isSelected = false
                                }
                                listedSongs[i].isSelected = !listedSongs[i].isSelected
                                adapter.notifyDataSetChanged()
                                models.setSelectedSongs(listedSongs)
                            }
                            "multipleMode" -> {
                                if (selectedCount < 5) {
                                    if (listedSongs[i].isSelected) {
                                        selectedCount--
                                        listedSongs[i].isSelected = !listedSongs[i].isSelected
                                        adapter.notifyDataSetChanged()
                                        models.setSelectedSongs(listedSongs)
                                    } else {
                                        selectedCount++
                                        listedSongs[i].isSelected = !listedSongs[i].isSelected
                                        adapter.notifyDataSetChanged()
                                        models.setSelectedSongs(listedSongs)                                    }
                                } else {
                                    if (listedSongs[i].isSelected) {
                                        selectedCount--
                                        listedSongs[i].isSelected = !listedSongs[i].isSelected
                                        adapter.notifyDataSetChanged()
                                        models.setSelectedSongs(listedSongs)
                                    } else {
                                        ToastUtils.showShort("最多选择5个")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }



    /**
     * Also releases the ad loaded in onResume.
     */
    override fun onDestroy() {
        super.onDestroy()
        // selectMode and selectedCount are static, so they are reset here. Otherwise they would carry over
        // into the next launch of the picker.
        selectMode = SelectMode()
        selectedCount = 0
        destroyInformationFlowAd(this)
    }
}
