package com.instacart.client.promocode

import com.instacart.client.account.AccountTestBackend
import com.instacart.client.account.AccountTestBackend.Companion.proxy
import com.instacart.client.addpromocode.ICAddPromoCodeFormula
import com.instacart.client.addpromocode.ICPromoTermsUrlProvider
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Promo codes: a code handed to the screen is redeemed at the backend, shown, and then listed among the user's codes (after the wallet's balance). */
@RunWith(RobolectricTestRunner::class)
class ICPromoCodeFormulaTest {
  // One thread for "main", as on a device: the redemption's and the list's answers must not reach the formula at once.
  private val account = AccountTestBackend(Schedulers.single())

  @After fun stop() = account.close()

  @Test(timeout = 60000) fun givenCodeIsRedeemedAndListed() {
    val repo = ICPromoCodeRepo(account.rest)
    val formula = ICPromoCodeFormula(
      ICRedeemPromoCodeUseCase(repo), ICFetchPromoCodeDataUseCase(repo, account.apollo),
      ICAddPromoCodeFormula(proxy(), ICPromoTermsUrlProvider(proxy()), proxy()), proxy(), account.loggedInConfiguration
    )

    val model = formula.toObservable(ICPromoCodeFormula.Input("welcome5", {}, {}, {}, {}, {}))
      // the wallet's balance row shows at once; the redeemed code's row once the list is fetched again
      .filter { it.addedPromoCodeModel != null && it.contentRows.contentOrNull()?.any { row -> row is ICPromoCodeCardRenderModel && row.titleText == "$5.00 off" } == true }
      .timeout(30, TimeUnit.SECONDS).blockingFirst()

    assertEquals("$5.00 off", model.addedPromoCodeModel!!.redeemedDescription.label)
    assertEquals(
      listOf(ICPromoCodeCardRenderModel("$0.00", "", ""), ICPromoCodeCardRenderModel("$5.00 off", "Your first order over $35", "")),
      model.contentRows.contentOrNull()!!.filterIsInstance<ICPromoCodeCardRenderModel>()
    )
    assertEquals(listOf("WELCOME5"), account.user.promoCodes.map { it.code })
  }
}
