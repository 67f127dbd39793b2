package com.instacart.client.account

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.ICApiServerImpl
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.ICRequestInstrumentation
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import stubs.server.BackendStandIn

/**
 * The account screens' backend for tests: the stand-in with one signed-up user, the app's REST
 * server and Apollo client signed in as that user, and the logged-in configuration.
 */
class AccountTestBackend(main: Scheduler = Schedulers.trampoline()) : AutoCloseable {
  val backend = BackendStandIn()
  val baseUrl = backend.start()
  val token = backend.store.signUp("ada@example.com", "secret-1", "Ada", null)
  val user = backend.store.userByToken(token)!!
  val schedulers = ICAppSchedulers(main = main)
  private val http = OkHttpClient()
  private val executor = Executors.newSingleThreadExecutor()

  /** The app's REST server (legacy requests and Retrofit APIs), signed in. */
  val instacart: ICInstacartApiServer = run {
    val mapper = ICObjectMapperFactory().objectMapper
    ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(Lazy { http }), ICHttpExceptionMessageParserImpl(mapper)),
      ILRetrofitConfiguration(baseUrl, executor, mapper, Lazy { http }), ILNetworkServerConfig(executor, false, false), ILServerManager()
    ).create(accessToken = token)
  }

  val rest: ICApiServer = ICApiServerImpl(instacart, schedulers, ICRequestInstrumentation())

  val apollo: ICApolloApi = ICApolloApiImpl(
    ICApolloDelegateFactory(ICHttpClientFactory(Lazy { http }), schedulers).createClient(ICGraphQLEndpoint(baseUrl, true), emptyMap())
  ).also { it.setAuthorizationToken(token) }

  val configuration = ICLoggedInAppConfiguration(
    ICAppConfigurationServerModel(), ICPublicKeys(), ICV3Bundle(cacheKey = "bundle"), ICCurrentCountryInfo(ICCountry(), false),
    null, ICV3FeatureFlags(), ICV4FeatureFlags(), false
  )

  val loggedInConfiguration = object : ICLoggedInConfigurationFormula() {
    override fun observable(input: Unit): Observable<UCT<ICLoggedInAppConfiguration>> = Observable.just(Type.Content(configuration))
  }

  override fun close() {
    backend.close()
    executor.shutdownNow()
  }

  companion object {
    /** An interface whose calls all answer [answer] (by method name and arguments). */
    inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
      Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        when (method.name) {
          "equals" -> false
          "hashCode" -> 0
          "toString" -> T::class.java.simpleName
          else -> answer(method.name, args)
        }
      } as T
  }
}
