package com.instacart.client.authv4.home

import com.instacart.client.authv4.TestLayoutFormula
import com.instacart.client.authv4.noOp
import com.instacart.client.couponredemption.store.ICCouponRedemptionPendingDeeplinkStore
import com.instacart.formula.rxjava3.toObservable
import org.junit.Assert.assertEquals
import org.junit.Test

class ICAuthHomeFormulaTest {
  private class PendingCoupon(override var deeplink: ICCouponRedemptionPendingDeeplinkStore.Deeplink?) : ICCouponRedemptionPendingDeeplinkStore

  private fun start(coupon: ICCouponRedemptionPendingDeeplinkStore.Deeplink?, log: MutableList<String>) =
    ICAuthHomeFormula(TestLayoutFormula(), noOp(), PendingCoupon(coupon)).toObservable(
      ICAuthHomeFormula.Input(
        isHighContrastOn = false,
        promptHighContrastSwitch = { log += "contrast" },
        navigateToLogin = { log += "login ${it.login.title}" },
        navigateToBecomeShopper = { log += "shopper" },
        navigateToGetStarted = { log += "get started" }
      )
    ).test()

  @Test fun buttonsAndFooterLinkLeadToTheirScreens() {
    val log = mutableListOf<String>()
    val content = start(null, log).values().last().contentEvent.contentOrNull()!!

    content.loginButton.onTap!!()
    content.signupButton.onTap!!()
    content.becomeShopper.actions.single { it.key == "{shopper_link}" }.onTap()

    assertEquals(listOf("login Log in", "get started", "shopper"), log)
  }

  @Test fun pendingCouponOpensTheLoginOnceTheLayoutIsLoaded() {
    val log = mutableListOf<String>()
    start(ICCouponRedemptionPendingDeeplinkStore.Deeplink("app://coupon", "SAVE10"), log)

    assertEquals(listOf("login Log in"), log)
  }
}
