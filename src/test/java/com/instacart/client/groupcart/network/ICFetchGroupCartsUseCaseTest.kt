package com.instacart.client.groupcart.network

import com.instacart.client.api.ICApiServerImpl
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.ICRequestInstrumentation
import com.instacart.client.api.cart.v3.ICCartV3Api
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import dagger.Lazy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/** The group carts list (ICAppRoute.CartList) reads the user's carts from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ICFetchGroupCartsUseCaseTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 20000) fun listsTheOwnedCartWithItsItemCount() {
    val token = backend.store.signUp("ada@example.com", "secret-1", "Ada", null)
    val mapper = ICObjectMapperFactory().objectMapper
    val http = OkHttpClient()
    val executor = Executors.newSingleThreadExecutor()
    val rest = ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(Lazy { http }), ICHttpExceptionMessageParserImpl(mapper)),
      ILRetrofitConfiguration(baseUrl, executor, mapper, Lazy { http }),
      ILNetworkServerConfig(executor, false, false),
      ILServerManager()
    ).create(accessToken = token)
    val useCase = ICFetchGroupCartsUseCase(ICApiServerImpl(rest, ICAppSchedulers(main = Schedulers.trampoline()), ICRequestInstrumentation()))

    val cartId = useCase.fetchGroupCarts().blockingGet().carts!!.owned.single().id
    rest.apiFactory(ICCartV3Api::class.java)
      .updateCart(cartId, mapOf("items" to listOf(mapOf("item_id" to "items_1-502", "quantity" to 2)), "request_timestamp" to 1L))
      .blockingGet()

    val carts = useCase.fetchGroupCarts().timeout(10, TimeUnit.SECONDS).blockingGet().carts!!
    assertEquals(listOf(cartId to 2), carts.owned.map { it.id to it.itemsCount })
    assertEquals(emptyList<Any>(), carts.shared)
  }
}
