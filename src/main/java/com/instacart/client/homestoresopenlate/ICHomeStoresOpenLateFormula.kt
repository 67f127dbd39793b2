/*
 * Declares a formula that turns an Input into a list of untyped items. The Input bundles the query
 * key and postal code, optional header values, a loading flag, tracking events and a retailer-id
 * callback.
 */
package com.instacart.client.homestoresopenlate

import com.instacart.design.atoms.Color
import com.instacart.formula.IFormula

interface ICHomeStoresOpenLateFormula : IFormula<ICHomeStoresOpenLateFormula.Input, List<Any>> {
    data class Input(
        val cacheKey: String,
        val postalCode: String,
        val homeLoadId: String,
        val title: String?,
        val subtitle: String?,
        val subtitleColor: Color?,
        val iconVariant: String?,
        val timeFrame: TimeFrame?,
        val showLoading: Boolean,
        val trackingEvents: ICHomeStoresOpenLateTrackingEvents?,
        val onOpenStore: (retailerId: String) -> Unit
    ) {
        /**
         * Start and end are each an hour and minute pair, and this class makes no range checks on
         * them.
         */
        data class TimeFrame(
            val startHour: Int,
            val startMinute: Int,
            val endHour: Int,
            val endMinute: Int,
        )
    }
}
