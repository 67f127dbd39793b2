package com.instacart.client.referral.invited

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.ICApiServerImpl
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.ICRequestInstrumentation
import com.instacart.client.api.referral.ICInvitee
import com.instacart.client.api.referral.ICReferralApi
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import com.pelvora.lce.Type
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

/**
 * Refer a friend: the friends a user invited are listed on the already-invited screen.
 */
@RunWith(RobolectricTestRunner::class)
class ICAlreadyInvitedFeatureFactoryTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  private fun server(token: String): ICApiServer {
    val mapper = ICObjectMapperFactory().objectMapper
    val client = Lazy { OkHttpClient() }
    val executor = Executors.newSingleThreadExecutor()
    val rest = ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(client), ICHttpExceptionMessageParserImpl(mapper)),
      ILRetrofitConfiguration(baseUrl, executor, mapper, client),
      ILNetworkServerConfig(executor, false, false),
      ILServerManager()
    ).create(accessToken = token)
    return ICApiServerImpl(rest, ICAppSchedulers(main = Schedulers.trampoline()), ICRequestInstrumentation())
  }

  @Test(timeout = 60000)
  fun invitedFriendsAreListed() {
    val server = server(backend.store.signUp("ann@example.com", "secret-1", "Ann", null))
    server.createRequest(ICReferralApi::class) { invite(mapOf("emails" to listOf("bo@example.com", "cy@example.com"), "provider" to "phone_book")) }
      .blockingGet()

    val feature = ICAlreadyInvitedFeatureFactory().initialize(object : ICAlreadyInvitedFeatureFactory.Dependencies {
      override fun apiServer() = server
    }, ICAlreadyInvitedKey())
    val content = feature.state.map { it.contentEvent.asLceType() }.filter { it !is Type.Loading }
      .timeout(30, TimeUnit.SECONDS).blockingFirst() as Type.Content
    assertEquals("Friends you invited", content.value.header.body)
    assertEquals(
      listOf(ICInvitee("", "bo@example.com", "Invited"), ICInvitee("", "cy@example.com", "Invited")),
      content.value.invitees
    )
  }
}
