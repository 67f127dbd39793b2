package com.instacart.client.deeplink.guest

import com.instacart.client.api.ICApiServerImpl
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.ICRequestInstrumentation
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.deeplink.ICDeeplinkStore
import com.instacart.client.persistence.ICConfiguration
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import dagger.Lazy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.BackendStandIn

/** Guest conversion: the guest of a clicked link is handed over to the account that signs in afterwards, once. */
@RunWith(RobolectricTestRunner::class)
class ICBranchGuestManagerTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 20000) fun theLinksGuestJoinsTheSignedInAccount() {
    val guestToken = backend.store.signUpGuest(backend.store.guestForm())
    val guestId = backend.store.userByToken(guestToken)!!.id
    val token = backend.store.signUp("ada@example.com", "secret-1", "Ada", null)
    val mapper = ICObjectMapperFactory().objectMapper
    val http = OkHttpClient()
    val executor = Executors.newSingleThreadExecutor()
    val rest = ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(Lazy { http }), ICHttpExceptionMessageParserImpl(mapper)),
      ILRetrofitConfiguration(baseUrl, executor, mapper, Lazy { http }), ILNetworkServerConfig(executor, false, false), ILServerManager()
    ).create(accessToken = token)
    val store: ICDeeplinkStore = ICConfiguration(RuntimeEnvironment.getApplication(), "configuration")
    val tracked = mutableListOf<String>()
    val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICAnalyticsInterface::class.java)) { _, method, args ->
      if (method.name == "track" && args.size == 2) synchronized(tracked) { tracked += "${args[0]} ${args[1]}" }
      null
    } as ICAnalyticsInterface
    val manager = ICBranchGuestManager(store, ICApiServerImpl(rest, ICAppSchedulers(main = Schedulers.trampoline()), ICRequestInstrumentation()), analytics, mapper)

    manager.processGuestParams(JSONObject().put("guest_id", guestId).put("+match_guaranteed", true))
    manager.syncGuestId()

    assertNull(store.guestLoginParams)
    val deadline = System.currentTimeMillis() + 10_000
    while (synchronized(tracked) { tracked.isEmpty() } && System.currentTimeMillis() < deadline) Thread.sleep(50)
    assertEquals(listOf("store.guest_conversion_success {guest_id=$guestId, match_guarantee=true}"), tracked)
    assertSame(backend.store.userByToken(token), backend.store.userByToken(guestToken))
  }
}
