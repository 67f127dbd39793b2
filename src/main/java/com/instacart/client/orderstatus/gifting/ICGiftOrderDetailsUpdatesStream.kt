package com.instacart.client.orderstatus.gifting

import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.orderstatus.GiftOrderDetailsQuery
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICGiftOrderDetailsUpdatesStream(
   private val impl: ICGiftOrderDetailsFormulaImpl,
   private val input: ICGiftOrderDetailsFormula.Input
) : RxStream<UCE<GiftOrderDetailsQuery.Data, ICRetryableException>> {
   /**
    * Keyed by the order delivery id so a new order id restarts the stream.
    */
   override fun key(): Any = input.orderDeliveryId

   override fun observable(): Observable<UCE<GiftOrderDetailsQuery.Data, ICRetryableException>> {
      // The query is built once per subscription from the input at that time.
      val query = GiftOrderDetailsQuery(id = input.orderDeliveryId)
      // Refetch whenever the user's cache key changes
      return impl.userBundleManager.loggedInAppConfigurationStream().map { it.bundle.cacheKey }.switchMap { key ->
         ICLceUtils.retryableSingle(ICGiftOrderDetailsFetch(impl, key, query))
      }
   }
}
