/*
 * Provides the optional low-stock modal render model by handing the low-stock use case its inputs.
 * View events come from the main effect relay. Saved replacement choices are reduced to their
 * payloads and fed back in. Saves go to the replacement update handler's event relay, and
 * navigation opens the pick-replacement route for a container path. Snackbars and the item combo
 * modal go through the effect relay, and closing only hides the keyboard.
 */
package com.instacart.client.main.integrations

import arrow.core.Option
import com.instacart.client.cart.ICReplacementUpdateHandler
import com.instacart.client.lowstock.ICLowStockModalRenderModel
import com.instacart.client.lowstock.ICLowStockModalUseCase
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.replacements.choice.ICReplacementSelectionSavedRelay
import com.instacart.formula.delegates.ICOptionalFormula
import io.reactivex.rxjava3.core.Observable

class ICLowStockModalIntegration internal constructor(
    private val replacementSavedRelay: ICReplacementSelectionSavedRelay,
    private val mainRouter: ICMainRouter,
    private val effectRelay: ICMainEffectRelay,
    private val lowStockModalUseCase: ICLowStockModalUseCase,
    private val replacementUpdateHandler: ICReplacementUpdateHandler
) : ICOptionalFormula<Unit, ICLowStockModalRenderModel>() {

    override fun observable(input: Unit): Observable<Option<ICLowStockModalRenderModel>> {
        return lowStockModalUseCase.lowStockModalStream(
            ICLowStockModalUseCase.Input(
                viewEvents = effectRelay.lowStockEventRelay,
                onReplacementSaved = replacementSavedRelay.observeReplacementSaves().flatMap {
                    // Saves with no content or no replacement payload emit nothing, so only saves
                    // that carry a payload reach the use case.
                    it.contentOrNull()?.replacementPayload?.let { payload -> Observable.just(payload) }
                        ?: Observable.empty()
                },
                handleItemWithReplacement = effectRelay::loadItemComboModal,
                saveReplacement = replacementUpdateHandler.eventRelay::accept,
                onNavigateToReplacement = { containerPath ->
                    mainRouter.routeTo(ICAppRoute.PickReplacement(containerPath))
                },
                onSnackbarMessage = effectRelay::showSnackbar,
                onClose = {
                    effectRelay.closeKeyboard()
                },
            )
        )
    }
}
