/*
 * Shows a checkout error row in a RecyclerView. Items that are this delegate's RenderModel get the
 * error layout inflated into a Holder. On bind, the model's text fills the TextView and the button
 * is wired to the model's onClick callback.
 */
package com.instacart.client.checkout.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICCheckoutErrorAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__checkout_error))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // Both casts rely on the adapter sending this delegate only holders it created and items
        // that passed isForObject.
        val viewHolder = holder as Holder
        val renderModel = item as RenderModel

        viewHolder.text.text = renderModel.text
        // The listener is replaced on every bind, so a recycled holder invokes the current item's
        // callback.
        viewHolder.button.setOnClickListener(renderModel.functions.onClick)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = itemView.findViewById(R.id.ic__checkout_error_text)
        val button: Button = itemView.findViewById(R.id.ic__checkout_error_button)

        init {
            // Button styling runs once per holder at creation, not on each bind.
            ICAppStyleManager.styleTextAction(button, true)
        }
    }

    data class RenderModel(
        override val id: String,
        val text: String?,
        val functions: Functions
    ) : ICIdentifiable

    class Functions(
        val onClick: () -> Unit
    ) : ICIdentical()
}
