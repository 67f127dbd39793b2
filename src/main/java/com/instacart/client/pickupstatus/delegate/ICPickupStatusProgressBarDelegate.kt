/*
 * Shows a pickup progress bar row. isForObject accepts ICPickupStatusProgressBar items. The
 * delegate inflates a layout containing ICPickupStatusProgressBarView and, on each bind, passes
 * the whole item to that view's render method.
 */
package com.instacart.client.pickupstatus.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.pickup.status.ICPickupStatusProgressBar
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.pickupstatus.view.ICPickupStatusProgressBarView
import com.instacart.client.starmarket.R

internal class ICPickupStatusProgressBarDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val view: ICPickupStatusProgressBarView = itemView.findViewById(R.id.ic__progress_bar)
    }

    override fun isForObject(item: Any): Boolean = item is ICPickupStatusProgressBar

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__pickup_status_progress_bar))
    }

    /**
     * This overrides the payload overload, but the payloads are ignored. Every bind, partial or
     * full, renders the complete item again.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int, payloads: List<Any>) {
        holder as Holder
        item as ICPickupStatusProgressBar
        holder.view.render(item)
    }
}
