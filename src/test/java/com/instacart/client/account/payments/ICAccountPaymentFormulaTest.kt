package com.instacart.client.account.payments

import com.instacart.client.account.AccountTestBackend
import com.instacart.client.account.AccountTestBackend.Companion.proxy
import com.instacart.client.api.checkout.v3.ICPaymentsRepoImpl
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.dialog.ICDialogRenderModelFactoryImpl
import com.instacart.client.payment.ICCreditCardCreator
import com.instacart.client.payment.ICStripeTokenUseCase
import com.instacart.client.payment.ICStripeUseCase
import com.instacart.client.quicksearch.ICQuickSearchAnalytics
import com.instacart.client.starmarket.R
import com.instacart.design.alert.Alert
import com.instacart.design.row.Row
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.toObservable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.BackendStore

/** Payment methods: the saved cards are listed under their category; removing one (after confirming) deletes it at the backend. */
@RunWith(RobolectricTestRunner::class)
class ICAccountPaymentFormulaTest {
  private val account = AccountTestBackend()

  @After fun stop() = account.close()

  @Test(timeout = 20000) fun cardsListedAndConfirmedRemovalDeletesIt() {
    account.user.cards += listOf(BackendStore.Card("c1", "visa", "4242"), BackendStore.Card("c2", "mastercard", "5555"))
    val locator = proxy<ICResourceLocator> { name, args -> if (name == "getString") "string ${args!![0]}" else null }
    val bundles = proxy<com.instacart.client.core.user.ICUserBundleManager>()
    val stripe = ICStripeUseCase(bundles, ICStripeTokenUseCase(RuntimeEnvironment.getApplication()))
    val formula = ICAccountPaymentFormula(
      account.loggedInConfiguration,
      ICPaymentsRepoImpl(proxy(), account.rest, ICCreditCardCreator(stripe, account.rest), stripe),
      account.rest, ICAccountPaymentRenderModelGenerator(locator, ICPaymentMethodDialogUseCase(ICDialogRenderModelFactoryImpl())),
      locator, ICQuickSearchAnalytics(proxy<com.instacart.client.api.analytics.ICAnalyticsInterface>()), proxy(), proxy()
    )
    val models = formula.toObservable(ICAccountPaymentFormula.Input({}, {})).test()
    fun cards() = models.values().last().content.contentOrNull()?.filterIsInstance<Row>()?.filter { it.id.startsWith("payment method") }
    fun await(done: () -> Boolean) {
      val until = System.currentTimeMillis() + 10_000
      while (!done() && System.currentTimeMillis() < until) Thread.sleep(20)
    }

    await { cards() != null }
    assertEquals(listOf("visa 4242", "mastercard 5555"), cards()!!.map { it.leading.label.text.toString() })

    models.values().last().onMenuTap(R.id.ic__account_menu_edit)
    cards()!![0].trailing!!.trailingOption!!.onSelected!!.invoke()
    val dialog = models.values().last().dialogRenderModel as ICDialogRenderModel.Shown<*>
    (dialog.state as Alert).primaryAction.onSelected()
    await { cards()?.size == 1 }

    assertEquals(listOf("mastercard 5555"), cards()!!.map { it.leading.label.text.toString() })
    assertEquals(listOf("c2"), account.user.cards.map { it.id })
    models.dispose()
  }
}
