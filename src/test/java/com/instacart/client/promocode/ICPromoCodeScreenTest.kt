package com.instacart.client.promocode

import android.view.View
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import com.instacart.client.main.ICAppRoute
import com.instacart.client.promosandcreditshistory.ICPromosAndCreditsHistoryFormula
import com.instacart.client.promosandcreditshistory.ICPromosAndCreditsHistoryFormulaLoadNextPageTransition
import com.instacart.client.promosandcreditshistory.models.PromosAndCreditsHistory
import com.instacart.client.starmarket.R
import com.instacart.design.inputs.Input
import com.instacart.formula.ActionState
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * Promo codes, opened as the drawer's entry routes them: a code typed in the redeem form is
 * redeemed at the stand-in, shown, and then listed after the wallet's balance, whose info icon shows
 * its tip; the page's credits history row opens the wallet's (empty) transactions. A history page
 * that failed to load is asked for again when the list asks for the next page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICPromoCodeScreenTest {
  private val app = SignedInApp()

  @After fun stop() = app.close()

  @Test fun redeemsATypedCode() {
    val main = app.main
    // The save button's loading dots loop on while its form closes: frames then come only as the
    // waits move the clock on, so each wait ends.
    ShadowChoreographer.setPaused(true)
    app.routeTo(ICAppRoute.Contract(ICPromoCodeKey("")))
    val page = { main.supportFragmentManager.findFragmentByTag("promo code")?.view }
    AccountScreens.awaitTexts(page) { "\$0.00" in it }
    // A finger on the balance card's info icon shows its tip.
    assertTrue(AccountScreens.press(page()!!.findViewById<View>(R.id.promos_and_credits_info)!!))
    assertTrue(shadowOf(main.application).latestPopupWindow!!.isShowing)
    assertTrue(AccountScreens.press(page()!!.findViewById<View>(R.id.button)!!))
    val input = { page()!!.findViewById<Input>(R.id.ic__core_edittext_input) }
    assertTrue(AccountScreens.await { input()?.isShown == true })
    input()!!.text = "welcome5"
    assertTrue(AccountScreens.press(page()!!.findViewById<View>(R.id.ic__core_button_save)!!))

    val added = { page()!!.findViewById<View>(R.id.label)?.parent as? View }
    assertTrue(AccountScreens.await { added()?.isShown == true })
    assertEquals(listOf("\$5.00 off", "Your first order over \$35"), AccountScreens.texts(added()!!).takeLast(2))
    assertEquals(listOf("WELCOME5"), app.user.promoCodes.map { it.code })
    // The page lays the added code out on the next frame, which comes as the clock moves on.
    assertTrue(app.awaitFrames { added()!!.findViewById<View>(R.id.button)!!.height > 0 })
    assertTrue(AccountScreens.press(added()!!.findViewById<View>(R.id.button)!!))
    val shown = AccountScreens.awaitTexts(page) { added()?.isShown != true && "\$5.00 off" in it }
    assertEquals(listOf("\$0.00", "\$5.00 off", "Your first order over \$35"), shown.filter { it.startsWith("$") || it.startsWith("Your") })

    // The page's credits history row opens the history: the stand-in's wallet has no transactions.
    assertTrue(AccountScreens.click(page()!!, "Credit history"))
    val history = { main.supportFragmentManager.findFragmentByTag("ICPromosAndCreditsHistoryKey")?.view }
    val empty = AccountScreens.awaitTexts(history) { "No credit history title" in it }
    assertTrue(empty.toString(), empty.containsAll(listOf("No credit history title", "No credit history content")))
  }

  @Test fun aFailedHistoryPageIsAskedForAgain() {
    val context = object : TransitionContext<ICPromosAndCreditsHistoryFormula.Input, ICPromosAndCreditsHistoryFormula.State> {
      override val input = ICPromosAndCreditsHistoryFormula.Input("cache-1")
      override val state = ICPromosAndCreditsHistoryFormula.State(
        fetchNextPage = ActionState.Run(1L, "c1"),
        data = Type.Content(PromosAndCreditsHistory("Credits", "c1", true, "", "", emptyList())),
        nextPageData = Type.Error.ThrowableType(IOException("offline"))
      )
    }

    val result = with(ICPromosAndCreditsHistoryFormulaLoadNextPageTransition) { context.toResult(Unit) }

    assertEquals(ActionState.Run(2L, "c1"), (result as? Transition.Result.Stateful)?.state?.fetchNextPage)
  }
}
