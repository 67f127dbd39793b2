/*
 * Adapter delegate that shows an express placement call-to-action card in a RecyclerView list.
 * Items of type RenderModel are routed here; onCreate inflates a layout whose root must be an
 * ICCheckoutExpressPlacementView, and onBind hands that view the placement and click handler. Each
 * bind also fires an optional "shown" callback, so any tracking it drives runs once for every bind
 * rather than once for each item.
 */
package com.instacart.client.checkout.v3.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.checkout.v3.placements.ICExpressPlacementCta
import com.instacart.client.checkout.v3.placements.ICCheckoutExpressPlacementView
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils

class ICCheckoutExpressPlacementAdapterDelegate :
    ICAdapterDelegate<ICCheckoutExpressPlacementAdapterDelegate.Holder, ICCheckoutExpressPlacementAdapterDelegate.RenderModel>() {

    override fun isForObject(item: Any) = item is RenderModel

    override fun onCreate(parent: ViewGroup): Holder {
        return Holder(parent.inflate(R.layout.ic__checkout_express_placement, false))
    }

    override fun onBind(holder: Holder, model: RenderModel, position: Int) {
        // Runs on every bind, including rebinds of the same item after scrolling or list updates;
        // null means the caller wants no notification.
        model.functions.onShowPlacement?.invoke()
        (holder.itemView as ICCheckoutExpressPlacementView).setState(model.placement, model.functions.onClick)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            val padding = ILDisplayUtils.dpToPx(16)
            // The cast assumes the inflated root carries margin-capable layout params; setting
            // 16dp left and right margins once here insets the card from the list edges for the
            // holder's whole life.
            val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(padding, 0, padding, 0)
        }
    }

    data class RenderModel(
        override val id: String,
        val placement: ICExpressPlacementCta,
        val functions: Functions
    ) : ICIdentifiable

    class Functions(
        val onClick: () -> Unit,
        val onShowPlacement: (() -> Unit)?
    ) : ICIdentical()
}
