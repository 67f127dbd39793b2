package com.instacart.client.referral

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import com.instacart.client.main.ICAppRoute
import com.instacart.client.referral.contact.ICContactsRepositoryTest
import com.instacart.client.starmarket.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * Refer a friend, opened as the drawer's referrals entry routes it, shows the stand-in's offer;
 * it shows no empty notice; a finger on its copy button puts the user's referral link on the clipboard,
 * and the toaster says so while the window draws its frames.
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
    // The page has no notice: its tray's notices are not shown, so none takes a touch at the page's bottom.
    val notices = listOf(R.id.ic__notificationstripe_view_timed, R.id.ic__notificationstripe_view_static).map { page()!!.findViewById<View>(it)!! }
    assertTrue(notices.none { it.isShown })

    // The window draws each frame, as a device's does, and frames come only as the clock moves on:
    // once drawn, Copy's ripple animates for 7 s, and a free-running choreographer runs all of its
    // frames, the clock with them, within one step (the toast's 3 s would pass unseen).
    ShadowChoreographer.setPaused(true)

    assertTrue(SignedInApp.press(page()!!.findViewById<View>(R.id.ic__referral_hero_share_row_copy_button)!!))
    val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    assertTrue(AccountScreens.await { clipboard.primaryClip != null })
    assertEquals("${app.baseUrl}/r/ADA${app.user.id}", clipboard.primaryClip!!.getItemAt(0).text.toString())
    // The toaster says so, for its few seconds.
    assertTrue(app.awaitFrames { "Link copied" in SignedInApp.shown(main) })
  }

  /** On a device with no SMS app, a phone contact's invite fails and the contact stays to invite. */
  @Test fun aPhoneContactWithNoSmsAppStaysToInvite() {
    shadowOf(app.app as Application).grantPermissions(Manifest.permission.READ_CONTACTS)
    Robolectric.buildContentProvider(ICContactsRepositoryTest.Contacts::class.java).create("com.android.contacts")
    app.routeTo(ICAppRoute.Referral(sourceType = ICReferralSourceType.NAVIGATION.value))
    val page = { app.main.supportFragmentManager.findFragmentByTag("referral")?.view }
    AccountScreens.awaitTexts(page) { "555-0102" in it }
    val list = page()!!.findViewById<RecyclerView>(R.id.ic__referral_list)!!
    val row = { (0 until list.childCount).map { list.getChildAt(it) }.first { r -> "555-0102" in SignedInApp.texts(r) } }
    assertTrue(SignedInApp.press(row().findViewById<View>(R.id.ic__referral_invite_button)!!))
    assertTrue(AccountScreens.await { "Referral sms failure" in SignedInApp.shown(app.main) })
    assertFalse(SignedInApp.await(5_000) { "Referral invited" in SignedInApp.texts(row()) })
  }
}
