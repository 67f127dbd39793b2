package com.instacart.client.auth.sso.facebook

import android.app.Activity
import android.content.ComponentName
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.login.LoginResult
import com.instacart.client.ICAppInfo
import com.instacart.client.api.auth.ICLoggedOutUserBundle
import com.instacart.client.auth.core.ICAuthErrorMapper
import com.instacart.client.auth.sso.SsoTestApp
import com.instacart.client.authv4.noOp
import com.instacart.client.configuration.styles.ICAppStylingConfig
import com.instacart.client.configuration.styles.ICServerAppStyles
import com.instacart.client.country.ICCountryService
import com.instacart.client.loggedout.ICLoggedOutFlowInfo
import com.instacart.client.loggedout.ICLoggedOutFlowInfoUseCase
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Facebook sign-in: once the logged-out bundle is in, the activity starts the SDK's login and hands back its access token. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsoTestApp::class)
class ICFacebookConnectActivityTest {

  @Test(timeout = 30000) fun startsTheFacebookLoginAndReturnsItsToken() {
    val app = RuntimeEnvironment.getApplication()
    // The SDK's own login screen, which its library manifest declares.
    shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, FacebookActivity::class.java))
    val appInfo = ICAppInfo(
      "app.shop", 1, "1.0", "1.0.0", "1.0", "flavor", false, false, false, false, false, false, false,
      false, false, false, false, false, false, false, "", "", 30
    )
    val bundle = Observable.just(UCT.content(ICLoggedOutFlowInfo(ICLoggedOutUserBundle(), ICAppStylingConfig("Store", ICServerAppStyles.EMPTY))))
    SsoTestApp.component = object : ICFacebookActivityComponent {
      override fun inject(activity: ICFacebookConnectActivity) {
        activity.accessibilityService = SsoTestApp.accessibility
        activity.facebookUseCase = ICFacebookUseCaseImpl(activity)
        activity.authErrorMapper = ICAuthErrorMapper(noOp())
        activity.flowUseCase = ICSignUpFlowStateUseCase(
          noOp(),
          ICCountryService(object : ICCountryService.BaseUrl { override fun getDefaultBaseUrl() = "https://shop.example" }, appInfo),
          object : ICLoggedOutFlowInfoUseCase { override fun latestFlowInfoEvents() = bundle }
        )
      }
    }

    val activity = Robolectric.buildActivity(ICFacebookConnectActivity::class.java).setup().get()

    val login = shadowOf(activity).nextStartedActivityForResult
    assertEquals(FacebookActivity::class.java.name, login.intent.component!!.className)
    // The SDK answers through the callback the activity registered.
    val token = AccessToken("fb-token", "app-id", "user-1", ICFacebookConsts.FACEBOOK_PERMISSIONS, null, null, null, null, null, null)
    activity.onSuccess(LoginResult(token, null, ICFacebookConsts.FACEBOOK_PERMISSIONS.toSet(), emptySet()))

    assertTrue(activity.isFinishing)
    assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    assertEquals("fb-token", shadowOf(activity).resultIntent.getStringExtra("token_or_id"))
  }
}
