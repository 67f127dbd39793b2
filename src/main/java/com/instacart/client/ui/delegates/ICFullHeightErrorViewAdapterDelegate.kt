/*
 * Renders a full-height error row with a retry action. Every inflated view is kept by weak
 * reference, so changing minHeight resizes rows that already exist, while new rows take the
 * current value when they are created.
 */
package com.instacart.client.ui.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import java.lang.ref.WeakReference
import kotlin.properties.Delegates

class ICFullHeightErrorViewAdapterDelegate :
    ICAdapterDelegate<ICFullHeightErrorViewAdapterDelegate.ViewHolder, ICErrorRenderModel>() {

  // Changing the height updates every view created so far that is still alive.
  var minHeight: Int by Delegates.observable(0) { _, oldValue, newValue ->
    if (oldValue != newValue) {
      // References whose views were already collected return null and are skipped.
      items.forEach { it.get()?.minimumHeight = newValue }
    }
  }

  /**
   * Weak references let views that are no longer used be garbage collected.
   */
  private val items: MutableList<WeakReference<View>> = mutableListOf()

  override fun isForObject(item: Any): Boolean = item is ICErrorRenderModel

  override fun onCreate(parent: ViewGroup): ViewHolder {
    val itemView = parent.inflate<View>(R.layout.ic__core_row_error)
    items += WeakReference(itemView)
    // The observer only reaches views already in the list, so each new view copies the current
    // value here.
    itemView.minimumHeight = minHeight
    return ViewHolder(itemView)
  }

  override fun onBind(holder: ViewHolder, model: ICErrorRenderModel, position: Int) {
    // The retry action is set again on every bind, because a recycled holder may show a different
    // model.
    holder.errorView.showError(model.retryAction)
  }

  class ViewHolder(
      view: View
  ) : RecyclerView.ViewHolder(view) {
    val errorView = ICErrorView(view)
  }
}
