/*
 * Recycler delegate for ICErrorRenderModel items. It claims only that type, inflates the core
 * error row and wraps it in an ICErrorView. Each bind calls showError with the item's retry
 * action. This re-arms the one-shot retry listener, and since retryAction is never null, the
 * button is always visible.
 */
package com.instacart.client.ui.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R

class ICErrorViewAdapterDelegate : ICAdapterDelegate<ICErrorViewAdapterDelegate.ViewHolder, ICErrorRenderModel>() {

    override fun isForObject(item: Any): Boolean {
        return item is ICErrorRenderModel
    }

    override fun onBind(holder: ViewHolder, item: ICErrorRenderModel, position: Int) {
        holder.errorView.showError(item.retryAction)
    }

    override fun onCreate(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ic__core_row_error))
    }

    class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val errorView: ICErrorView = ICErrorView(rootView)
    }
}
