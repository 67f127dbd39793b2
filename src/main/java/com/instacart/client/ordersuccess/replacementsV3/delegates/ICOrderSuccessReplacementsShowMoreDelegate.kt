/*
 * Adapter delegate for ICOrderSuccessShowMoreRow items. It inflates the more-items layout into a
 * view holder and on bind shows the row's text.
 */
package com.instacart.client.ordersuccess.replacementsV3.delegates

import android.view.ViewGroup
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.ordersuccess.replacementsV3.ICOrderSuccessShowMoreRow
import com.instacart.client.starmarket.R

internal class ICOrderSuccessReplacementsShowMoreDelegate() : ICAdapterDelegate<ICReplacementsShowMoreViewHolder, ICOrderSuccessShowMoreRow>() {

    override fun isForObject(item: Any): Boolean {
        return item is ICOrderSuccessShowMoreRow
    }

    override fun onBind(holder: ICReplacementsShowMoreViewHolder, model: ICOrderSuccessShowMoreRow, position: Int) {
        holder.apply {
            // The bound row is stored on the holder and replaced on every bind, so a recycled
            // holder always carries the row it currently displays.
            this.model = model
            text.text = model.text
        }
    }

    override fun onCreate(parent: ViewGroup): ICReplacementsShowMoreViewHolder {
        return ICReplacementsShowMoreViewHolder(parent.inflate(R.layout.ic__order_success_replacement_row_more_items))
    }
}
