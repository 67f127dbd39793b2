package com.instacart.client.couponredemption.api

import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.couponredemption.store.ICCouponRedemptionPendingDeeplinkStore
import com.instacart.client.graphql.ICGraphQLEndpoint
import dagger.Lazy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import stubs.server.BackendStandIn

/** Coupon redemption at log-in: a redemption the backend does not confirm ends in a retryable error and drops the pending deeplink. */
class ICCouponRedemptionApiFormulaImplTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 20000) fun failedRedemptionClearsThePendingDeeplink() {
    val factory = ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), ICAppSchedulers(main = Schedulers.trampoline()))
    val api = ICApolloApiImpl(factory.createClient(ICGraphQLEndpoint(baseUrl, allowsNonPersistedQueries = true), emptyMap()))
    val store = object : ICCouponRedemptionPendingDeeplinkStore {
      override var deeplink: ICCouponRedemptionPendingDeeplinkStore.Deeplink? =
        ICCouponRedemptionPendingDeeplinkStore.Deeplink("app://coupons/redeem?code=NOPE", "NOPE")
    }

    val result = ICCouponRedemptionApiFormulaImpl(api, store)
      .observable(ICCouponRedemptionApiFormula.Input(cacheKey = "", couponToken = "NOPE"))
      .filter { !it.isLoading() }
      .timeout(15, TimeUnit.SECONDS)
      .blockingFirst()

    assertNotNull("expected an error, got ${result.contentOrNull()}", result.errorOrNull())
    assertEquals(null, store.deeplink)
  }
}
