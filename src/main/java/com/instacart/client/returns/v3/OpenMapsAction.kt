/*
 * Forwards the address and maps URL from a map action to the snapshot input's openMaps callback.
 * It also passes a localized error message taken from the formula's resource locator.
 */
package com.instacart.client.returns.v3

import com.instacart.client.api.action.ICOpenMapsData
import com.instacart.client.starmarket.R
import com.instacart.formula.Snapshot

internal class OpenMapsAction(
    private val snapshot: Snapshot<ICReturnsFormulaV3.Input, ICReturnsFormulaV3.State>,
    private val formula: ICReturnsFormulaV3,
) : (ICOpenMapsData) -> Unit {

    override fun invoke(data: ICOpenMapsData) {
        snapshot.input.openMaps.invoke(
            data.address,
            data.googleMapsUrl,
            formula.resourceLocator.getString(R.string.ic__maps_error)
        )
    }
}
