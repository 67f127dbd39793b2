/*
 * Gives a retailer's availability as a stream. It comes either as an optional value or as loading,
 * content and error events.
 */
package com.instacart.client.retailer.availability

import arrow.core.Option
import com.instacart.client.retailer.availability.api.ICRetailerAvailability
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

interface ICRetailerAvailabilityUseCase {

    fun latestAvailabilityData(retailerId: String, analytics: Analytics?): Observable<Option<ICRetailerAvailability>>

    fun latestAvailabilityDataEvents(retailerId: String, analytics: Analytics?): Observable<UCT<ICRetailerAvailability>>

    /**
     * These are the source fields used for analytics. When null, the implementation here reports
     * nothing.
     */
    data class Analytics(
        val sourceType: String,
        val sourceValue: String
    )
}
