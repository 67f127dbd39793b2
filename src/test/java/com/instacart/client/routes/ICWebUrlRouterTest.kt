package com.instacart.client.routes

import android.net.Uri
import android.provider.Browser
import com.instacart.client.ICAppModuleWebPageRouterFactory
import com.instacart.client.main.ICAppRoute
import com.instacart.client.network.ICApiStore
import com.instacart.client.network.ICWebViewHeaderProviderImpl
import com.instacart.library.network.ICApiHeaderManager
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A web route opens the page in the browser; only a page on the app's own hosts that asks for
 * sign-in gets the user's token in its headers.
 */
@RunWith(RobolectricTestRunner::class)
class ICWebUrlRouterTest {

  @Test
  fun signInPagesOnOwnHostsCarryTheTokenOthersDoNot() {
    val app = RuntimeEnvironment.getApplication()
    val apiStore = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICApiStore::class.java)) { _, method, _ ->
      if (method.name == "getAccessToken") "token-1" else null
    } as ICApiStore
    val router = ICWebUrlRouter(ICAppModuleWebPageRouterFactory(ICWebViewHeaderProviderImpl(apiStore)).create(app))

    router.route(ICAppRoute.WebUrl("https://www.shopapp.example/help", requiresAuth = true))
    val help = shadowOf(app).nextStartedActivity
    assertEquals(Uri.parse("https://www.shopapp.example/help"), help.data)
    val helpHeaders = help.getBundleExtra(Browser.EXTRA_HEADERS)!!
    assertEquals(ICApiHeaderManager.authTokenToHeaderValue("token-1"), helpHeaders.getString("Authorization"))

    router.route(ICAppRoute.WebUrl("https://elsewhere.example/terms", requiresAuth = true))
    val other = shadowOf(app).nextStartedActivity
    assertEquals(Uri.parse("https://elsewhere.example/terms"), other.data)
    assertNull(other.getBundleExtra(Browser.EXTRA_HEADERS)!!.getString("Authorization"))
  }
}
