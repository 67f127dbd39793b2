package com.instacart.client.home

import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.sun.net.httpserver.HttpServer
import dagger.Lazy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The home layout query through the app's Apollo API: its variables and document go out, and the
 * layout (with tracking event fragments) comes back as HomeLayoutQuery.Data.
 */
class HomeLayoutQueryTest {
  private var body = ""
  private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    createContext("/") { exchange ->
      body = exchange.requestBody.readBytes().decodeToString()
      val bytes = REPLY.toByteArray()
      exchange.responseHeaders.add("Content-Type", "application/json")
      exchange.sendResponseHeaders(200, bytes.size.toLong())
      exchange.responseBody.use { it.write(bytes) }
    }
    start()
  }

  @After fun stop() = http.stop(0)

  @Test fun layoutIsQueriedForPostalCodeAndMapped() {
    val api = ICApolloApiImpl(
      ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), ICAppSchedulers(main = Schedulers.trampoline()))
        .createClient(ICGraphQLEndpoint("http://127.0.0.1:${http.address.port}", allowsNonPersistedQueries = true), emptyMap())
    )

    val data = api.query("", HomeLayoutQuery("94105")).blockingGet()

    assertTrue(body.contains("\"postalCode\":\"94105\""))
    assertTrue(body.contains("query HomeLayout"))
    assertEquals("Ada", data.currentUser?.firstName)
    val home = data.viewLayout.globalHome
    assertEquals("Stores", home.retailers?.titleString)
    assertEquals("home.view", home.tracking?.viewTrackingEvent?.fragments?.trackingEvent?.name)
    assertEquals("off", home.options.homeDynamicPlacementsVariant)
    assertEquals("Search", data.viewLayout.globalSearchBar.searchBar?.hintString)
    assertNull(data.expressUserSubscriptionCollection)
  }

  private companion object {
    const val TRACKING = """{"__typename":"Tracking","name":"home.view","properties":{"source":"home"}}"""
    const val REPLY = """{"data":{
      "currentUser":{"__typename":"User","fullName":"Ada L","firstName":"Ada"},
      "viewLayout":{"__typename":"ViewLayout",
        "globalHome":{"__typename":"GlobalHome","header":null,"recipeBox":null,"categoryFilterLists":[],
          "announcementBanner":null,"flashSale":null,"retailerCollections":null,
          "retailers":{"__typename":"Retailers","allStoresString":"All","clickTrackingEvent":null,"loadTrackingEvent":null,"viewTrackingEvent":null,
            "serviceDeliveryString":"Delivery","servicePickupString":"Pickup","subtitleString":"Near you","titleString":"Stores",
            "yourStoresExpansionExperienceVariant":"control","removeYourStoresBackgroundImageVariant":"control"},
          "missingRetailer":null,"categoryForwardModule":null,"itemForwardModule":null,"storeForwardModules":null,
          "options":{"__typename":"Options","hubShortcutsDynamicBadgingVariant":"off","homeHubShortcutsOptimizationAndroidVariant":"off",
            "homeDynamicPlacementsVariant":"off","homeJumpinessIssueNativeVariant":"off"},
          "tracking":{"__typename":"Tracking","viewTrackingEvent":$TRACKING,"loadTrackingEvent":null}},
        "globalSearchBar":{"__typename":"GlobalSearchBar","searchBar":{"__typename":"SearchBar","hintString":"Search"}}},
      "expressUserSubscriptionCollection":null}}"""
  }
}
