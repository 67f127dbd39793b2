/*
 * Shows a delivery disclaimer row in a RecyclerView from a render model that holds an id and
 * formatted text. The delegate claims only its own RenderModel and inflates the disclaimer layout
 * into a holder with one text view. On bind, it passes the formatted text to setFormattedText on
 * that view.
 */
package com.instacart.client.checkout.v3.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICCheckoutDeliveryDisclaimerAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    data class RenderModel(
        override val id: String,
        val text: ICFormattedText
    ) : ICIdentifiable

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = itemView.findViewById(R.id.ic__checkout_delivery_disclaimer)
    }

    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(parent.inflate(R.layout.ic__checkout_delivery_disclaimer, false))

    override fun onBind(
        holder: RecyclerView.ViewHolder,
        item: Any,
        position: Int,
    ) {
        // The casts rely on isForObject having matched this item; any other holder or item type
        // throws ClassCastException.
        holder as Holder
        item as RenderModel
        holder.text.setFormattedText(item.text)
    }
}
