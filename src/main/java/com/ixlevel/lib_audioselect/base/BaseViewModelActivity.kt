/*
 * Activity base that connects a subclass's view binding and view model in onCreate. It inflates
 * the binding and sets it as the content view, then gets the model. It maps the model's loading
 * status to the dialog helpers, and any finishActivityData value to finish(). initView runs last,
 * so subclasses can use both binding and model there.
 */
package com.ixlevel.lib_audioselect.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.ixlevel.lib_audioselect.base.data.LoadingData
import com.ixlevel.lib_audioselect.activity.BaseSelectActivity

/**
 * 不需要viewModel 注解扫描生成
 * 其他的在 这里 onCreate
 */
abstract class BaseViewModelActivity<T : BaseViewModel, B : ViewBinding> : BaseSelectActivity() {
    protected lateinit var binding: B
    protected lateinit var model: T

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
    protected abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // createViewBinding runs before model is assigned, so it must not read model.
        binding = createViewBinding()
        if (binding == null) {
            throw NullPointerException("binding is must not be null")
        }
        setContentView(binding.root)
        model = createViewModel()
        if (model == null) {
            throw NullPointerException("ViewModel is must not be null")
        }
        // Observed with the activity as owner, so updates stop once it is destroyed.
        model.loadingViewData.observe(this) {
            // Other statuses are ignored.
            when (it.status) {
                LoadingData.LOADING_START -> showLoadingDialog(it.loadingTips)
                LoadingData.LOADING_STOP -> hideLoading()
            }
        }

        model.finishActivityData.observe(this){
            finish()
        }
        initView()
    }


}
