/*
 * Hosts two pages, the recommended online list and the common-use list, beneath a pair of tab
 * headers. initViewPager creates both fragments and hands them to a CommPagerAdapter on the child
 * fragment manager. onClick restyles the headers and jumps the pager to the matching page without
 * animation. The header styling changes only through these taps.
 */
package com.ixlevel.lib_audioselect.fragment

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.ixlevel.lib_audioselect.R
import com.ixlevel.lib_audioselect.adapter.CommPagerAdapter
import com.ixlevel.lib_audioselect.base.BaseViewModelFragment
import com.ixlevel.lib_audioselect.databinding.FragmentMusicBottomContainerBinding
import com.ixlevel.lib_audioselect.model.AudioViewModel

/**
 *  在线音乐底部Fragment（包括推荐使用两个Fragment）
 */
class OnLineMusicBottomFragment: BaseViewModelFragment<AudioViewModel,FragmentMusicBottomContainerBinding>(),
    View.OnClickListener
     {

    // Both are set in initViewPager to the instances given to the pager, and stay null before
    // initView runs.
    var onLineMusicListFragment:OnLineMusicListFragment?=null
    var commonUseOnLineMusicFragment:CommonUseOnLineMusicFragment?=null


    override fun createViewModel(): AudioViewModel {
        return AudioViewModel()
    }

    override fun createViewBinding(): FragmentMusicBottomContainerBinding {
        return FragmentMusicBottomContainerBinding.inflate(layoutInflater);
    }

    override fun initView(view: View) {
        binding.recommendContainer.setOnClickListener(this)
        binding.useContainer.setOnClickListener(this)
        initViewPager()
    }

    override fun initData() {

    }

    private fun initViewPager(){

        val fragmentList = ArrayList<Fragment>()
        onLineMusicListFragment = OnLineMusicListFragment.newInstance(-1,true)
        commonUseOnLineMusicFragment = CommonUseOnLineMusicFragment()

        // The order added here, recommended first and common use second, fixes indices 0 and 1,
        // which onClick selects.
        fragmentList.add(onLineMusicListFragment!!)
        fragmentList.add(commonUseOnLineMusicFragment!!)

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches RESUMED; the
        // other is held at STARTED.
        val commPagerAdapter = CommPagerAdapter(fragmentList,childFragmentManager,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

        binding.viewPager.adapter = commPagerAdapter
    }

    override fun onClick(view: View) {
        when(view.id){
            // Each branch sets both labels and both underlines, so the two headers end in opposite
            // states whatever they were before; the unselected label gets the fixed non-white
            // color.
            R.id.recommendContainer ->{
                binding.tvRecommend.setTextColor(Color.WHITE)
                binding.tvUse.setTextColor(Color.parseColor("#9f9f9f"))
                binding.recommendLine.visibility = View.VISIBLE
                binding.useLine.visibility = View.GONE
                // Passing false switches pages without the smooth scroll.
                binding.viewPager.setCurrentItem(0,false)
            }
            R.id.useContainer ->{
                binding.tvUse.setTextColor(Color.WHITE)
                binding.tvRecommend.setTextColor(Color.parseColor("#9f9f9f"))
                binding.recommendLine.visibility = View.GONE
                binding.useLine.visibility = View.VISIBLE
                binding.viewPager.setCurrentItem(1,false)
            }
        }
    }
}
