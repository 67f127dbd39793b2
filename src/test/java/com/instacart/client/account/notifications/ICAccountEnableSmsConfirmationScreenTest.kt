package com.instacart.client.account.notifications

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import com.instacart.client.starmarket.R
import android.widget.TextView
import com.instacart.design.organisms.FooterButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Switching promotional text messages on, in the account's notification settings, asks to confirm
 * the phone number the stand-in holds for the user; confirming saves it and turns the setting on there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAccountEnableSmsConfirmationScreenTest {
  private val app = SignedInApp { user ->
    user.attributes += "settings_marketing_sms_enabled"
    user.phoneNumber = "4155550123"
  }

  @After fun stop() = app.close()

  @Test fun confirmsPhoneAndTurnsMarketingSmsOn() {
    val main = app.main
    val root = { main.window.decorView }
    val notifications = main.getString(R.string.ic__account_text_menunotifications)
    AccountScreens.openFromMenu(app, notifications)
    val sms = main.getString(R.string.ic__notifications_row_sms)
    // Order updates' text messages first, then (below the fold) the promotions' one.
    AccountScreens.awaitTexts(root) { sms in it }
    val list = views(root()).filterIsInstance<RootForTest>().first { (it as View).isShown }
    fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
    nodes(list.semanticsOwner.unmergedRootSemanticsNode).firstNotNullOf { it.config.getOrNull(SemanticsActions.ScrollBy) }.action!!(0f, 5000f)
    AccountScreens.awaitTexts(root) { it.count { text -> text == sms } == 2 }
    val promotionsSms = nodes(list.semanticsOwner.unmergedRootSemanticsNode)
      .last { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == sms } }
    // The scroll animates: a finger waits for the list to stop, as a tap on a moving list only stops it.
    AccountScreens.await(1_000) { false }
    SignedInApp.press(list as View, generateSequence(promotionsSms) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null })

    val ok = AccountScreens.await { views(root()).filterIsInstance<TextView>().any { it.isShown && it.text.toString() == "(415) 555-0123" } }
    assertTrue(ok)
    assertTrue(AccountScreens.press(views(root()).filterIsInstance<FooterButton>().first { it.isShown }))
    assertTrue(AccountScreens.await { synchronized(app.user) { app.user.settings["marketing_sms_enabled"] } == true })
    assertEquals("4155550123", app.user.phoneNumber)
  }

  private fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())
}
