/*
 * Provides a generic recycler adapter delegate. It inflates a layout whose root view implements
 * ICBindableView and passes each matching item to that view's bind method. Items are matched by a
 * predicate, or by class assignability in the secondary constructors. An optional decorator can
 * adjust each new view once, right after inflation.
 */
package com.instacart.client.ui.delegates

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder
import kotlin.reflect.KClass

/**
 * Ties [layoutResId] to a view that [bind]'s to [MODEL]
 */
class ICBindableViewDelegate<MODEL>(
    private val predicate: (Any) -> Boolean,
    @param:LayoutRes private val layoutResId: Int,
    private val viewDecorator: ((View) -> Unit)? = null
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    /**
     * Unchecked cast: MODEL is not verified against modelClass, and this constructor sets no
     * decorator.
     */
    constructor(modelClass: KClass<*>, @LayoutRes layoutResId: Int) : this(modelClass.java as Class<MODEL>, layoutResId, null)
    constructor(modelClass: Class<MODEL>, @LayoutRes layoutResId: Int, viewDecorator: ((View) -> Unit)?) : this(
        predicate = { modelClass.isAssignableFrom(it.javaClass) },
        layoutResId = layoutResId,
        viewDecorator = viewDecorator,
    )

    override fun isForObject(item: Any): Boolean = predicate(item)

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // This cast relies on the holder having been created by onCreate below.
        val bindView = (holder as ILSimpleViewHolder<ICBindableView<Any>>)
        bindView.view.bind(item)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = parent.inflate<View>(layoutResId)
        viewDecorator?.invoke(itemView)
        // Throws ClassCastException if the layout's root view does not implement ICBindableView.
        return ILSimpleViewHolder<ICBindableView<Any>>(itemView as ICBindableView<Any>)
    }
}
