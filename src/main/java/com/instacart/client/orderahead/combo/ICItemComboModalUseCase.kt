package com.instacart.client.orderahead.combo

import com.instacart.client.itemcombo.ItemComboModalQuery
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import io.reactivex.rxjava3.core.Observable

/**
 * Holds what the combo modal load needs: the logged-in configuration and the repository.
 */
class ICItemComboModalUseCase(
    val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
    val itemComboRepo: ICItemComboRepo
) {

    data class Input(
        val events: Observable<ICItemComboLoadEvent>
    )

    /**
     * Each load event queries the combo modal with the current logged-in configuration; a newer
     * event or configuration replaces the query in flight.
     */
    fun dataStream(input: Input): Observable<ItemComboModalQuery.ItemComboModal> {
        return loggedInConfigurationFormula.observable()
            .concatMapIterable { listOfNotNull(it.contentOrNull()) }
            .switchMap { configuration -> input.events.switchMap(ICItemComboModalUseCaseQueryFunction(this, configuration)) }
            .concatMapIterable { listOfNotNull(it.contentOrNull()?.itemComboModal) }
    }
}
