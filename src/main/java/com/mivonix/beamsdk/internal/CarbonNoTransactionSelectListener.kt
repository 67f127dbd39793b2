/*
 * Saves the chosen nonprofit id, position and promo to the SDK preferences, then runs the success
 * callback; the nullable values are stored as given.
 */
package com.mivonix.beamsdk.internal

import kotlin.Unit

internal class CarbonNoTransactionSelectListener constructor(private val sdk: BeamSdk, private val successAction: () -> Unit) : (Int, Int?, Int?) -> Unit {
    override fun invoke(nonprofitId: Int, position: Int?, promo: Int?) {
        sdk.preferences.set("nonprofit_id", nonprofitId)
        sdk.preferences.set("nonprofit_position", position)
        sdk.preferences.set("nonprofit_promo", promo)
        successAction()
    }
}
