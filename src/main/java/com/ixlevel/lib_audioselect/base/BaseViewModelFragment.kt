/*
 * Fragment base that builds the binding and view model in onCreateView and ties the model's
 * loading and finish signals to the view's lifecycle. It then calls initView with the root view.
 * initData runs either at once in onCreateView or, with lazy loading, once on the first onResume.
 */
package com.ixlevel.lib_audioselect.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ixlevel.lib_audioselect.base.data.LoadingData

/**
 * 不需要viewModel 注解扫描生成
 * 其他的在 这里 onCreate
 */
abstract class BaseViewModelFragment<T : BaseViewModel, B : ViewBinding> : BaseFragment() {
    protected lateinit var binding: B
    /**
     * Renames the property getter on the JVM so it does not clash with the explicit getModel()
     * below.
     */
    @get:JvmName("model")
    protected lateinit var model: T
    protected fun getModel(): T = model

    /**
     * 创建ViewBinding
     *
     * @return ViewBinding
     */
    protected abstract fun createViewBinding(): B

    /**
     * 创建ViewModel
     *
     * @return ViewModel
     */
    protected abstract fun createViewModel(): T

    /**
     * 初始化一些操作
     *
     */
    protected abstract fun initView(view: View)


    /**
     * 初始化一些数据
     *
     */
    protected abstract fun initData()

    // fragment设置是否用懒加载
    fun isUseLazyLoad(): Boolean {
        // Always true here, so initData is put off until onResume.
        return true
    }

    /**
     * This is a field of the fragment instance, not of its view. So initData runs once per
     * instance, even when the view is recreated.
     */
    private var isFirstLoad = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createViewBinding()
        if (binding == null) {
            throw NullPointerException("binding is must not be null")
        }

        model = createViewModel()
        if (model == null) {
            throw NullPointerException("ViewModel is must not be null")
        }

        // viewLifecycleOwner removes these observers when the view is destroyed. A recreated view
        // registers new ones instead of adding duplicates.
        model.loadingViewData.observe(viewLifecycleOwner) {
            when (it.status) {
                LoadingData.LOADING_START -> showLoadingDialog(it.loadingTips)
                LoadingData.LOADING_STOP -> hideLoading()
            }
        }

        model.finishActivityData.observe(viewLifecycleOwner){
            // activity is null once the fragment is detached, and the call is then skipped.
            activity?.finish()
        }
        initView(binding.root)

        if (!isUseLazyLoad()) {  // 不用懒加载
            initData()
        }
        return binding.root ;
    }

    override fun onResume() {
        super.onResume()
        if (isFirstLoad && isUseLazyLoad()) {
            initData()
            isFirstLoad = false
        }
    }

}
