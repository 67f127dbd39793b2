/*
 * Turns a stream of show and close view events into a stream of optional render models. Each
 * ShowModal gets a fresh formula from the provider, with its callbacks wired to the caller's
 * Input. switchMap drops the previous modal's state whenever a new event arrives, and CloseModal
 * emits None.
 */
package com.instacart.client.lowstock

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.replacement.ICReplacementPayload
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Provider

internal class ICLowStockModalUseCase @Inject constructor(
    private val lowStockModalFormula: Provider<ICLowStockModalFormula>
) {
    /**
     * Most callbacks pass to the formula unchanged; onClose and onNavigateToReplacement are
     * wrapped first.
     */
    data class Input(
        val viewEvents: Observable<ICLowStockModalViewEvent>,
        val onReplacementSaved: Observable<ICReplacementPayload>,
        val handleItemWithReplacement: (ICV3Item) -> Unit,
        val saveReplacement: (ICReplacementPayload) -> Unit,
        val onNavigateToReplacement: (containerPath: String) -> Unit,
        val onSnackbarMessage: (message: String) -> Unit,
        val onClose: () -> Unit
    )

    /**
     * For example, ShowModal("a"), then ShowModal("b"), then CloseModal: "a" models stop, only "b"
     * models follow, then None.
     */
    fun lowStockModalStream(input: Input): Observable<Option<ICLowStockModalRenderModel>> {
        /**
         * A new relay is created on each call, so every returned stream has its own close channel;
         * the relay holds no value, so it only reaches current subscribers.
         */
        val closeRelay = PublishRelay.create<ICLowStockModalViewEvent.CloseModal>()
        // Closing the modal feeds a CloseModal event back into the same stream.
        return input.viewEvents
            .mergeWith(closeRelay)
            .switchMap<Option<ICLowStockModalRenderModel>> { event ->
                when (event) {
                    is ICLowStockModalViewEvent.ShowModal -> lowStockModalFormula.get().state(ICLowStockModalFormula.Input(
                        containerPath = event.containerPath,
                        onCloseModal = {
                            closeRelay.accept(ICLowStockModalViewEvent.CloseModal)
                            input.onClose()
                        },
                        onSnackbarMessage = input.onSnackbarMessage,
                        onReplacementSaved = input.onReplacementSaved,
                        saveReplacement = input.saveReplacement,
                        handleItemWithReplacement = input.handleItemWithReplacement,
                        router = object : ICLowStockModalFormula.Router {
                            // Forwards the picker's container path untouched to the caller.
                            override fun navigateToReplacementPicker(containerPath: String) {
                                input.onNavigateToReplacement(containerPath)
                            }
                        },
                    )).map { Some(it) }
                    is ICLowStockModalViewEvent.CloseModal -> Observable.just(None)
                }
            }
    }
}
