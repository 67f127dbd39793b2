/*
 * Shows a single primary action button in a recycler list. isForObject claims items of its own
 * RenderModel, and onCreate inflates the button layout into a ViewHolder. onBind then copies the
 * label and click callback onto that button, so it needs a holder made by onCreate.
 */
package com.instacart.client.checkout.v3.deliverypromo

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R

class ICDeliveryPromoPrimaryActionAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onBind(holder: RecyclerView.ViewHolder, modelObj: Any, position: Int) {
        // Both casts rely on the adapter pairing accepted items with holders from onCreate. Any
        // other pairing throws ClassCastException.
        holder as ViewHolder
        val model = modelObj as RenderModel

        holder.primaryButton.apply {
            text = model.label
            setOnClickListener(model.primaryActionClicked)
        }
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ICViewGroups.inflate(parent, R.layout.ic__delivery_promo_primary_action))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The button is looked up once per holder, so each rebind reuses it.
         */
        val primaryButton: ICTextView = itemView.findViewById(R.id.ic__delivery_promo_primary_button)
    }

    /**
     * Because the model holds a lambda, two models with the same label are equal only if they
     * share the same callback instance.
     */
    data class RenderModel(
        val label: String,
        val primaryActionClicked: () -> Unit,
    )
}
