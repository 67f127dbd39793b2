/*
 * Wraps an existing adapter delegate and forwards every call to it unchanged. Callers can add
 * extra work after a view is created and after a plain three-argument bind. decorate is the entry
 * point: with its default no-op callbacks, the wrapper behaves exactly like the delegate it wraps.
 */
package com.instacart.client.ui.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer

class ICInterceptorDelegateFactory {

  class Delegate<VH : RecyclerView.ViewHolder, Model>(
      private val delegate: ICAdapterDelegate<VH, Model>,
      private val onCreate: (view: View) -> Unit,
      private val onBind: (model: Model, view: View) -> Unit,
  ) : ICAdapterDelegate<VH, Model>() {
    override val spanCount: Int? get() = delegate.spanCount

    override fun isForObject(item: Any): Boolean = delegate.isForObject(item)

    override fun itemDiffer(): ICDiffer<*>? = delegate.itemDiffer()

    /**
     * The payload overload only forwards; the onBind callback is not run on this path.
     */
    override fun onBind(holder: VH, model: Model, position: Int, payloads: List<Any>) {
      delegate.onBind(holder, model, position, payloads)
    }

    override fun onCreate(parent: ViewGroup): VH {
      // The callback runs after the wrapped delegate has built the holder and receives that
      // holder's item view.
      return delegate.onCreate(parent).also { holder -> this.onCreate.invoke(holder.itemView) }
    }

    override fun onRemoveTransientState(holder: VH) {
      delegate.onRemoveTransientState(holder)
    }

    override fun shouldCountForAccessibility(): Boolean = delegate.shouldCountForAccessibility()

    override fun spanSize(o: Model): Int = delegate.spanSize(o)

    override fun tag(holder: VH): String = delegate.tag(holder)

    override fun onBind(holder: VH, model: Model, position: Int) {
      // The wrapped delegate binds first, so the callback sees a view that already shows the
      // model.
      delegate.onBind(holder, model, position)
      onBind.invoke(model, holder.itemView)
    }
  }

  companion object {
    /**
     * Returns an [ICAdapterDelegate] where we can provide function to be invoked when [onCreate] or [onBind] functions invoked.
     */
    fun <VH : RecyclerView.ViewHolder, Model> decorate(
        delegate: ICAdapterDelegate<VH, Model>,
        onCreate: (view: View) -> Unit = {},
        onBind: (model: Model, view: View) -> Unit = { _, _ -> },
    ): ICAdapterDelegate<VH, Model> {
      // The result is typed as the plain delegate, so callers can use it anywhere the original
      // delegate fits.
      return Delegate(
          delegate = delegate,
          onCreate = onCreate,
          onBind = onBind
      )
    }
  }
}
