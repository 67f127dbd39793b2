package com.instacart.client.replacements.choice

import com.instacart.client.api.ICApiServerImpl
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.ICRequestInstrumentation
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.modules.replacement.ICReplacementPolicy
import com.instacart.client.api.replacement.ICReplacementPayload
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import dagger.Lazy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/** Picking a replacement for an item of a placed order saves the customer's choice at the backend, which echoes it back. */
@RunWith(RobolectricTestRunner::class)
class ICSaveReplacementV3RepositoryTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 30000) fun usersChoiceIsSavedForTheOrderItem() {
    val token = backend.store.signUp("ren@example.com", "secret-1", "Ren", null)
    val user = backend.store.userByToken(token)!!
    backend.store.updateCart(user, backend.store.cartOf(user).id, mapOf("1004" to BigDecimal.ONE))
    val order = backend.store.checkout(user, null, null)
    val mapper = ICObjectMapperFactory().objectMapper
    val http = OkHttpClient()
    val executor = Executors.newSingleThreadExecutor()
    val server = ICApiServerImpl(ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(Lazy { http }), ICHttpExceptionMessageParserImpl(mapper)),
      ILRetrofitConfiguration(baseUrl, executor, mapper, Lazy { http }), ILNetworkServerConfig(executor, false, false), ILServerManager()
    ).create(accessToken = token), ICAppSchedulers(main = Schedulers.trampoline()), ICRequestInstrumentation())
    val localSaves = mutableListOf<ICReplacementPayload>()
    val repo = ICSaveReplacementV3Repository(server, object : ICReplacementUpdateEffectHandler {
      override fun saveReplacement(payload: ICReplacementPayload) { localSaves += payload }
    })
    val payload = ICReplacementPayload.UsersChoice.OrderSuccess(
      orderUuid = "order-${order.id}", orderItemId = "${order.id}-0", replacementItemLegacyId = ICLegacyItemId("1005"),
      replacementQuantity = BigDecimal("2"), eligibleId = null, searchId = "s-1", organicPosition = null, displayPosition = null
    )

    val saved = repo.replacementRequest(payload).filter { it.contentOrNull() != null }.timeout(20, TimeUnit.SECONDS).blockingFirst()
      .contentOrNull()!!
    val response = saved.orderSuccessReplacementResponse!!
    assertEquals("Large Brown Eggs", response.replacementItem.name)
    assertEquals(ICReplacementPolicy.UsersChoice, response.replacementPolicy)
    assertEquals(0, BigDecimal("2").compareTo(response.replacementQuantity))
    assertEquals(payload, saved.replacementPayload)
    assertEquals("1005", backend.store.replacementChoices.getValue("${order.id}-0").item?.id)
    assertEquals(emptyList<ICReplacementPayload>(), localSaves)
    executor.shutdown()
  }

  /** A refused choice ends in an error the screen can retry; a cart item's choice is kept locally, with no request. */
  @Test(timeout = 30000) fun refusedChoiceIsAnErrorAndCartChoiceStaysLocal() {
    val token = backend.store.signUp("ren@example.com", "secret-1", "Ren", null)
    val user = backend.store.userByToken(token)!!
    backend.store.updateCart(user, backend.store.cartOf(user).id, mapOf("1004" to BigDecimal.ONE))
    val order = backend.store.checkout(user, null, null)
    backend.store.cancel(user, order.id)
    val mapper = ICObjectMapperFactory().objectMapper
    val http = OkHttpClient()
    val executor = Executors.newSingleThreadExecutor()
    val server = ICApiServerImpl(ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(Lazy { http }), ICHttpExceptionMessageParserImpl(mapper)),
      ILRetrofitConfiguration(baseUrl, executor, mapper, Lazy { http }), ILNetworkServerConfig(executor, false, false), ILServerManager()
    ).create(accessToken = token), ICAppSchedulers(main = Schedulers.trampoline()), ICRequestInstrumentation())
    val localSaves = mutableListOf<ICReplacementPayload>()
    val repo = ICSaveReplacementV3Repository(server, object : ICReplacementUpdateEffectHandler {
      override fun saveReplacement(payload: ICReplacementPayload) { localSaves += payload }
    })

    val refused = repo.replacementRequest(ICReplacementPayload.DoNotReplace.OrderSuccess("order-${order.id}", "${order.id}-0"))
      .filter { it.errorOrNull() != null }.timeout(20, TimeUnit.SECONDS).blockingFirst().errorOrNull()!!
    assertEquals("HTTP 422 This order can no longer be changed", refused.cause!!.message!!.substringBefore(" ("))
    assertEquals(emptyMap<String, Any>(), backend.store.replacementChoices.toMap())

    val cart = ICReplacementPayload.ShoppersChoice.Cart(ICLegacyItemId("1004"))
    assertEquals(cart, repo.replacementRequest(cart).filter { it.contentOrNull() != null }.blockingFirst().contentOrNull()!!.replacementPayload)
    assertEquals(listOf<ICReplacementPayload>(cart), localSaves)
    executor.shutdown()
  }
}
