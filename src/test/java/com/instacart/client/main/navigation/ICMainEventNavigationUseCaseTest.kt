package com.instacart.client.main.navigation

import android.net.Uri
import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.ICConfigurationModule_ProvideAppInfoFactory
import com.instacart.client.core.apiurl.ICApiUrlService
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.deeplink.ICDeeplinkAnalyticsServiceImpl
import com.instacart.client.deeplink.ICDeeplinkParser
import com.instacart.client.deeplink.ICDeeplinkScheme
import com.instacart.client.deeplink.ICDeeplinkServiceImpl
import com.instacart.client.deeplink.ICLoggedInRouterDecorator
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainFormulaEvent
import com.instacart.client.persistence.ICConfiguration
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The main activity's pending event becomes its navigation: a deeplink opens the routes it maps to,
 * a link that maps to nothing opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ICMainEventNavigationUseCaseTest {
  private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICAnalyticsInterface::class.java)) { _, _, _ -> null } as ICAnalyticsInterface
  private val store = ICConfiguration(RuntimeEnvironment.getApplication(), "configuration")
  private val useCase = ICMainEventNavigationUseCase(
    ICDeeplinkParser(
      ICDeeplinkServiceImpl(RuntimeEnvironment.getApplication(), store, ICApiUrlService(store)),
      ICLoggedInRouterDecorator(ICDeeplinkScheme("instacart")),
      ICDeeplinkAnalyticsServiceImpl(analytics),
      ICConfigurationModule_ProvideAppInfoFactory().get()
    )
  )
  private val config = ICLoggedInAppConfiguration(
    ICAppConfigurationServerModel(), ICPublicKeys(), ICV3Bundle(), ICCurrentCountryInfo(ICCountry(), false),
    null, ICV3FeatureFlags(), ICV4FeatureFlags(), false
  )

  @Test
  fun deeplinkEventsOpenTheirRoutes() {
    val orders = useCase.create(config, ICMainFormulaEvent.DeeplinkAction(Uri.parse("instacart://orders")))!!
    assertEquals(listOf(ICAppRoute.Orders), orders.actionData.routes)

    assertNull(useCase.create(config, ICMainFormulaEvent.DeeplinkAction(Uri.parse("instacart://no_such_screen"))))
    assertNull(useCase.create(config, null))
  }
}
