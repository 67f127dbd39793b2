/*
 * Retry action that reruns the activity's rating-details fetch when invoked.
 */
package com.instacart.client.receipt.rate

internal class ICRateFetchRetry(private val activity: ICRateActivity) : Function0<Unit> {
    override fun invoke() {
        activity.fetchRatingDetails()
    }
}
