package com.instacart.client.account.payments.ebt

import com.google.android.gms.internal.firebase_ml.zzvj
import com.instacart.client.account.AccountTestBackend
import com.instacart.client.account.AccountTestBackend.Companion.proxy
import com.instacart.client.account.payments.ICCreatePaymentTracking
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.api.checkout.v3.ICPaymentsRepoImpl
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
import com.instacart.client.core.ICSendRequestUseCaseImpl
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.payment.ICCreditCardCreator
import com.instacart.client.payment.ICStripeTokenUseCase
import com.instacart.client.payment.ICStripeUseCase
import com.instacart.client.routes.ICWebUrlRouter
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.Type
import io.reactivex.rxjava3.core.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Add EBT card: the form comes from the backend; a valid card is tokenized, saved as the user's EBT payment method, and the form closes. */
@RunWith(RobolectricTestRunner::class)
class ICAccountAddEbtCardFormulaTest {
  private val account = AccountTestBackend()

  @After fun stop() = account.close()

  @Test(timeout = 20000) fun validCardIsTokenizedSavedAndFormCloses() {
    val tracker = object : ICV3AnalyticsTracker {
      override fun trackV3Event(event: ICV3AnalyticsEvent) = Unit
      override fun trackViewPortEvent(event: ICViewPortEvent) = Unit
    }
    val presenter = ICContainerAnalyticsPresenter(ICContainerAnalyticsServiceImpl(tracker))
    val views = ICModuleViewEventTracker(presenter, account.schedulers)
    val containers = ICLoggedInContainerFormula(
      ICContainerFormulaImpl.Factory(
        presenter, ICFetchContainerUseCase(account.rest), zzvj(0), ICContainerGridRenderModelFactory(),
        ICContainerScrollStream(account.schedulers, ICModuleSectionPrefetchHelper(), views), views
      ),
      ICLoggedInContainerParameterUseCase(proxy<ICUserBundleManager> { name, _ ->
        if (name == "getBundleConfigurationEventStream") Observable.just(Type.Content(account.configuration)) else null
      })
    )
    val stripe = ICStripeUseCase(proxy(), ICStripeTokenUseCase(RuntimeEnvironment.getApplication()))
    val formula = ICAccountAddEbtCardFormula(
      containers, ICSendRequestUseCaseImpl(account.rest, ICObjectMapperFactory().objectMapper),
      ICPaymentsRepoImpl(proxy(), account.rest, ICCreditCardCreator(stripe, account.rest), stripe), proxy(), ICWebUrlRouter(tracker)
    )
    var closed = 0
    val models = formula.toObservable(ICAccountAddEbtCardFormula.Input("account/ebt", null, { closed++ }, ICCreatePaymentTracking())).test()
    fun await(done: () -> Boolean) {
      val until = System.currentTimeMillis() + 10_000
      while (!done() && System.currentTimeMillis() < until) Thread.sleep(20)
    }

    await { models.values().last().formDataLce.contentOrNull() != null }
    assertEquals("Ada", models.values().last().formDataLce.contentOrNull()!!.defaultFirstName)
    models.values().last().onFooterTap(ICAccountAddEbtCardScreen.FormInput("Ada", "Lovelace", "5077190000001234"))
    await { closed > 0 }

    assertEquals(1, closed)
    assertEquals(listOf("ebt" to "1234"), account.user.cards.map { it.category to it.lastFour })
    models.dispose()
  }
}
