package com.instacart.client.auth.oauth.google

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import com.instacart.client.ICAppInfo
import com.instacart.client.auth.sso.SsoTestApp
import net.openid.appauth.AuthorizationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Google sign-in (OAuth): the activity asks Google for a code for the build's client; a user who backs out gets the failure result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsoTestApp::class)
class ICGoogleOAuthActivityTest {

  @Test(timeout = 30000) fun requestsACodeForTheBuildsClientAndReportsACancel() {
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    // A browser on the device for the sign-in page.
    val browser = ComponentName("org.example.browser", "org.example.browser.Main")
    pm.installPackage(PackageInfo().apply {
      packageName = browser.packageName
      versionName = "1.0"
      signatures = arrayOf(Signature("0123"))
      applicationInfo = ApplicationInfo().apply { packageName = browser.packageName }
    })
    pm.addActivityIfNotPresent(browser)
    pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
      addCategory(Intent.CATEGORY_BROWSABLE)
      addCategory(Intent.CATEGORY_DEFAULT)
      addDataScheme("http")
      addDataScheme("https")
    })
    val appInfo = ICAppInfo(
      "com.instacart.client.developer", 1, "1.0", "1.0.0", "1.0", "flavor", false, false, false, false, false, false, false,
      false, false, false, false, false, false, false, "", "", 30
    )
    SsoTestApp.component = object : ICGoogleOAuthActivityComponent {
      override fun inject(activity: ICGoogleOAuthActivity) { activity.appInfo = appInfo }
    }

    val activity = Robolectric.buildActivity(ICGoogleOAuthActivity::class.java).setup().get()

    val started = shadowOf(activity).nextStartedActivityForResult
    assertEquals(ICGoogleOAuthActivity.RC_AUTH, started.requestCode)
    val page = Uri.parse(started.intent.getParcelableExtra<Intent>("authIntent")!!.dataString)
    assertEquals("accounts.google.com", page.host)
    assertEquals("developer-client.apps.googleusercontent.com", page.getQueryParameter("client_id"))
    assertEquals("com.googleusercontent.apps.developer-client:/oauth2redirect", page.getQueryParameter("redirect_uri"))
    assertEquals("openid email profile", page.getQueryParameter("scope"))

    shadowOf(activity).receiveResult(started.intent, 0, AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.toIntent())

    assertTrue(activity.isFinishing)
    assertEquals(928, shadowOf(activity).resultCode)
  }
}
