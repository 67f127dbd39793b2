package com.instacart.client.receipt.rate

import com.instacart.client.core.dialog.ICSimpleTextDialogResultEvent
import com.instacart.client.core.modal.ICScreenOverlayAnimation
import com.instacart.client.rate.RatingsState
import io.reactivex.rxjava3.functions.Consumer

internal class ICRateActivityEventConsumer {
    companion object {
        /**
         * Builds a consumer that copies each emitted alpha value onto the overlay's container
         * view, so an animation stream can drive the fade.
         */
        operator fun invoke(event: ICScreenOverlayAnimation): Consumer<Float> = Consumer<Float> { alpha ->
            event.container.alpha = alpha
        }

        operator fun invoke(event: ICRateActivity): Consumer<ICSimpleTextDialogResultEvent> = Consumer<ICSimpleTextDialogResultEvent> { result ->
            val currentState = event.currentState
            if (currentState == RatingsState.SELF_SERVICE) {
                val selfServiceView = event.selfServiceView

                // Only acts while the activity is in the self-service state; in any other state
                // the dialog result is dropped. The comment is applied only when the request code is
                // 1226 and the result is a success.
                if (result.requestCode == 1226 && result.isSuccess) {
                    val comment = result.text.toString()
                    // Writes the comment into the currently selected issue feedback, then pushes
                    // it back to the adapter together with the current items and deliveries so the
                    // list redraws with the new text.
                    val currentIssueFeedback = selfServiceView.mSelectedIssueFeedbackRelay.value ?: return@Consumer
                    currentIssueFeedback.comment = comment
                    selfServiceView.mOrderItemIssueAdapter.setItems(
                        currentIssueFeedback,
                        selfServiceView.mOrderItems,
                        selfServiceView.mOrderDeliveries
                    )
                }
            }
        }
    }
}
