/*
 * A RecyclerView adapter that keeps its own list of items. The click listener is stored once, and
 * each row's root calls it with the item at the row's current position.
 */
package com.lansadex.lib_base.adapter.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Rows are VB inflated through its generated inflate(LayoutInflater, ViewGroup, boolean); the
 * class is given or read from the subclass's type arguments.
 */
abstract class BindingRvAdapter<T, VB : ViewBinding>(private val bindingClass: Class<VB>? = null) :
    RecyclerView.Adapter<BindingRvAdapter.BindingHolder<VB>>() {

    class BindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    private val data = mutableListOf<T>()
    private var clickListener: ((T) -> Unit)? = null

    abstract fun onBind(binding: VB, item: T, position: Int)

    fun setNewData(list: List<T>) {
        // Copies the items into data, so later changes to the caller's list do not reach the
        // adapter until setNewData runs again.
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: (T) -> Unit) {
        clickListener = listener
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> {
        // Without a given class, the binding type is read from the direct superclass's second type
        // argument. This only works when the subclass names a concrete class there, e.g. class A :
        // BindingRvAdapter<Song, ItemSongBinding>().
        val cls = bindingClass
            ?: (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VB>
        // The static inflate method is looked up by reflection for every new row. attachToParent
        // false leaves adding the row to RecyclerView.
        val inflate = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        val holder = BindingHolder(inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB)
        holder.binding.root.setOnClickListener {
            // The position is read at click time, not bind time, so the item stays right after
            // moves. NO_POSITION, as for a row being removed, is ignored.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) clickListener?.invoke(data[position])
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) {
        onBind(holder.binding, data[position], position)
    }

    override fun getItemCount() = data.size
}
