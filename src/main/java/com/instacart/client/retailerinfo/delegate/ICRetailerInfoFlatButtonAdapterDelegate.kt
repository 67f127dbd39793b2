/*
 * Renders a flat, all-caps text button with a trailing down-arrow icon, where both the arrow and
 * the text take the app's primary action color. The styling depends on no model, so it runs once
 * per Holder in init. onBind only sets the text and a click listener. The listener passes the
 * model's serviceOptionsStateId to its onClick callback.
 */
package com.instacart.client.retailerinfo.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.core.context
import com.instacart.client.core.getDrawableCompatTintInt
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils

class ICRetailerInfoFlatButtonAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    /**
     * A null text gives an empty button label.
     */
    data class RenderModel(
        val text: String?,
        val serviceOptionsStateId: String,
        val onClick: (String) -> Unit,
    )

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__retailer_info_flat_button))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as Holder
        val model = item as RenderModel
        holder.button.text = model.text
        // The listener is replaced on each bind, so a recycled button calls the current model's
        // callback with its own id.
        holder.button.setOnClickListener {
            model.onClick(model.serviceOptionsStateId)
        }
    }

    class Holder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        val button: Button = itemView.findViewById(R.id.ic__flat_button)

        init {
            // Icon edge length, 24 dp converted to pixels for this display.
            val iconSize = ILDisplayUtils.dpToPx(24)

            @ColorInt val color = ICAppStyleManager.getPrimaryActionColor(context)
            context.getDrawableCompatTintInt(
                R.drawable.snacks_arrow_down_small,
                color
            ).apply {
                // setCompoundDrawables uses the drawable's existing bounds, so without this
                // setBounds call the arrow would have no size and would not show.
                setBounds(0, 0, iconSize, iconSize)
                // The arrow goes in the end slot, after the text.
                button.setCompoundDrawables(null, null, this, null)
            }
            button.setTextColor(color)
            ICAppStyleManager.styleTextAction(button, useRipple = true)
            button.isAllCaps = true
        }
    }
}
