package com.instacart.client.couponredemption

import android.os.Looper
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Coupons: a coupon link opened in the signed-in app clips the coupon at the stand-in and shows what it gives,
 * over the store page the link names; the promotions page then lists the coupon's promotion, whose detail page
 * opens from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICCouponRedemptionScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun aCouponLinkClipsTheCouponAndItsPromotionOpens() {
    app = SignedInApp()
    app.main.router.openUrl("/coupon_redeem?jwt=coupon-produce-2&native_deeplink=/store/green-grocer/storefront")
    shadowOf(Looper.getMainLooper()).idle()

    val modal = { app.main.supportFragmentManager.findFragmentByTag("ICCouponRedemptionKey")?.view }
    val shown = SignedInApp.awaitTexts(modal) { "Save \$2 on produce at Green Grocer" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("\$2 off fresh produce", "Save \$2 on produce at Green Grocer", "Start shopping")))
    assertEquals(listOf("coupon-produce-2"), app.user.coupons.map { it.token })

    assertTrue(SignedInApp.click(modal()!!, "Start shopping"))
    assertTrue(SignedInApp.await { modal() == null })
    app.main.router.openUrl("/store/account/coupons")
    val root = { app.main.window.decorView }
    val promotions = SignedInApp.awaitTexts(root) { "\$2 off fresh produce" in it }
    assertTrue(promotions.toString(), SignedInApp.click(root(), "\$2 off fresh produce"))
    val detail = SignedInApp.awaitTexts(root) { "One use per customer." in it }
    assertTrue(detail.toString(), detail.containsAll(listOf("Details", "Expires", "Ends December 31, 2026", "Terms", "One use per customer.")))
  }
}
