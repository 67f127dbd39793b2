package com.instacart.client.mainstore

import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.user.ICTabSection
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.mainstore.pager.ICBrowseTabContract
import com.instacart.client.mainstore.pager.ICDepartmentsTabContract
import com.instacart.client.mainstore.pager.ICStorefrontTabContract
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Which bundle tab sections become store tabs: unknown icons and deals tabs without deals data are
 * dropped, the browse tab opens the departments page under the explore v4 flag, and a store with
 * one tab section hides the tab bar.
 */
@RunWith(RobolectricTestRunner::class)
class ICMainStoreBootstrapEventsMapperTest {
  private val useCase = ICMainStoreBootstrapUseCaseImpl(
    RuntimeEnvironment.getApplication(),
    object : ICLoggedInConfigurationFormula() {
      override fun observable(input: Unit): Observable<UCT<ICLoggedInAppConfiguration>> = Observable.never()
    },
    ICTabContractFactoryImpl(), proxy()
  )

  private fun map(flags: ICV3FeatureFlags, vararg tabs: Pair<String, String>) = ICMainStoreBootstrapEventsMapper(useCase).apply(
    Type.Content(ICLoggedInAppConfiguration(
      ICAppConfigurationServerModel(), ICPublicKeys(),
      ICV3Bundle(cacheKey = "b", tabSections = tabs.map { (label, icon) -> ICTabSection(label = label, iconType = icon) }),
      ICCurrentCountryInfo(ICCountry(), false), null, flags, ICV4FeatureFlags(), false
    )) to false
  ).blockingFirst()

  @Test fun tabSectionsBecomeStoreTabs() {
    val data = map(ICV3FeatureFlags(), "Store" to "store", "Odd" to "sparkles", "Deals" to "promotion", "Browse" to "browse")
    val explore = map(ICV3FeatureFlags(isExploreV4Enabled = true), "Store" to "store", "Browse" to "browse")
    val single = map(ICV3FeatureFlags(), "Store" to "store")

    assertEquals(listOf("Store", "Browse"), data.tabs.map { it.attributes.name })
    assertEquals(listOf(ICStorefrontTabContract::class, ICBrowseTabContract::class), data.pages.map { it::class })
    assertEquals(false, data.hideBottomTabs)
    assertEquals(ICDepartmentsTabContract::class, explore.pages[1]::class)
    assertEquals(true, single.hideBottomTabs)
  }

  private inline fun <reified T> proxy(): T =
    java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T
}
