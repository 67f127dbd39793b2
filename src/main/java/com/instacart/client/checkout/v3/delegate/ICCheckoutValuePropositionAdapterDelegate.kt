/*
 * Shows one value-proposition line: a text view with an optional icon at its start. The adapter
 * routes RenderModel items here, onCreate inflates the line layout, and onBind writes the text and
 * icon into the holder's view.
 */
package com.instacart.client.checkout.v3.delegate

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICCheckoutValuePropositionAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__checkout_value_proposition_line))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as Holder
        item as RenderModel
        holder.text.run {
            text = item.text
            // The relative variant puts the icon at the start edge, which is the right side in
            // right-to-left layouts. The drawable must already have its bounds set, because this
            // call does not size it. A null icon removes the start drawable from a recycled view.
            setCompoundDrawablesRelative(
                item.icon,
                null,
                null,
                null
            )
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val text: AppCompatTextView = itemView.findViewById(R.id.ic__checkout_value_proposition_line)
    }

    /**
     * text is a CharSequence so styled spans reach the view unchanged.
     */
    data class RenderModel(
        override val id: String,
        val text: CharSequence,
        val icon: Drawable?,
    ) : ICIdentifiable
}
