/*
 * An effect that, when executed, sends the manual-entry click event through the formula's
 * analytics tracker.
 */
package com.instacart.client.address.details

import com.instacart.formula.Effects

internal class ICAddressDetailsManualEntryEffect(
    private val formula: ICAddressDetailsFormula,
) : Effects {

    override fun execute() {
        formula.analytics.analytics.track("address_management.click_manual_entry")
    }

}
