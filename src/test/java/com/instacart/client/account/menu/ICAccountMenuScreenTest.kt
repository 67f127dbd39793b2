package com.instacart.client.account.menu

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import com.instacart.client.persistence.ICConfiguration
import com.instacart.client.starmarket.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The account menu opened from the main screen's drawer lists the account's sections; logging out
 * asks first and, confirmed, drops the stored token and starts the signed-out screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAccountMenuScreenTest {
  private val app = SignedInApp()

  @After fun stop() = app.close()

  /** The drawer, opened by the header's menu button, closes on the back key (sent to the window as a device's key reaches it). */
  @Test fun theBackKeyClosesTheOpenDrawer() {
    val main = app.main
    fun described(view: View): View? = if (view.isShown && view.contentDescription == main.getString(R.string.ic__core_button_hamburger)) view
      else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { described(g.getChildAt(it)) } }
    assertTrue(SignedInApp.await { described(main.window.decorView) != null })
    assertTrue(SignedInApp.press(described(main.window.decorView)!!))
    val drawer = main.findViewById<DrawerLayout>(R.id.ic__core_drawer)
    assertTrue(app.awaitFrames { drawer.isDrawerOpen(GravityCompat.START) && "Account" in SignedInApp.texts(drawer) })
    listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { main.window.decorView.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
    assertTrue(app.awaitFrames { !drawer.isDrawerVisible(GravityCompat.START) })
    assertTrue(!main.isFinishing)
  }

  @Test fun drawerOpensTheMenuAndLogOutAsksFirst() {
    val main = app.main
    assertTrue(AccountScreens.drawerClick(main, "Account"))
    val rows = listOf(R.string.ic__account_text_menumyaccount, R.string.ic__account_text_menupaymentmethods, R.string.ic__account_text_menunotifications,
      R.string.ic__account_menuitem_logout).map(main::getString)
    val shown = AccountScreens.awaitTexts({ main.window.decorView }) { it.containsAll(rows) }
    assertTrue(shown.toString(), shown.containsAll(rows))

    // The contrast row of a light app asks with the light wording; Cancel leaves it off.
    assertTrue(AccountScreens.click(main.window.decorView, main.getString(R.string.ic__high_contrast_button_enable)))
    assertTrue(AccountScreens.await { AccountScreens.dialog() != null })
    val contrast = AccountScreens.dialog()!!.window!!.decorView
    assertTrue(AccountScreens.texts(contrast).toString(), AccountScreens.texts(contrast).contains(main.getString(R.string.ic__high_contrast_message_dialog_enable)))
    assertTrue(AccountScreens.click(contrast, main.getString(R.string.il__button_cancel)))
    assertTrue(AccountScreens.await { AccountScreens.dialog() == null })

    AccountScreens.click(main.window.decorView, main.getString(R.string.ic__account_menuitem_logout))
    assertTrue(AccountScreens.await { AccountScreens.dialog() != null })
    val dialog = AccountScreens.dialog()!!.window!!.decorView
    assertTrue(AccountScreens.texts(dialog).contains(main.getString(R.string.ic__account_text_logout)))
    assertTrue(AccountScreens.click(dialog, main.getString(R.string.ic__button_ok)))
    val started = AccountScreens.await { (shadowOf(app.app).nextStartedActivity ?: shadowOf(main).nextStartedActivity) != null }
    assertTrue(started)
    assertEquals("", ICConfiguration(app.app, "configuration").accessToken.orEmpty())
  }
}
