package com.instacart.client.orderahead.combo

import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.server.BackendStandIn

/** Combos: an item's load event queries its combo modal for the current store, against the backend stand-in. */
class ICItemComboModalUseCaseTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 20000) fun aLoadEventGivesTheItemsComboModal() {
    val factory = ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), ICAppSchedulers(main = Schedulers.trampoline()))
    val api = ICApolloApiImpl(factory.createClient(ICGraphQLEndpoint(baseUrl, allowsNonPersistedQueries = true), emptyMap()))
    api.setAuthorizationToken(backend.store.signUp("ada@example.com", "secret-1", "Ada", null))
    val config = ICLoggedInAppConfiguration(
      ICAppConfigurationServerModel(), ICPublicKeys(), ICV3Bundle(cacheKey = "bundle"), ICCurrentCountryInfo(com.instacart.client.api.country.ICCountry(), false),
      null, ICV3FeatureFlags(), ICV4FeatureFlags(), false
    )
    val configuration = object : ICLoggedInConfigurationFormula() {
      override fun observable(input: Unit): Observable<UCT<ICLoggedInAppConfiguration>> = Observable.just(Type.Content(config))
    }

    val modal = ICItemComboModalUseCase(configuration, ICItemComboRepo(api))
      .dataStream(ICItemComboModalUseCase.Input(Observable.just(ICItemComboLoadEvent(ICV3Item(id = "item_504", productId = "504")))))
      .timeout(15, TimeUnit.SECONDS).blockingFirst()

    // Whole Milk leads no combo, so its modal leads nowhere
    assertEquals("ItemsComboModal" to null, modal.__typename to modal.containerPath)
  }
}
