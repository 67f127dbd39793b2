/*
 * Renders a RecyclerView row holding a bar of up to three optional buttons: positive, negative and
 * neutral. Each slot has a raised Button and a flat Button in the Holder. onBind passes each
 * slot's pair through styleButton, which shows at most one of the two according to isProminent and
 * hides both when the slot is null. Hidden buttons also have their click listeners cleared, so
 * recycled rows carry no stale handlers.
 */
package com.instacart.client.checkout.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICCheckoutButtonBarAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    /**
     * Claims only RenderModel items, so the casts in onBind hold.
     */
    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__checkout_button_bar))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // These bare casts smart-cast holder and item for the rest of the method; any other type
        // throws ClassCastException.
        holder as Holder
        item as RenderModel

        val positive = item.positiveButton
        val negative = item.negativeButton
        val neutral = item.neutralButton
        // Slots are styled independently. For example, a prominent positive, a non-prominent
        // negative and a null neutral show the raised positive, the flat negative and no neutral
        // buttons.
        styleButton(positive, holder.positive, holder.positiveFlat)
        styleButton(negative, holder.negative, holder.negativeFlat)
        styleButton(neutral, holder.neutral, holder.neutralFlat)
    }

    /**
     * All three buttons default to null, so a model with only an id renders a bar with all six
     * buttons gone.
     */
    data class RenderModel(
        override val id: String,
        val positiveButton: BarButton? = null,
        val negativeButton: BarButton? = null,
        val neutralButton: BarButton? = null
    ) : ICIdentifiable, ICUsesCustomPayload

    /**
     * isProminent chooses between the raised and flat variants; isEnabled is applied only to the
     * variant that is shown.
     */
    data class BarButton(
        val text: String,
        val isProminent: Boolean,
        val isEnabled: Boolean,
        val functions: Functions
    )

    /**
     * A null onClick is passed straight to the shown button's setOnClickListener, just as the
     * hidden buttons receive null.
     */
    class Functions(
        val onClick: (() -> Unit)?
    )

    // Shows either the raised or the flat variant of a button, depending on its prominence.
    fun styleButton(button: BarButton?, raised: Button, flat: Button) {
        /**
         * For a null slot, both variants lose their listener and are hidden, leaving that slot
         * empty.
         */
        if (button == null) {
            raised.setOnClickListener(null)
            raised.visibility = View.GONE
            flat.setOnClickListener(null)
            flat.visibility = View.GONE
        } else {
            if (button.isProminent) {
                raised.text = button.text
                raised.setOnClickListener(button.functions.onClick)
                raised.visibility = View.VISIBLE
                // The shown variant applies isEnabled, so a recycled item keeps no stale enabled
                // state.
                raised.isEnabled = button.isEnabled
                // The unused flat variant is hidden and unhooked, so a row that was previously
                // non-prominent cannot fire the old handler.
                flat.setOnClickListener(null)
                flat.visibility = View.GONE
            } else {
                flat.text = button.text
                flat.setOnClickListener(button.functions.onClick)
                flat.visibility = View.VISIBLE
                flat.isEnabled = button.isEnabled
                // The raised counterpart is hidden and unhooked, mirroring the prominent branch.
                raised.setOnClickListener(null)
                raised.visibility = View.GONE
            }
        }
    }

    /**
     * Looks up the six buttons once per holder; each slot pairs a raised button with a flat one.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val positive: Button = itemView.findViewById(R.id.ic__checkout_button_bar_positive)
        val negative: Button = itemView.findViewById(R.id.ic__checkout_button_bar_negative)
        val neutral: Button = itemView.findViewById(R.id.ic__checkout_button_bar_neutral)

        val positiveFlat: Button = itemView.findViewById(R.id.ic__checkout_button_bar_positive_flat)
        val negativeFlat: Button = itemView.findViewById(R.id.ic__checkout_button_bar_negative_flat)
        val neutralFlat: Button = itemView.findViewById(R.id.ic__checkout_button_bar_neutral_flat)
    }
}
