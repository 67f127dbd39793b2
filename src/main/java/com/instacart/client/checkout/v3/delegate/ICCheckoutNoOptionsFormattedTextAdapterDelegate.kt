/*
 * Renders a list of formatted text lines as one TextView row. onBind joins
 * RenderModel.formattedLines with newlines through setFormattedTexts and sends actions from the
 * text to the model's onAction callback. The Holder finds the TextView once and enables link
 * movement on it. itemDiffer returns ICIdentifiableDiffer, which is why RenderModel implements
 * ICIdentifiable through its id.
 */
package com.instacart.client.checkout.v3.delegate

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.span.setFormattedTexts
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

internal class ICCheckoutNoOptionsFormattedTextAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun itemDiffer(): ICDiffer<RenderModel>? = ICIdentifiableDiffer

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, index: Int) {
        holder as Holder
        item as RenderModel

        // The whole text is rebuilt from formattedLines on each bind, so a recycled holder does
        // not keep the previous item's lines.
        holder.text.setFormattedTexts(
            formattedTexts = item.formattedLines,
            separator = "\n",
            trim = false,
            semanticColors = true,
            actionHandler = item.onAction
        )
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate<View>(R.layout.ic__checkout_no_options_formatted_text)
        return Holder(view)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val text = itemView.findViewById<TextView>(R.id.ic__checkout_formatted_text)

        /**
         * LinkMovementMethod lets clickable spans in the TextView react to taps. It is set once
         * per holder here rather than on every bind.
         */
        init {
            text.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * As a data class, equality also compares the onAction lambda. Two models with equal text but
     * different lambda instances are therefore not equal.
     */
    data class RenderModel(
        override val id: String,
        val formattedLines: List<ICFormattedText>,
        val onAction: (action: ICAction) -> Unit
    ) : ICIdentifiable
}
