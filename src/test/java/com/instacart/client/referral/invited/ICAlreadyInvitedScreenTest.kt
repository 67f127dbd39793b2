package com.instacart.client.referral.invited

import android.view.View
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import com.instacart.client.main.ICAppRoute
import com.instacart.client.referral.ICReferralSourceType
import com.instacart.client.starmarket.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Refer a friend's invite status, beside the invited count, opens the already-invited screen
 * listing the friends the stand-in holds as invited.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAlreadyInvitedScreenTest {
  private val app = SignedInApp { user -> user.invited += listOf("bo@example.com", "cy@example.com") }

  @After fun stop() = app.close()

  @Test fun listsTheInvitedFriends() {
    val main = app.main
    app.routeTo(ICAppRoute.Referral(sourceType = ICReferralSourceType.NAVIGATION.value))
    val referral = { main.supportFragmentManager.findFragmentByTag("referral")?.view }
    AccountScreens.awaitTexts(referral) { "2 friends invited" in it }
    assertTrue(AccountScreens.press(referral()!!.findViewById<View>(R.id.ic__referral_hero_header_row_rewards_status)!!))
    val invited = { main.supportFragmentManager.findFragmentByTag("already-invited")?.view }
    val shown = AccountScreens.awaitTexts(invited) { "cy@example.com" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("bo@example.com", "cy@example.com")))
  }
}
