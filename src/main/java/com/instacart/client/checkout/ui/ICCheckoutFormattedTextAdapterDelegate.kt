/*
 * Binds an ICFormattedText into a TextView in a checkout list row. Actions raised from the text go
 * to the model's optional onAction callback. The same callback goes to an accessibility action
 * proxy. The holder captures the TextView's original movement method at creation and passes it to
 * the proxy on every bind. Text size comes from the model on each bind.
 */
package com.instacart.client.checkout.ui

import android.text.method.MovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.a11y.createA11yActionProxy
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICCheckoutFormattedTextAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__checkout_formatted_text))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        val viewHolder = holder as Holder
        val renderModel = item as RenderModel

        // onAction is nullable, so with the default Functions any action from the text is dropped
        // by the safe call.
        viewHolder.text.setFormattedText(renderModel.text) { action ->
            renderModel.functions.onAction?.invoke(action)
        }

        // Gets the movement method recorded in Holder, not the TextView's current one, so every
        // bind passes the layout's original value.
        viewHolder.text.createA11yActionProxy(renderModel.text, viewHolder.defaultMovementMethod) {
            renderModel.functions.onAction?.invoke(it)
        }

        // The textSize setter reads the value as sp, for example 14 sp by default. Setting it on
        // every bind keeps a recycled holder from keeping a previous item's size.
        viewHolder.text.textSize = renderModel.textSizeSp
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = itemView.findViewById(R.id.ic__checkout_formatted_text)
        /**
         * Read in the constructor right after lookup, before any bind has touched the view.
         */
        val defaultMovementMethod: MovementMethod? = text.movementMethod
    }

    data class RenderModel(
        override val id: String,
        val text: ICFormattedText,
        val textSizeSp: Float = 14f,
        val functions: Functions = Functions()
    ) : ICIdentifiable

    /**
     * A null onAction is the default, meaning the row's text actions have no handler.
     */
    class Functions(
        val onAction: ((ICAction) -> Unit)? = null
    ) : ICIdentical()
}
