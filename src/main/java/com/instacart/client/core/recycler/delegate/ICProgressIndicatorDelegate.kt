/*
 * Shows a loading row and calls the model's callback on each bind, so a list can react when its
 * progress row is bound. INDICATOR is a model with an empty callback.
 */
package com.instacart.client.core.recycler.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R

class ICProgressIndicatorDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    companion object {
        val INDICATOR = RenderModel {}
    }

    data class RenderModel(val onViewShown: () -> Unit)

    /**
     * Matches any RenderModel, not only INDICATOR.
     */
    override fun isForObject(item: Any) = item is RenderModel

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as ViewHolder
        item as RenderModel
        // This runs on every bind, so a row that is rebound, for example after scrolling, calls
        // the callback again.
        item.onViewShown()
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ic__core_loading))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
