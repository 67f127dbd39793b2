package com.instacart.client.referral

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Refer a friend, opened as the drawer's referrals entry routes it, shows the stand-in's offer;
 * a finger on its copy button puts the user's referral link on the clipboard, and the toaster says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICReferralScreenTest {
  private val app = SignedInApp()

  @After fun stop() = app.close()

  @Test fun showsTheOfferAndCopiesItsLink() {
    val main = app.main
    app.routeTo(ICAppRoute.Referral(sourceType = ICReferralSourceType.NAVIGATION.value))
    val page = { main.supportFragmentManager.findFragmentByTag("referral")?.view }
    val shown = AccountScreens.awaitTexts(page) { "Give \$10, get \$10" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Give \$10, get \$10", "0 friends invited")))

    assertTrue(SignedInApp.press(page()!!.findViewById<View>(R.id.ic__referral_hero_share_row_copy_button)!!))
    val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    assertTrue(AccountScreens.await { clipboard.primaryClip != null })
    assertEquals("${app.baseUrl}/r/ADA${app.user.id}", clipboard.primaryClip!!.getItemAt(0).text.toString())
    // The toaster says so, for its few seconds.
    assertTrue((0 until 40).any {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
      "Link copied" in SignedInApp.shown(main)
    })
  }
}
