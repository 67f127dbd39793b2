/*
 * Exposes the item combo modal as an observable formula. It starts with an empty modal and then
 * follows whatever the combo use case emits, driven by load events from the main effect relay.
 */
package com.instacart.client.main.integrations

import com.instacart.client.itemcombo.ItemComboModalQuery
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.orderahead.combo.ICItemComboModalUseCase
import com.instacart.formula.rxjava3.ObservableFormula

import io.reactivex.rxjava3.core.Observable

/**
 * Takes Unit input, so its output depends only on the injected relay and use case.
 */
class ICItemComboModalIntegration(
    private val effectRelay: ICMainEffectRelay,
    private val itemComboModalUseCase: ICItemComboModalUseCase
): ObservableFormula<Unit, ItemComboModalQuery.ItemComboModal>() {

    /**
     * A modal with a null container path is the starting state until the use case stream emits.
     */
    override fun initialValue(input: Unit): ItemComboModalQuery.ItemComboModal =
        ItemComboModalQuery.ItemComboModal(containerPath = null)

    override fun observable(input: Unit): Observable<ItemComboModalQuery.ItemComboModal> {
        // The use case is handed the relay's item combo load event relay, so each load event sent
        // there can lead to a new modal emission.
        return itemComboModalUseCase
            .dataStream(ICItemComboModalUseCase.Input(effectRelay.itemComboLoadEventRelay))
    }
}
