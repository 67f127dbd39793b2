/*
 * Adapter delegate that shows an express placement as a checkable row in a RecyclerView list.
 * Items of type RenderModel are routed here; onCreate inflates a layout whose root must be an
 * ICCheckoutExpressPlacementCheckboxView and applies fixed side margins once, and onBind passes
 * that view the placement, its checked state and the click handler. The checked state comes only
 * from the model, so a tap changes what is shown only once the caller supplies a new model with
 * isChecked flipped.
 */
package com.instacart.client.checkout.v3.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.checkout.v3.placements.ICExpressPlacement
import com.instacart.client.checkout.v3.placements.ICCheckoutExpressPlacementCheckboxView
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils

class ICCheckoutExpressPlacementCheckboxAdapterDelegate :
    ICAdapterDelegate<ICCheckoutExpressPlacementCheckboxAdapterDelegate.Holder, ICCheckoutExpressPlacementCheckboxAdapterDelegate.RenderModel>() {

    override fun isForObject(item: Any) = item is RenderModel

    override fun onCreate(parent: ViewGroup): Holder {
        return Holder(parent.inflate(R.layout.ic__checkout_express_placement_checkbox, false))
    }

    /**
     * The cast requires the layout root to be an ICCheckoutExpressPlacementCheckboxView; the view
     * receives isChecked on every bind.
     */
    override fun onBind(holder: Holder, model: RenderModel, position: Int) {
        (holder.itemView as ICCheckoutExpressPlacementCheckboxView).setState(model.placement, model.isChecked, model.functions.onClick)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            val padding = ILDisplayUtils.dpToPx(16)
            // Relies on the inflated root having margin-capable layout params; the 16dp left and
            // right margins are set once, when the holder is created.
            val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(padding, 0, padding, 0)
        }
    }

    data class RenderModel(
        override val id: String,
        val placement: ICExpressPlacement,
        val isChecked: Boolean,
        val functions: Functions
    ) : ICIdentifiable

    class Functions(val onClick: () -> Unit) : ICIdentical()
}
