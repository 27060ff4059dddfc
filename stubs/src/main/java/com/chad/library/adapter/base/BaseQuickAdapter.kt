// Stands in for BaseRecyclerViewAdapterHelper 3.x (com.github.CymChad, JitPack only): BaseQuickAdapter,
// with the members this project calls.
package com.chad.library.adapter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.ParameterizedType

abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: arrayListOf()

    private var onItemClickListener: OnItemClickListener? = null

    protected abstract fun convert(holder: VH, item: T)

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    open fun setList(list: Collection<T>?) {
        val copy = if (list == null) emptyList() else ArrayList(list)
        data.clear()
        data.addAll(copy)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = createBaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))
        holder.itemView.setOnClickListener { v ->
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(this, v, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // In this stub a position is the data index itself, since there are no header, footer,
        // empty or load-more rows. The library offsets by its header count.
        convert(holder, data[position])
    }

    /** Builds the holder class named by the subclass's second type argument, as the library does. */
    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH {
        var type: Class<*>? = javaClass
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType && generic.rawType == BaseQuickAdapter::class.java) {
                val arg = generic.actualTypeArguments[1]
                val cls = (if (arg is ParameterizedType) arg.rawType else arg) as Class<*>
                return cls.getDeclaredConstructor(View::class.java).newInstance(view) as VH
            }
            type = type.superclass
        }
        return BaseViewHolder(view) as VH
    }
}
