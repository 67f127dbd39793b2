package com.instacart.client.orderahead.combo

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
}
