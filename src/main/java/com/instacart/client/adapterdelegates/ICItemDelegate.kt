/*
 * Adapts a factory of view instances to a RecyclerView adapter delegate. onCreate builds arguments
 * from the parent, calls create, and wraps the result in ViewHolder. Bind, recycle and
 * transient-state calls are then forwarded to that instance. Holders passed back are cast to
 * ViewHolder, so this delegate must only receive holders it created itself.
 */
package com.instacart.client.adapterdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.ICAdapterDelegate

abstract class ICItemDelegate<ModelT> : ICAdapterDelegate<RecyclerView.ViewHolder, ModelT>() {
  class ViewHolder<ModelT>(val instance: ICViewInstance<ModelT>) : RecyclerView.ViewHolder(instance.view)

  abstract fun create(arguments: ICViewArguments): ICViewInstance<ModelT>

  open fun tag(): String? = null

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return ViewHolder(create(ICViewArguments(parent.context, parent)))
  }

  @Suppress("UNCHECKED_CAST")
  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    (holder as ViewHolder<ModelT>).instance.onViewRecycled?.invoke()
  }

  @Suppress("UNCHECKED_CAST")
  override fun onRemoveTransientState(holder: RecyclerView.ViewHolder) {
    (holder as ViewHolder<ModelT>).instance.onRemoveTransientState?.invoke()
  }

  @Suppress("UNCHECKED_CAST")
  override fun onBind(holder: RecyclerView.ViewHolder, model: ModelT, position: Int, payloads: List<Any>) {
    holder as ViewHolder<ModelT>
    holder.instance.bind(model)
  }

  /**
   * A non-null tag() from a subclass replaces the base tag; null falls back to super.
   */
  override fun tag(holder: RecyclerView.ViewHolder): String {
    return tag() ?: super.tag(holder)
  }
}
