/*
 * Adapter delegate that shows a flat text button in a RecyclerView list, with configurable
 * alignment and an optional trailing icon. Items of type RenderModel are routed here; onCreate
 * inflates the layout and caches the button, and onBind sets the text, the gravity within its
 * parent, the tinted icon and the click handler. Every property is reassigned on each bind, so a
 * recycled holder keeps nothing from a previous model.
 */
package com.instacart.client.checkout.v3.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils

class ICCheckoutFlatButtonAdapterDelegate :
    ICAdapterDelegate<ICCheckoutFlatButtonAdapterDelegate.Holder, ICCheckoutFlatButtonAdapterDelegate.RenderModel>() {

    override fun isForObject(item: Any) = item is RenderModel

    override fun onCreate(parent: ViewGroup): Holder {
        return Holder(parent.inflate(R.layout.ic__checkout_flat_button, false))
    }

    override fun onBind(holder: Holder, model: RenderModel, position: Int) {
        holder.button.setText(model.text)
        (holder.button.layoutParams as FrameLayout.LayoutParams).gravity = model.gravity
        // The icon goes in the right-hand slot; a null iconRes passes null, which also clears any
        // icon left over from a recycled holder.
        holder.button.setCompoundDrawables(null, null, model.iconRes?.let { icon ->
            val context = holder.button.context
            // The icon is tinted with the app style's primary action color, so it follows the
            // configured theme, not the drawable's own color.
            val color = ICAppStylingConfigProvider.getStyle(context).primaryActionColor
            val size = ILDisplayUtils.dpToPx(24)
            ICContexts.getDrawableCompatTintInt(context, icon, color).apply {
                // setCompoundDrawables draws nothing unless bounds are set, so the drawable is
                // sized here to a 24dp square converted to pixels.
                setBounds(0, 0, size, size)
            }
        }, null)
        holder.button.setOnClickListener(model.functions.onClick)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val button: Button = itemView.findViewById(R.id.ic__checkout_flat_button)
    }

    data class RenderModel(
        override val id: String,
        val text: String,
        val gravity: Int,
        val iconRes: Int?,
        val functions: Functions
    ) : ICIdentifiable

    class Functions(val onClick: () -> Unit) : ICIdentical()
}
