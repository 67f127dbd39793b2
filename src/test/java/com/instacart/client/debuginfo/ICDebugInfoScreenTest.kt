package com.instacart.client.debuginfo

import android.content.ClipboardManager
import android.content.Context
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.FooterButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Debug info, routed as a screen's debug action does, lists the signed-in user's id and the given properties; copy puts them on the clipboard. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICDebugInfoScreenTest {
  private val app = SignedInApp()

  @After fun stop() = app.close()

  @Test fun listsThePropertiesAndCopiesThem() {
    val main = app.main
    app.routeTo(ICAppRoute.DebugInfo("Item 1001", mapOf("item_id" to "1001")))
    val shown = AccountScreens.awaitTexts({ main.window.decorView }) { "1001" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Item 1001", "user_id", app.user.id, "item_id", "1001")))

    assertTrue(AccountScreens.press(main.window.decorView.findViewById<FooterButton>(R.id.copy)!!.button))
    val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    assertTrue(AccountScreens.await { clipboard.primaryClip != null })
    assertEquals("title: Item 1001\nuser_id: ${app.user.id}\nitem_id: 1001\n", clipboard.primaryClip!!.getItemAt(0).text.toString())
  }
}
