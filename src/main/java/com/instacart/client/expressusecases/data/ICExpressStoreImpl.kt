/*
 * Backs the express store with a shared-preferences file named "express.prefs" and an in-memory
 * purchase signal. Each flag and counter reads its own preference key and falls back to false, 0
 * or 0L when nothing is stored yet. Purchase notifications go through one subject shared by every
 * instance. The charity toast fetch wraps an Apollo query and narrows its result to the query's
 * data type.
 */
package com.instacart.client.expressusecases.data

import android.content.Context
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.expressusecases.publ.ExpressCharityToastQuery
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.persistence.ICSharedPreferencesWrapper
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

internal class ICExpressStoreImpl(
  context: Context,
  private val apollo: ICApolloApi,
) : ICExpressStore {

  companion object {
    /**
     * Lives in the companion, so every store instance publishes to and reads from this one
     * subject. Being a BehaviorSubject, it replays the latest purchase to anyone who subscribes
     * after it was emitted.
     */
    private val SUBSCRIPTION_PURCHASE_NOTIFIER: BehaviorSubject<Unit> = BehaviorSubject.create()
  }

  /**
   * Every property below reads and writes through this wrapper, so their values outlive the store
   * object.
   */
  private val preferencesWrapper = ICSharedPreferencesWrapper(context, "express.prefs")

  override var expressCharityToastDisplayedInSession: Boolean
    get() = preferencesWrapper.getBoolean("express charity toast displayed in session", false)
    set(value) = preferencesWrapper.putBoolean("express charity toast displayed in session", value)

  override var timesPickupCoachmarkDisplayedCount: Int
    get() = preferencesWrapper.getInt("pickup coachmark times displayed count", 0)
    set(value) = preferencesWrapper.putInt("pickup coachmark times displayed count", value)

  override var pickupCoachmarkDisplayedInSession: Boolean
    get() = preferencesWrapper.getBoolean("pickup coachmark displayed in session", false)
    set(value) = preferencesWrapper.putBoolean("pickup coachmark displayed in session", value)

  override var firstTimestampPickupCoachmarkDisplayed: Long
    get() = preferencesWrapper.getLong("pickup coachmark first displayed", 0L)
    set(value) = preferencesWrapper.putLong("pickup coachmark first displayed", value)

  override fun notifySubscriptionPurchased() {
    SUBSCRIPTION_PURCHASE_NOTIFIER.onNext(Unit)
  }

  override fun subscriptionPurchaseNotifications(): Observable<Unit> = SUBSCRIPTION_PURCHASE_NOTIFIER

  override fun fetchExpressCharityToast(cacheKey: String): Observable<UCT<ExpressCharityToastQuery.Data>> {
    return ICLceUtils.uctFromSingle { apollo.query(cacheKey, ExpressCharityToastQuery()) }.map<UCT<ExpressCharityToastQuery.Data>> {
      // Loading and throwable errors pass through as they are, and content is cast to the query
      // data. Any other lce type throws, which ends the returned stream with an error.
      when (val type = it.asLceType()) {
        is Type.Loading.UnitType -> type
        is Type.Content -> Type.Content(type.value as ExpressCharityToastQuery.Data)
        is Type.Error.ThrowableType -> type
        else -> throw IllegalStateException("this should not happen: $type")
      }
    }
  }
}
