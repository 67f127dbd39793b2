package com.instacart.client.auth.sso.pbi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.instacart.client.auth.sso.ICSSOActivityParams
import com.instacart.client.auth.sso.SsoTestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Partner sign-on: the activity opens the partner's page in a tab and hands back the token of the app-link redirect. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsoTestApp::class)
class ICPbiSsoActivityTest {

  @Test(timeout = 30000) fun opensThePartnerPageAndReturnsTheRedirectToken() {
    SsoTestApp.component = object : ICPbiSsoActivityComponent { override fun inject(activity: ICPbiSsoActivity) {} }
    val intent = Intent(RuntimeEnvironment.getApplication(), ICPbiSsoActivity::class.java)
      .putExtra("sso params", ICSSOActivityParams("https://partner.example/sso?client=app", "storeapp", "sso"))
    val controller = Robolectric.buildActivity(ICPbiSsoActivity::class.java, intent).setup()
    val activity = controller.get()

    val tab = shadowOf(activity).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, tab.action)
    assertEquals("partner.example", tab.data!!.host)
    assertEquals("app", tab.data!!.getQueryParameter("client"))
    assertEquals("storeapp://sso", tab.data!!.getQueryParameter("deeplink_uri"))

    controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://sso?token=partner-token")))

    assertTrue(activity.isFinishing)
    assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    assertEquals("partner-token", shadowOf(activity).resultIntent.getStringExtra("token_or_id"))
  }

  @Test(timeout = 30000) fun aClosedTabCancelsAndMissingParamsFail() {
    SsoTestApp.component = object : ICPbiSsoActivityComponent { override fun inject(activity: ICPbiSsoActivity) {} }
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(app, ICPbiSsoActivity::class.java).putExtra("sso params", ICSSOActivityParams("https://partner.example/sso", "storeapp", "sso"))
    val controller = Robolectric.buildActivity(ICPbiSsoActivity::class.java, intent).setup()

    // Back from the tab without a redirect.
    controller.pause().resume()
    assertTrue(controller.get().isFinishing)
    assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).resultCode)

    val unusable = Robolectric.buildActivity(ICPbiSsoActivity::class.java, Intent(app, ICPbiSsoActivity::class.java)).setup().get()
    assertTrue(unusable.isFinishing)
    assertEquals(928, shadowOf(unusable).resultCode)
  }
}
