/*
 * Shows one delivery-step description: an explanation text, an optional action button and an
 * optional shopper avatar cropped to a circle. The three child views are found by id through
 * bindView. Each call to bind sets their content and visibility from the given SimpleDescription.
 */
package com.instacart.client.receipt.orderdelivery.deliverystep

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil.load
import coil.transform.CircleCropTransformation
import com.google.android.material.button.MaterialButton
import com.instacart.client.core.bindView
import com.instacart.client.core.views.ICActionable
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.receipt.orderdelivery.model.ICDeliveryStepModel
import com.instacart.client.starmarket.R

internal class ICSimpleDescriptionView : LinearLayout {
    private val explanationView: TextView by bindView(R.id.ic__receipt_text_explanation)
    private val actionButton: MaterialButton by bindView(R.id.ic__receipt_button_action)
    private val shopperView: ImageView by bindView(R.id.ic__receipt_image_shopper)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun bind(description: ICDeliveryStepModel.SimpleDescription) {
        explanationView.text = description.explanation
        // The button is shown only when an actionable exists, and only in that case does the let
        // below set its title and click handler.
        actionButton.visibility = if (description.actionable != null) View.VISIBLE else View.GONE
        description.actionable?.let { actionable: ICActionable ->
            actionButton.text = actionable.actionTitle
            actionButton.setOnClickListener(actionable::performAction)
        }

        // The avatar is visible only for a non-null, non-empty URL, but load below still receives
        // the URL when the view is hidden.
        shopperView.visibility = if (!description.avatarUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        with(shopperView) {
            load(description.avatarUrl) {
                // Each loaded image is cropped to a circle before it is shown.
                transformations(CircleCropTransformation())
            }
        }
    }
}
