package com.instacart.client.express.promocodedialog

import com.instacart.client.account.AccountTestBackend
import com.instacart.client.account.AccountTestBackend.Companion.proxy
import com.instacart.client.addpromocode.ICPromoTermsUrlProvider
import com.instacart.client.api.promocode.ICAddPromoCodeData
import com.instacart.client.api.promocode.ICRedeemPromoCodesResponse
import com.instacart.formula.rxjava3.toObservable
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
    val redeemed = mutableListOf<ICRedeemPromoCodesResponse.ICRedeemedPromoCodeDescription>()
    val formula = ICExpressPromoCodeDialogFormulaImpl(account.rest, ICPromoTermsUrlProvider(proxy()))
    val models = formula.toObservable(ICExpressPromoCodeDialogFormula.Input(ICAddPromoCodeData(header = "Add a code"), { redeemed.add(it) }, {})).test()
    models.values().last().onSubmit("NOPE")
    models.awaitCount(3)
    assertTrue(models.values().last().contentEvent.isError())

    models.values().last().onSubmit("freedelivery")
    models.awaitCount(5)
    models.dispose()

    assertEquals(listOf(ICRedeemPromoCodesResponse.ICRedeemedPromoCodeDescription("Free delivery", "Your next order")), redeemed)
    assertEquals(listOf("FREEDELIVERY"), account.user.promoCodes.map { it.code })
  }
}
