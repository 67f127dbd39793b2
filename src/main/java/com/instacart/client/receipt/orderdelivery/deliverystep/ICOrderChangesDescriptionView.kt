/*
 * Shows an order's change count, an explanation and an optional action button, all filled from one
 * order-changes description by bind. The three children are found by id through bindView. bind can
 * be called again on the same view, and each call overwrites the text and button state from the
 * new description.
 */
package com.instacart.client.receipt.orderdelivery.deliverystep

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.instacart.client.core.bindView
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.receipt.orderdelivery.model.ICDeliveryStepModel
import com.instacart.client.starmarket.R

class ICOrderChangesDescriptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val actionButton by bindView<MaterialButton>(R.id.ic__receipt_button_action)
    private val changesCountView by bindView<TextView>(R.id.ic__receipt_text_changescount)
    private val orderChangesExplanationTextView by bindView<TextView>(R.id.ic__receipt_text_order_changes_explanation)

    fun bind(description: ICDeliveryStepModel.OrderChangesDescription) {
        // The count is shown as its decimal string, so 3 becomes "3".
        changesCountView.text = description.orderChangesCount.toString()
        orderChangesExplanationTextView.text = description.explanation

        // Without an actionable, the button is hidden, so a reused view does not show a
        // previous action.
        actionButton.visibility = if (description.actionable != null) View.VISIBLE else View.GONE
        // A present actionable wires the click to its performAction and sets the label. When it is
        // absent, the earlier listener and text stay on the now hidden button.
        description.actionable?.let { actionable ->
            actionButton.setOnClickListener(actionable::performAction)
            actionButton.text = actionable.actionTitle
        }
    }
}
