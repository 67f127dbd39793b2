/*
 * Builds RxJava consumers that each hand every emitted value to one target: an image-upload relay,
 * a quantity picker controller's open callback, or the rate activity's renderer. The overloaded
 * companion invoke operators choose the consumer by the type of the argument passed in.
 */
package com.instacart.client.receipt.rate

import com.instacart.client.imageupload.ICImageUploadState
import com.instacart.client.items.quantity.ICItemQuantityPickerController
import com.instacart.client.items.quantity.ICQuantityPickerViewDelegate
import com.jakewharton.rxrelay3.PublishRelay
import com.instacart.client.api.receipt.rate.ICRatingDetails
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Consumer

internal class ICRateActivityRenderConsumer {
    companion object {

        /**
         * PublishRelay does not replay, so only subscribers already attached see each forwarded
         * state.
         */
        operator fun invoke(event: PublishRelay<ICImageUploadState>): Consumer<ICImageUploadState> = Consumer<ICImageUploadState> { state ->
            event.accept(state)
        }

        operator fun invoke(controller: ICItemQuantityPickerController): Consumer<ICQuantityPickerViewDelegate> = Consumer<ICQuantityPickerViewDelegate> { state ->
            controller.openQuantityPicker.invoke(state)
        }

        /**
         * The renderer gets every UCT value unchanged, including ones carrying an error.
         */
        operator fun invoke(event: ICRateActivity): Consumer<UCT<out ICRatingDetails>> = Consumer<UCT<out ICRatingDetails>> { state ->
            event.renderer.invoke(state)
        }
    }
}
