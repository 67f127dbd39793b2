/*
 * Adapter delegate that claims selectable render models whose code matches, inflates the given
 * layout for them and passes each bound item straight to the inflated view. The root of that
 * layout must implement ICBindableView, because onBind casts the view to it.
 */
package com.instacart.client.express.modules

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSelectableRenderModel
import com.instacart.client.ui.delegates.ICBindableView
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICSelectableViewDelegate(
    val code: Int,
    @LayoutRes val layoutResId: Int,
    val viewDecorator: ((view: View) -> Unit)? = null
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun isForObject(item: Any): Boolean {
    // Only the code is compared, so two delegates built with the same code would both match the
    // same items.
    return item is ICSelectableRenderModel<*, *> && item.code == code
  }

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    @Suppress("UNCHECKED_CAST")
    val view = (holder as ILSimpleViewHolder<*>).view as ICBindableView<Any>
    view.bind(item)
  }

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    val view = parent.inflate<View>(layoutResId)
    viewDecorator?.invoke(view)
    return ILSimpleViewHolder(view)
  }
}
