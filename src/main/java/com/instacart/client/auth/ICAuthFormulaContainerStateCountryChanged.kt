/*
 * Applies a user's country choice: it logs the country name, updates the country manager, then
 * signals the formula to load the container again.
 */
package com.instacart.client.auth

import com.instacart.client.api.country.ICCountry
import com.instacart.client.logging.ICLog
import kotlin.Unit

internal class ICAuthFormulaContainerStateCountryChanged(
    private val formula: ICAuthFormula
) : (ICCountry) -> Unit {
    override fun invoke(country: ICCountry) {
        ICLog.d("User changed country to ${country.name}")
        formula.countryManager.changeCountry(country)
        // Fired after changeCountry, so any reload it triggers starts once the new country is set.
        formula.loadContainerRelay.accept(Unit)
    }
}
