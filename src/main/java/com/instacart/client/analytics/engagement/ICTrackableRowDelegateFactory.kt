/*
 * Wraps an adapter delegate for one model type so that it renders ICTrackableRow items holding
 * that type.
 */
package com.instacart.client.analytics.engagement

import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICTrackableRowDelegateFactory {
    fun <VH : RecyclerView.ViewHolder, Model : Any> decorate(typeDelegate: ICAdapterDelegate<VH, in Model>): ICAdapterDelegate<*, ICTrackableRow<Model>>
}
