/*
 * Shows music category pages at the top with a dot indicator and embeds OnLineMusicBottomFragment
 * below them. initView hooks the categoryData observer and adds the bottom fragment; initData
 * calls loadMusicCategory, and each emitted list rebuilds the top pager. Category taps go to
 * onListClickListener.
 */
package com.ixlevel.lib_audioselect.fragment

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.ixlevel.lib_audioselect.R
import com.ixlevel.lib_audioselect.adapter.MusicCategoryPagerAdapter
import com.ixlevel.lib_audioselect.base.BaseViewModelFragment
import com.ixlevel.lib_audioselect.databinding.FragmentOnlineMusicLayoutBinding
import com.ixlevel.lib_audioselect.interfaces.OnListClickListener
import com.ixlevel.lib_audioselect.model.AudioViewModel
import com.shineyie.android.oss.entity.MsCategoryItem

class OnLineMusicFragment: BaseViewModelFragment<AudioViewModel,FragmentOnlineMusicLayoutBinding>(){

    private var onLineMusicBottomFragment: OnLineMusicBottomFragment?=null

    //分类点击事件
    var onListClickListener: OnListClickListener<MsCategoryItem>?=null

    override fun createViewModel(): AudioViewModel {
        return AudioViewModel()
    }

    override fun createViewBinding(): FragmentOnlineMusicLayoutBinding {
        return FragmentOnlineMusicLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        setObserver()

        onLineMusicBottomFragment = OnLineMusicBottomFragment()

        // Each initView creates a new bottom fragment and replaces whatever frameContainer already
        // held.
        childFragmentManager.beginTransaction().replace(R.id.frameContainer,
            onLineMusicBottomFragment!!).commit()

    }

    override fun initData() {
        getModel().loadMusicCategory()
    }

    private fun setObserver(){
        getModel().categoryData.observe(viewLifecycleOwner){
            initViewPager(it)
        }
    }

    private fun initViewPager(list:List<MsCategoryItem>){
        // A new adapter is built for each emission. The listener is read at this moment, so
        // setting onListClickListener after the list arrives does not reach the current adapter.
        val adapter = MusicCategoryPagerAdapter(context,list)
        adapter.setOnListClickListener(onListClickListener)
        binding.topCategoryView.adapter = adapter

        // The indicator is reset to match the new adapter; for example, 3 categories give 3 dots
        // with the first one active.
        binding.myIndicatorView.count = adapter.count
        binding.myIndicatorView.currentPosition = 0
        // The dot follows the page shown.
        binding.topCategoryView.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.myIndicatorView.currentPosition = position
            }
        })

    }
}
