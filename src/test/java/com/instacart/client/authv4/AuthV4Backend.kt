package com.instacart.client.authv4

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.ICApiServerImpl
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.ICRequestInstrumentation
import com.instacart.client.api.store.ICRequestStoreImpl
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.apollo.ICGraphQLRequestStoreImpl
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import com.pelvora.lce.UCE
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import stubs.server.BackendStandIn

/** The app's REST server, Apollo client and started request store, pointed at the backend stand-in. */
class AuthV4Backend : AutoCloseable {
  val backend = BackendStandIn()
  private val baseUrl = backend.start()
  private val schedulers = ICAppSchedulers(main = Schedulers.trampoline())
  private val apollo = ICApolloApiImpl(
    ICApolloDelegateFactory(ICHttpClientFactory { OkHttpClient() }, schedulers).createClient(ICGraphQLEndpoint(baseUrl, true), emptyMap())
  )
  val rest: ICApiServer = run {
    val mapper = ICObjectMapperFactory().objectMapper
    val client = Lazy { OkHttpClient() }
    val executor = Executors.newSingleThreadExecutor()
    val server = ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(client), ICHttpExceptionMessageParserImpl(mapper)),
      ILRetrofitConfiguration(baseUrl, executor, mapper, client),
      ILNetworkServerConfig(executor, false, false),
      ILServerManager()
    ).create()
    ICApiServerImpl(server, schedulers, ICRequestInstrumentation())
  }
  private val requestStore = ICRequestStoreImpl(rest, schedulers)
  private val running = requestStore.start()
  val graphQL = ICGraphQLRequestStoreImpl(apollo, requestStore)

  override fun close() {
    running.dispose()
    backend.close()
  }
}

/** The first value past loading, or a failure after ten seconds. */
fun <C, E> Observable<UCE<C, E>>.settled(): UCE<C, E> =
  filter { !it.isLoading() }.timeout(10, TimeUnit.SECONDS).blockingFirst()
