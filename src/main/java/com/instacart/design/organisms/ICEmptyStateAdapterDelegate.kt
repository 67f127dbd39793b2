/*
 * Binds EmptyState items in a delegating RecyclerView adapter. Each new row is an EmptyStateView
 * that fills the parent's width and wraps its content height, and binding hands the model to that
 * view's setConfiguration.
 */
package com.instacart.design.organisms

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.core.recycler.ICAdapterDelegate

class ICEmptyStateAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is EmptyState
    }

    /**
     * Both casts assume the holder was built by onCreate here and the model passed isForObject;
     * anything else throws ClassCastException.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
        (holder as ViewHolder).emptyStateView.setConfiguration(model as EmptyState)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            EmptyStateView(parent.context)
                .also {
                    it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
        )
    }

    internal class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val emptyStateView = view as EmptyStateView
    }
}
