package com.instacart.client.express.payment

import com.instacart.client.account.AccountTestBackend
import com.instacart.client.account.AccountTestBackend.Companion.proxy
import com.instacart.client.api.checkout.v3.ICPaymentsRepoImpl
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.payment.ICCreditCardCreator
import com.instacart.client.payment.ICStripeTokenUseCase
import com.instacart.client.payment.ICStripeUseCase
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.BackendStore

/** Express sign-up payment: the cards that can pay for a membership are offered; picking one hands that card on. */
@RunWith(RobolectricTestRunner::class)
class ICExpressSelectPaymentFormulaTest {
  private val account = AccountTestBackend()

  @After fun stop() = account.close()

  @Test(timeout = 20000) fun membershipCardsOfferedAndPickedCardHandedOn() {
    account.user.cards += listOf(BackendStore.Card("c1", "visa", "4242"), BackendStore.Card("e1", "ebt", "7777", "ebt"))
    val locator = proxy<ICResourceLocator> { name, args -> if (name == "getString") "card ${(args!![1] as Array<*>).single()}" else null }
    val stripe = ICStripeUseCase(proxy(), ICStripeTokenUseCase(RuntimeEnvironment.getApplication()))
    val formula = ICExpressSelectPaymentFormula(
      account.loggedInConfiguration, ICPaymentsRepoImpl(proxy(), account.rest, ICCreditCardCreator(stripe, account.rest), stripe), locator
    )
    val picked = mutableListOf<ICV3PaymentMethod>()

    val content = formula.state(ICExpressSelectPaymentFormula.Input(null, { picked.add(it) }, {}))
      .filter { !it.contentEvent.isLoading() }.timeout(10, TimeUnit.SECONDS).blockingFirst().contentEvent.contentOrNull()!!
    content.creditCards.single().onClick()

    assertEquals(listOf("card 4242"), content.creditCards.map { it.state.text.toString() })
    assertEquals(listOf("c1"), picked.map { it.data.id })
  }
}
