package com.instacart.client.confirmsubscription

import android.os.Looper
import com.google.android.gms.internal.firebase_ml.zzvj
import com.instacart.client.account.AccountTestBackend
import com.instacart.client.account.AccountTestBackend.Companion.proxy
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.api.checkout.v3.ICPaymentsRepoImpl
import com.instacart.client.api.express.modules.ICExpressSubscriptionRequest
import com.instacart.client.browse.containers.ICModuleViewEventTracker
import com.instacart.client.containers.ICContainerFormulaImpl
import com.instacart.client.containers.ICContainerScrollStream
import com.instacart.client.containers.ICFetchContainerUseCase
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsPresenter
import com.instacart.client.containers.analytics.ICContainerAnalyticsServiceImpl
import com.instacart.client.containers.grid.ICContainerGridRenderModelFactory
import com.instacart.client.containers.grid.ICModuleSectionPrefetchHelper
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.express.ICStartExpressSubscriptionUseCaseImpl
import com.instacart.client.express.containers.ICCreateSubscriptionUseCase
import com.instacart.client.express.containers.ICExpressSubscriptionEvents
import com.instacart.client.express.containers.ICUpdateMembershipUseCase
import com.instacart.client.implementations.ICExpressSelectedPaymentMethodStoreImpl
import com.instacart.client.implementations.ICExpressSubscriptionsHostImpl
import com.instacart.client.payment.ICCreditCardCreator
import com.instacart.client.payment.ICStripeTokenUseCase
import com.instacart.client.payment.ICStripeUseCase
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.Type
import io.reactivex.rxjava3.core.Observable
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendStore

/** Partner membership offer: joining with the user's card sends the subscription; billing refuses it as unpaid and an error shows. */
@RunWith(RobolectricTestRunner::class)
class ICExpressToolkitConfirmSubscriptionFormulaTest {
  private val account = AccountTestBackend()

  @After fun stop() = account.close()

  @Test(timeout = 20000) fun joiningWithCardIsRefusedUnpaid() {
    account.user.cards += BackendStore.Card("c1", "visa", "4242")
    val analytics = ICContainerAnalyticsServiceImpl(object : ICV3AnalyticsTracker {
      override fun trackV3Event(event: ICV3AnalyticsEvent) = Unit
      override fun trackViewPortEvent(event: ICViewPortEvent) = Unit
    })
    val presenter = ICContainerAnalyticsPresenter(analytics)
    val tracker = ICModuleViewEventTracker(presenter, account.schedulers)
    val containers = ICLoggedInContainerFormula(
      ICContainerFormulaImpl.Factory(
        presenter, ICFetchContainerUseCase(account.rest), zzvj(0), ICContainerGridRenderModelFactory(),
        ICContainerScrollStream(account.schedulers, ICModuleSectionPrefetchHelper(), tracker), tracker
      ),
      ICLoggedInContainerParameterUseCase(proxy<ICUserBundleManager> { name, _ ->
        if (name == "getBundleConfigurationEventStream") Observable.just(Type.Content(account.configuration)) else null
      })
    )
    val subscribe = ICStartExpressSubscriptionUseCaseImpl(account.rest, ICObjectMapperFactory().objectMapper, proxy())
    val create = ICCreateSubscriptionUseCase(Provider { ICExpressSubscriptionRequest(account.instacart, subscribe) }, account.instacart)
    val store = ICExpressSelectedPaymentMethodStoreImpl()
    val host = ICExpressSubscriptionsHostImpl(create, store, ICExpressSubscriptionEvents(account.schedulers, create, ICUpdateMembershipUseCase(account.instacart)))
    val stripe = ICStripeUseCase(proxy(), ICStripeTokenUseCase(RuntimeEnvironment.getApplication()))
    val toasts = mutableListOf<Any?>()
    val formula = ICExpressToolkitConfirmSubscriptionFormula(
      containers, host, store, ICPaymentsRepoImpl(proxy(), account.rest, ICCreditCardCreator(stripe, account.rest), stripe),
      proxy { name, args -> if (name == "showToast") toasts.add(args!![0]); null },
      proxy<ICResourceLocator> { name, _ -> if (name == "getString") "Something went wrong" else null }, analytics
    )
    val models = formula.toObservable(ICExpressToolkitConfirmSubscriptionFormula.Input("express/partner_offer", {}, {}, {}, {})).test()
    fun screen() = models.values().last().contentEvent.contentOrNull()
    fun await(done: () -> Boolean) {
      val until = System.currentTimeMillis() + 10_000
      while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    await { screen()?.introData != null && screen()!!.selectedPaymentMethod.contentOrNull() != null }
    val offer = screen()!!
    assertEquals("c1", offer.selectedPaymentMethod.contentOrNull()!!.data.id)
    offer.onContinuePressed(offer.introData!!.primaryAction.action)
    await { toasts.isNotEmpty() }

    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(setOf("Something went wrong"), toasts.toSet())
    models.dispose()
  }
}
