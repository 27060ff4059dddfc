/*
 * Builds a BindingRvAdapter from a lambda. The reified VB supplies the binding class, so no
 * type-argument reflection is needed, and the row position is dropped.
 */
package com.lansadex.lib_base.adapter

import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter

object AdapterUtils {

    inline fun <T, reified VB : ViewBinding> createBindingAdapter(crossinline onBind: (VB, T) -> Unit): BindingRvAdapter<T, VB> =
        object : BindingRvAdapter<T, VB>(VB::class.java) {
            override fun onBind(binding: VB, item: T, position: Int) = onBind(binding, item)
        }
}
