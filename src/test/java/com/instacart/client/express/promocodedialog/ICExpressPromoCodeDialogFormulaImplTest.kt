package com.instacart.client.express.promocodedialog

import com.instacart.client.account.AccountTestBackend
import com.instacart.client.account.AccountTestBackend.Companion.proxy
import com.instacart.client.addpromocode.ICPromoTermsUrlProvider
import com.instacart.client.api.promocode.ICAddPromoCodeData
import com.instacart.client.api.promocode.ICRedeemPromoCodesResponse
import com.instacart.formula.rxjava3.toObservable
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Express promo code dialog: a refused code shows an error; a good one is redeemed at the backend and handed on. */
@RunWith(RobolectricTestRunner::class)
class ICExpressPromoCodeDialogFormulaImplTest {
  private val account = AccountTestBackend()

  @After fun stop() = account.close()

  @Test(timeout = 20000) fun refusedCodeErrsAndGoodCodeIsRedeemed() {
    val redeemed = CopyOnWriteArrayList<ICRedeemPromoCodesResponse.ICRedeemedPromoCodeDescription>()
    val formula = ICExpressPromoCodeDialogFormulaImpl(account.rest, ICPromoTermsUrlProvider(proxy()))
    val models = formula.toObservable(ICExpressPromoCodeDialogFormula.Input(ICAddPromoCodeData(header = "Add a code"), { redeemed.add(it) }, {})).test()
    // The redemption's answer is handled on an io thread (the code is handed on after the new model is out).
    fun await(done: () -> Boolean) {
      val until = System.currentTimeMillis() + 15_000
      while (!done() && System.currentTimeMillis() < until) Thread.sleep(20)
    }
    models.values().last().onSubmit("NOPE")
    await { models.values().last().contentEvent.isError() }
    assertTrue(models.values().last().contentEvent.isError())

    models.values().last().onSubmit("freedelivery")
    await { redeemed.isNotEmpty() }
    models.dispose()

    assertEquals(listOf(ICRedeemPromoCodesResponse.ICRedeemedPromoCodeDescription("Free delivery", "Your next order")), redeemed)
    assertEquals(listOf("FREEDELIVERY"), account.user.promoCodes.map { it.code })
  }
}
