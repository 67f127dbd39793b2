package com.forter.mobile.fortersdk

import android.os.Build
import com.forter.mobile.fortersdk.api.ForterClient
import com.forter.mobile.fortersdk.interfaces.INetworkResponseListener
import com.forter.mobile.fortersdk.models.TrackType
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.BodyRequest
import unnamed.NetworkResponse
import unnamed.NetworkSender
import stubs.collector.CollectorStandIn

@RunWith(RobolectricTestRunner::class)
class ForterSDKTest {
  private val servers = mutableListOf<HttpServer>()
  private val standIns = mutableListOf<CollectorStandIn>()

  @After fun stopServers() {
    servers.forEach { it.stop(0) }
    standIns.forEach { it.close() }
  }

  @Test(timeout = 60000) fun appActiveIsSentWithTheDeviceData() {
    val service = service("[]")
    ForterSDK.getInstance().init(RuntimeEnvironment.getApplication(), "site-1", "mobile-1")
    ForterSDK.getInstance().trackAction(TrackType.APP_ACTIVE)

    val active = service.await("app/active")
    assertEquals("mobile-1", active.getString("mobileUID"))
    assertEquals(Build.MODEL, active.getJSONObject("data").getJSONObject("buildInfo").getString("MODEL"))
    assertEquals("APP_ACTIVE", service.await("app/track").getJSONObject("data").getString("trackType"))
    assertEquals("site-1", service.siteIds.first())
  }

  @Test(timeout = 60000) fun remoteConfigurationOverridesSettingsAndFiltersFields() {
    val service = service(
      """[{"featureName": "globalConfiguration", "featureType": "sdk", "priority": "500",
            "keysOverride": {"NETWORK_MAX_RETRIES": "7", "COMPRESS_EVENTS": "false"}},
          {"featureName": "app/track", "featureType": "event", "priority": "500",
            "keysOverride": {"trackInfo": "100"}}]"""
    )
    ForterSDK.getInstance().init(RuntimeEnvironment.getApplication(), "site-1", "mobile-1")
    ForterSDK.getInstance().trackAction(TrackType.ADD_TO_CART, "item-9")

    val data = service.await("app/track").getJSONObject("data")
    assertEquals("ADD_TO_CART", data.getString("trackType"))
    assertFalse(data.has("trackInfo"))
    assertEquals(7, ForterClient.getInstance().currentConfiguration.networkMaxRetries)
    assertTrue(service.plainPosts > 0)
  }

  @Test(timeout = 60000) fun globalConfigurationBelow500TurnsTheCollectorOff() {
    val service = service("""[{"featureName": "globalConfiguration", "featureType": "sdk", "priority": "100", "keysOverride": {}}]""")
    ForterSDK.getInstance().init(RuntimeEnvironment.getApplication(), "site-1", "mobile-1")
    ForterSDK.getInstance().trackAction(TrackType.REMOVE_FROM_CART, "item-9")

    val deadline = System.currentTimeMillis() + 10_000
    while (ForterClient.getInstance().currentRTConfiguration == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
    assertFalse(ForterClient.getInstance().hasValidState())
    assertNull(service.events.poll(1, TimeUnit.SECONDS))
  }

  @Test(timeout = 60000) fun failedSendIsRetriedUntilTheServiceAnswers() {
    service("[]")
    ForterSDK.getInstance().init(RuntimeEnvironment.getApplication(), "site-1", "mobile-1")
    val port = ServerSocket(0).use { it.localPort }
    val responses = LinkedBlockingQueue<NetworkResponse>()
    val request = BodyRequest("http://127.0.0.1:$port/events/data", JSONObject().put("type", "app/track"),
      INetworkResponseListener { _, response -> responses.add(response) })

    NetworkSender.execute(NetworkSender(), request)
    assertEquals(1, request.attempts.get())
    assertTrue(responses.isEmpty())

    val late = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).also { servers.add(it) }
    late.createContext("/events") { reply(it, 200, "") }
    late.start()
    assertEquals(200, responses.poll(10, TimeUnit.SECONDS)!!.statusCode)
  }

  private fun service(configuration: String) = Service(CollectorStandIn(configuration).also { standIns.add(it); it.start() })

  private fun reply(exchange: HttpExchange, status: Int, body: String) {
    val bytes = body.toByteArray()
    exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
    if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    exchange.close()
  }

  /** The collector's service stand-in, with the events seen so far by type. */
  private class Service(private val standIn: CollectorStandIn) {
    val events get() = standIn.events
    val siteIds get() = standIn.siteIds
    val plainPosts get() = standIn.plainPosts
    private val seen = mutableListOf<JSONObject>()

    fun await(type: String): JSONObject {
      while (seen.none { it.getString("type") == type }) {
        seen.add(events.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no $type event"))
      }
      return seen.first { it.getString("type") == type }
    }
  }
}
