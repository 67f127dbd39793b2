/*
 * Immutable data for the delivery handoff screen: rows, content and submission load states, button
 * and error text, and callbacks for submit, back and rating. It implements BackCallback and
 * ICHasDialog, so a host can send back presses and read the dialog from the same model.
 */
package com.instacart.client.deliveryhandoff

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.deliveryhandoff.certifiedreview.ICCertifiedItemReviewRenderModel
import com.instacart.formula.android.BackCallback
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

data class ICDeliveryHandoffRenderModel(
    val rows: List<Any>,
    val contentLce: UCT<Any>,
    val submissionLce: UCT<Any>,
    val containerRenderModel: ICContainerGridRenderModel?,
    val title: String,
    val buttonText: String,
    val buttonVisible: Boolean,
    val errorText: String?,
    val onSubmit: () -> Unit,
    val certifiedItemReviewRenderModel: ICCertifiedItemReviewRenderModel?,
    val onBackCallback: () -> Unit,
    val ratingRenderModel: DeliveryHandoffRatingRenderModel?,
    override val dialogRenderModel: ICDialogRenderModel<*>
) : BackCallback, ICHasDialog {

    /**
     * Runs onBackCallback, then returns true on every call, marking every back press as handled.
     */
    override fun onBackPressed(): Boolean {
        onBackCallback.invoke()
        return true
    }

    /**
     * Groups the rating prompt's text, image and primary click action.
     */
    data class DeliveryHandoffRatingRenderModel(
        val title: String,
        val subtitle: String,
        val image: ICImageModel,
        val buttonText: String,
        val onPrimaryClick: () -> Unit
    )
}
