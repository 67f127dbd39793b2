/*
 * Shows one delivery option row with its time, price and an optional block of formatted extra
 * information inside a RecyclerView. isForObject claims only RenderModel items, onCreate inflates
 * the row layout into a Holder, and onBind copies the model's fields onto that holder's views.
 * Actions fired from links in the formatted text are passed back through the model's onAction
 * callback.
 */
package com.instacart.client.retailerinfo.delegate

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.api.modules.text.isNotEmpty
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.toCharSequence
import com.instacart.client.starmarket.R

class ICDeliveryOptionAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    /**
     * onAction is handed to toCharSequence as the actionHandler, so a tap on an action in
     * additionalInformation reaches whoever built this model.
     */
    data class RenderModel(
        val time: String,
        val price: String,
        val additionalInformation: ICFormattedText,
        val onAction: (ICAction) -> Unit
    )

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = itemView.findViewById(R.id.ic__delivery_option_time)
        val price: TextView = itemView.findViewById(R.id.ic__delivery_option_price)
        val additionalInfo: TextView = itemView.findViewById(R.id.ic__delivery_option_information)

        init {
            // This is set once per holder, when the view is created. Without it, links in the
            // information text would be drawn but would not respond to taps.
            additionalInfo.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__delivery_option))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
        // These casts depend on isForObject having accepted only RenderModel and on onCreate
        // having returned a Holder. Any other pairing throws ClassCastException.
        holder as Holder
        model as RenderModel
        holder.time.text = model.time
        holder.price.text = model.price
        // GONE removes the view from layout when there is no information. The text is still
        // assigned below, so a recycled holder never keeps an earlier row's text.
        holder.additionalInfo.visibility = if (model.additionalInformation.isNotEmpty()) View.VISIBLE else View.GONE
        holder.additionalInfo.text = model.additionalInformation.toCharSequence(holder.context, actionHandler = model.onAction)
    }
}
