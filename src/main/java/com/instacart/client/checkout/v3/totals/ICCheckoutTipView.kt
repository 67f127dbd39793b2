/*
 * Shows one tip row: a label, the current tip value and a change button. `bind` sets the texts and
 * accessibility descriptions, lets the accessibility sink handle focus for the button under the
 * tip tag, and routes button clicks to the adapter's `onAddTipButtonClick` function.
 */
package com.instacart.client.checkout.v3.totals

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.client.checkout.ICCheckoutAccessibilitySink
import com.instacart.client.core.bindView
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R

class ICCheckoutTipView constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val label by bindView<TextView>(R.id.ic__checkout_tip_label)
    private val value by bindView<TextView>(R.id.ic__checkout_tip_change_value)
    private val button by bindView<Button>(R.id.ic__checkout_tip_change_button)

    fun bind(model: RenderModel) {
        label.text = model.label
        value.text = model.value
        // The value's spoken description formats the value into a string resource. The whole row's
        // description joins label and value with a space, so a null value appears there as the
        // text "null".
        value.contentDescription = context.getString(R.string.ic__checkout_v3_tip_content_description, model.value)
        contentDescription = "${model.label} ${model.value}"
        model.axSink.checkFocus(model.axTipTag, button)
        // The click handler is replaced on every bind, so clicks call the function from the latest
        // model.
        button.setOnClickListener(model.functions.onAddTipButtonClick)
    }

    data class RenderModel(
        val label: CharSequence,
        val value: CharSequence?,
        val axSink: ICCheckoutAccessibilitySink,
        val axTipTag: String,
        val functions: ICCheckoutTotalsAdapterDelegate.Functions
    )
}
