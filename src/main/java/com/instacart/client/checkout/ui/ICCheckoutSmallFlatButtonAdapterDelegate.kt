/*
 * Shows a row with a small flat button that has text, gravity, an optional trailing icon and a
 * click handler. onCreate inflates the layout and Holder finds the button once, then onBind writes
 * the model's values onto it for each position.
 */
package com.instacart.client.checkout.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.getDrawableCompatTintInt
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils

class ICCheckoutSmallFlatButtonAdapterDelegate :
    ICAdapterDelegate<ICCheckoutSmallFlatButtonAdapterDelegate.Holder, ICCheckoutSmallFlatButtonAdapterDelegate.RenderModel>() {
    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): Holder {
        return Holder(parent.inflate(R.layout.ic__checkout_flat_button_small))
    }

    /**
     * The layout params are cast to FrameLayout.LayoutParams, so the bind throws unless the
     * button's parent is a FrameLayout; gravity is set on those params in place.
     */
    override fun onBind(holder: Holder, model: RenderModel, position: Int) {
        holder.button.text = model.text

        (holder.button.layoutParams as FrameLayout.LayoutParams).gravity = model.gravity

        // The icon goes in the right slot, and a null iconRes passes null, which removes any icon
        // set by an earlier bind.
        holder.button.setCompoundDrawables(
            null,
            null,
            model.iconRes?.let { res ->
                val color = ICAppStylingConfigProvider.getStyle(holder.button.context).primaryActionColor
                // setCompoundDrawables draws with the drawable's own bounds, so a 24 dp square is
                // set here.
                val size = ILDisplayUtils.dpToPx(24)
                holder.button.context.getDrawableCompatTintInt(res, color).apply { setBounds(0, 0, size, size) }
            },
            null
        )

        holder.button.setOnClickListener(model.functions.onClick)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val button: Button = itemView.findViewById(R.id.ic__checkout_flat_button)
    }

    /**
     * iconRes has no default, so callers must pass it, even as null.
     */
    data class RenderModel(
        override val id: String,
        val text: String = "",
        val gravity: Int = Gravity.START,
        @DrawableRes val iconRes: Int?,
        val functions: Functions = Functions()
    ) : ICIdentifiable

    class Functions(
        val onClick: (() -> Unit)? = null
    ) : ICIdentical()
}
