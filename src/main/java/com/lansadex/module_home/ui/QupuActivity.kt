/*
 * Shows one quarter of the guitar score list in a list and opens the detail screen for a tapped
 * score, passing its image ids and title. initView creates the adapter and click handler, and
 * onResume then fills it. The adapter must therefore exist before onResume runs. start() supplies
 * the "index" and "title" extras that both methods read.
 */
package com.lansadex.module_home.ui

import android.content.Context
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.module_home.QuPuDataUtils
import com.lansadex.module_home.databinding.ActivityQupuBinding
import com.lansadex.module_home.databinding.ItemQupuBinding
import com.lansadex.module_qupu.GuitarYuepuEntity
import kotlin.math.ceil

class QupuActivity : BaseActivity<BaseViewModel, ActivityQupuBinding>(ActivityQupuBinding::inflate) {

    override fun initView() {
        initInformationFlowAd(binding.ad)
        changeBarState { it.copy(isLight = true) }
        setRootBarPadding()
        val title = intent.getStringExtra("title") ?: ""
        binding.titleBar.setTitle(title)
        // Each row only binds the score title; the full entity is kept for the click handler.
        adapter = AdapterUtils.createBindingAdapter<GuitarYuepuEntity, ItemQupuBinding> { itemBinding, item ->
            itemBinding.tvTitle.text = item.yuepuTitle
        }
        binding.rv.adapter = adapter
        adapter.setOnClickListener { element ->
            goActivity(QuPuInfoActivity::class.java) {
                // The image ids are converted to an IntArray so they can travel as an Intent
                // extra.
                putExtra("imgs", element.yuepuImgs.toIntArray())
                putExtra("title", element.yuepuTitle)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val index = intent.getIntExtra("index", 0)
        val yuepuDatas = QuPuDataUtils.guitarYuepuDatas
        val size = yuepuDatas.size
        // The score list is split into four pages; "index" selects one of them
        val pageSize = ceil(size / 4.0).toInt()
        // Example: 10 scores gives pageSize ceil(2.5) = 3, so the pages hold 3, 3, 3 and 1 items.
        val pages = yuepuDatas.chunked(pageSize)
        // The selected page replaces the adapter data on every resume, so returning from the
        // detail screen reloads the same page.
        adapter.setNewData(pages[index])
    }

    private lateinit var adapter: BindingRvAdapter<GuitarYuepuEntity, ItemQupuBinding>

    companion object {
        fun start(context: Context, title: String, index: Int) {
            context.goActivity(QupuActivity::class.java) {
                putExtra("index", index)
                putExtra("title", title)
            }
        }
    }
}
