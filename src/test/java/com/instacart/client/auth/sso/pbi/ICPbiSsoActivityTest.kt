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
