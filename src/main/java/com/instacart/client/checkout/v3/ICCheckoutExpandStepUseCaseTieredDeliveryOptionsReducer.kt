/*
 * Writes a tiered service-options response into the TieredDeliveryOption row whose id matches the
 * expanded step. Like the plain delivery reducer, it stores dates, tiers, placement and error,
 * tracks alcohol hours and records the resource digest. With content it also works out the tier
 * selection and the scheduled date selection from what was selected before.
 */
package com.instacart.client.checkout.v3

import androidx.collection.ArrayMap
import com.instacart.client.api.isTimeoutError
import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptions
import com.instacart.client.checkout.v3.steps.ICScheduledSelection
import com.instacart.client.checkout.v3.steps.ICTierSelection
import com.instacart.client.logging.ICLog
import com.pelvora.lce.UCT

internal class ICCheckoutExpandStepUseCaseTieredDeliveryOptionsReducer(
    private val expandedStep: ICCheckoutStep.TieredDeliveryOption,
    private val response: UCT<ICTieredServiceOptions>,
    private val useCase: ICCheckoutExpandStepUseCase,
    private val url: String
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        // Replaced by a new map only when a digest is found, leaving the incoming state's
        // attributes untouched.
        var orderAttributes = state.orderAttributes
        val expandedStepId = expandedStep.id
        val response = response
        val useCase = useCase
        val url = url
        return state.copy(
            rows = state.rows.map {
                val row = it
                if (row is ICCheckoutStep.TieredDeliveryOption && row.id == expandedStepId) {
                    val content = response.contentOrNull()
                    if (content != null) {
                        if (row.module.isAlcoholBlocked) {
                            useCase.analyticsService.trackModuleEvent(row.module, "view_alcohol_hours")
                        }

                        // Only the first key of requiredParamsMessage names the digest entry, for
                        // example "resource_digest_zip" for the key "zip".
                        row.module.requiredParamsMessage.keys.firstOrNull()?.let { key ->
                            content.meta["resource_digest"]?.let { resourceDigest ->
                                orderAttributes = ArrayMap<String, Any>(orderAttributes.size).also {
                                    it.putAll(orderAttributes)
                                    it["resource_digest_$key"] = resourceDigest
                                }
                            }
                        }
                    }

                    // Both selections start from the row's current values. Only content changes
                    // them, so a loading or error response keeps them.
                    var selectedScheduledOption = row.selectedScheduledOption
                    var selectedTier = row.selectedValue
                    if (content != null) {
                        val availableDates = content.dates
                        val availableTiers: List<ICTieredServiceOptions.Tier> = content.tiers

                        // There are three cases. With no tier selection, a preselected tier and a
                        // default date are chosen. A selection made by time only is mapped onto a
                        // tier. A selection that already has a tier is kept.
                        if (selectedTier == null) {
                            // If no selection, check if a tier is preselected.
                            val newTier = availableTiers.find { it.isPreselected }
                            // A preselected tier is used only if it is neither expandable nor
                            // unavailable. Its time is looked up by serviceOptionId across the
                            // times of all dates.
                            val timeForPreselectedTier = if (newTier != null && !newTier.isExpandable && newTier.isAvailable) {
                                availableDates.flatMap { it.times }.find {
                                    it.id == newTier.serviceOptionId
                                }.also {
                                    if (it == null) {
                                        // A preselected tier whose time is missing is logged, and
                                        // no tier is selected.
                                        ICLog.e("Service option ${newTier.serviceOptionId} not found for $newTier")
                                    }
                                }
                            } else {
                                null
                            }
                            // Stays null when there is no preselected tier, when the tier is not
                            // usable, or when its time was not found.
                            selectedTier = timeForPreselectedTier?.let { tier ->
                                ICTierSelection(tier = newTier, time = tier)
                            }

                            // The date is filled in only when no scheduled option exists. It can
                            // still be null if no date is the default and none has an available
                            // time.
                            if (selectedScheduledOption == null) {
                                // Select the default date, otherwise the first date with an available time
                                val selectedDate = availableDates.find { it.defaultSelection }
                                    ?: availableDates.find { it.times.any { it.isAvailable } }

                                selectedScheduledOption = ICScheduledSelection(
                                    date = selectedDate
                                )
                            }
                        } else if (selectedTier.tier == null) {
                            // If the previous selection was by time, we need to calculate a selected tier.
                            val oldTimeId = selectedTier.time?.id
                            // A time-only selection without a time id is left unchanged.
                            if (oldTimeId != null) {
                                // Prefers the tier whose serviceOptionId equals the old time id,
                                // otherwise the first expandable tier, and is null if neither
                                // exists. Example: old time "t1" with tiers A (serviceOptionId
                                // "t2") and B (expandable) picks B.
                                val newTier = availableTiers.find { tier -> tier.serviceOptionId == oldTimeId }
                                    ?: availableTiers.find { it.isExpandable }

                                val oldTime = selectedTier.time
                                selectedTier = ICTierSelection(
                                    tier = newTier,
                                    time = oldTime
                                )

                                // An expandable tier also needs a scheduled selection for the previous time
                                if (newTier?.isExpandable == true) {
                                    // Null when no date lists the old time. The scheduled option
                                    // then has a time but no date.
                                    val matchingDate = availableDates.find { date ->
                                        date.times.any { time -> time.id == oldTime?.id }
                                    }
                                    selectedScheduledOption = ICScheduledSelection(
                                        date = matchingDate,
                                        time = oldTime
                                    )
                                }
                            }
                        }
                    }

                    // Only timeouts are logged, together with the request url. Other errors are
                    // kept through response.map.
                    if (response.errorOrNull() != null && response.errorOrNull()!!.isTimeoutError) {
                        ICLog.w("Retailer service options request timed out with url ${url}")
                    }

                    // deliveryOptions and tiers keep the response's loading or error state, and
                    // placement and error are null unless the response is content.
                    row.copy(
                        placement = response.contentOrNull()?.placement,
                        deliveryOptions = response.map { it.dates },
                        tiers = response.map { it.tiers },
                        selectedScheduledOption = selectedScheduledOption,
                        error = response.contentOrNull()?.error,
                        selectedValue = selectedTier,
                    )
                } else {
                    it
                }
            },
            orderAttributes = orderAttributes
        )
    }
}
