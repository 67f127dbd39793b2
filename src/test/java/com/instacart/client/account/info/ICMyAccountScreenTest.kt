package com.instacart.client.account.info

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import com.instacart.client.starmarket.R
import com.instacart.design.inputs.Input
import com.instacart.design.inputs.InputWithPrefix
import com.instacart.design.organisms.FooterButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * My account, opened from the account menu, shows the user's email; its change-password screen
 * refuses a wrong current password with the stand-in's message and saves with the right one; personal
 * info saves a new name and phone when Save is pressed, not while they are typed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICMyAccountScreenTest {
  private val app = SignedInApp()

  @After fun stop() = app.close()

  @Test fun changesThePasswordOnlyWithTheRightCurrentOne() {
    val main = app.main
    val root = { main.window.decorView }
    AccountScreens.openFromMenu(app, main.getString(R.string.ic__account_text_menumyaccount))
    val info = AccountScreens.awaitTexts(root) { "ada@example.com" in it }
    assertTrue(info.toString(), "ada@example.com" in info)

    assertTrue(AccountScreens.click(root(), main.getString(R.string.ic__myaccount_text_changepassword)))
    assertTrue(AccountScreens.await { main.supportFragmentManager.findFragmentByTag("change password fragment")?.view != null })
    val form = main.supportFragmentManager.findFragmentByTag("change password fragment")!!.requireView()
    fun save(current: String) {
      form.findViewById<Input>(R.id.current_password_input)!!.text = current
      form.findViewById<Input>(R.id.new_password_input)!!.text = "better-2"
      form.findViewById<Input>(R.id.confirm_password_input)!!.text = "better-2"
      val footer = form.findViewById<FooterButton>(R.id.footer)!!
      assertTrue(AccountScreens.await { footer.button.isEnabled })
      assertTrue(AccountScreens.press(footer.button))
    }

    save("wrong-1")
    assertTrue(AccountScreens.await { AccountScreens.dialog()?.let { "Your current password is not correct" in AccountScreens.texts(it.window!!.decorView) } == true })
    assertEquals("password1", app.user.password)
    assertTrue(AccountScreens.click(AccountScreens.dialog()!!.window!!.decorView, main.getString(R.string.ic__button_ok)))

    save("password1")
    assertTrue(AccountScreens.await { app.user.password == "better-2" })

    // Personal info, from the menu: a new name and phone, valid, enable Save and reach the stand-in.
    AccountScreens.openFromMenu(app, main.getString(R.string.ic__account_text_menupersonalinfo))
    assertTrue(AccountScreens.await { root().findViewById<Input>(R.id.first_name_input)?.isShown == true })
    root().findViewById<Input>(R.id.first_name_input)!!.text = "Grace"
    root().findViewById<Input>(R.id.last_name_input)!!.text = "Hopper"
    val intl = root().findViewById<InputWithPrefix>(R.id.international_phone_input)!!
    if (intl.isShown) intl.text = "6175550123" else root().findViewById<Input>(R.id.phone_input)!!.text = "6175550123"
    val saveInfo = root().findViewById<FooterButton>(R.id.footer)!!.button
    assertTrue(AccountScreens.await { saveInfo.isEnabled })
    // Typing the phone after valid names sends nothing: the stand-in keeps the user's name and phone until Save.
    AccountScreens.await(3_000) { app.user.firstName != "Ada" || app.user.phoneNumber != null }
    assertEquals(listOf("Ada", "", null), listOf(app.user.firstName, app.user.lastName, app.user.phoneNumber))
    assertTrue(AccountScreens.press(saveInfo))
    assertTrue(AccountScreens.await { app.user.firstName == "Grace" && app.user.lastName == "Hopper" && app.user.phoneNumber == "6175550123" })
  }
}
