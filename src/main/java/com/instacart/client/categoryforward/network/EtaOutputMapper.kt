/*
 * Maps the retailer services query response to one EtaOutput for each retailer whose delivery ETA
 * has both a numeric seconds string and display text; any other retailer is dropped.
 */
package com.instacart.client.categoryforward.network

import com.instacart.client.categoryforward.CategoryForwardAvailableRetailerServicesQuery
import io.reactivex.rxjava3.functions.Function

object EtaOutputMapper : Function<Any, Any> {
    override fun apply(response: Any): Any {
        val data = response as CategoryForwardAvailableRetailerServicesQuery.Data
        return data.availableRetailerServices.mapNotNull {
            // The string is parsed as a float and later truncated by toLong, so "90.7" gives 90
            // seconds; non-numeric text yields null.
            val etaSecondsString = it.viewSection.deliveryEta?.etaSecondsString?.toFloatOrNull()
            val etaString = it.viewSection.deliveryEta?.etaString
            if (etaSecondsString != null && etaString != null) {
                ICCategoryForwardEtaQueryRepo.EtaOutput(
                    retailerId = it.retailerId,
                    etaSeconds = etaSecondsString.toLong(),
                    etaString = etaString
                )
            } else {
                null
            }
        }
    }
}
