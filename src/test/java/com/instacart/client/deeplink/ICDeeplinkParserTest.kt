package com.instacart.client.deeplink

import android.net.Uri
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.ICConfigurationModule_ProvideAppInfoFactory
import com.instacart.client.core.apiurl.ICApiUrlService
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.main.ICAppRoute
import com.instacart.client.persistence.ICConfiguration
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The launcher's deeplink job: a link is mapped to the routes the main activity opens.
 */
@RunWith(RobolectricTestRunner::class)
class ICDeeplinkParserTest {

  private val tracked = mutableListOf<Map<*, *>>()
  private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICAnalyticsInterface::class.java)) { _, method, args ->
    if (method.name == "track" && args?.size == 2) tracked += args[1] as Map<*, *>
    null
  } as ICAnalyticsInterface

  private val store = ICConfiguration(RuntimeEnvironment.getApplication(), "configuration")
  private val parser = ICDeeplinkParser(
    ICDeeplinkServiceImpl(RuntimeEnvironment.getApplication(), store, ICApiUrlService(store)),
    ICLoggedInRouterDecorator(ICDeeplinkScheme("instacart")),
    ICDeeplinkAnalyticsServiceImpl(analytics),
    ICConfigurationModule_ProvideAppInfoFactory().get()
  )
  private val config = ICLoggedInAppConfiguration(
    ICAppConfigurationServerModel(), ICPublicKeys(), ICV3Bundle(), ICCurrentCountryInfo(ICCountry(), false),
    null, ICV3FeatureFlags(), ICV4FeatureFlags(), false
  )

  @Test
  fun linksMapToRoutesAndUnknownLinksAreReported() {
    assertEquals(listOf(ICAppRoute.Orders), parser.parseDeeplinkRoutes(config, Uri.parse("instacart://orders")))
    // The order history link's external id loses its four-character prefix.
    val order = parser.parseDeeplinkRoutes(config, Uri.parse("instacart://order_history/abcd1234")).single() as ICAppRoute.Order
    assertEquals("1234", order.orderId)

    assertEquals(emptyList<ICAppRoute>(), parser.parseDeeplinkRoutes(config, Uri.parse("instacart://no_such_screen")))
    assertEquals("instacart://no_such_screen", tracked.last()["unrouted_path"])
  }
}
