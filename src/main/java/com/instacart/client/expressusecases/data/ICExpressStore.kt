/*
 * Contract for the express store: notifies listeners when a subscription is purchased, holds flags
 * and counters for the charity toast and the pickup coachmark, and fetches the charity toast query
 * as a loading/content/error stream.
 */
package com.instacart.client.expressusecases.data

import com.instacart.client.expressusecases.publ.ExpressCharityToastQuery
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

interface ICExpressStore {
  fun subscriptionPurchaseNotifications(): Observable<Unit>

  fun notifySubscriptionPurchased()

  var expressCharityToastDisplayedInSession: Boolean

  var timesPickupCoachmarkDisplayedCount: Int

  var pickupCoachmarkDisplayedInSession: Boolean

  var firstTimestampPickupCoachmarkDisplayed: Long

  fun fetchExpressCharityToast(cacheKey: String): Observable<UCT<ExpressCharityToastQuery.Data>>
}
