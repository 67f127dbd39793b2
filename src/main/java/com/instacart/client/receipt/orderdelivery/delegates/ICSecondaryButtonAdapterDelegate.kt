/*
 * Renders a secondary-style button row whose label and tap action come from a RenderModel:
 * onCreate inflates the container layout, Holder finds the button once, and onBind sets the label
 * and replaces the click listener on every bind so a recycled row runs the current model's onTap.
 */
package com.instacart.client.receipt.orderdelivery.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.snacks.button.SecondaryButton

class ICSecondaryButtonAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__receipt_secondary_button_container_row))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as Holder
        item as RenderModel
        holder.button.setText(item.label)
        holder.button.setOnClickListener { item.onTap() }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val button: SecondaryButton = itemView.findViewById(R.id.button)
    }

    /**
     * onTap is a lambda, so data class equality compares it by reference; two models with the same
     * id and label but different lambda instances are unequal.
     */
    data class RenderModel(override val id: String, val label: CharSequence, val onTap: () -> Unit) : ICIdentifiable, ICUsesCustomPayload
}
