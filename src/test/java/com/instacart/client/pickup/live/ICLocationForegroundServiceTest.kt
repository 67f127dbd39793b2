package com.instacart.client.pickup.live

import android.content.Intent
import androidx.core.app.NotificationCompat
import com.instacart.client.ICAppInfo
import com.instacart.client.api.ICApiServerImpl
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.ICRequestInstrumentation
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.action.ICLocationMonitoringNotificationData
import com.instacart.client.api.action.ICStopLiveLocationTrackingData
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.core.ICSendRequestUseCaseImpl
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.location.search.ICFusedLocationProviderUseCase
import com.instacart.client.notification.ICNotificationController
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import dagger.Lazy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendStandIn

/**
 * Live location sharing: the service shows the sharing notification in the foreground, and its
 * "stop sharing" button tells the server to stop and ends the service.
 */
@RunWith(RobolectricTestRunner::class)
class ICLocationForegroundServiceTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

  @Test(timeout = 60000)
  fun stopButtonEndsSharingOnTheServerAndStopsTheService() {
    val app = RuntimeEnvironment.getApplication()
    val token = backend.store.signUp("ann@example.com", "secret-1", "Ann", null)
    val user = backend.store.userByToken(token)!!
    val mapper = ICObjectMapperFactory().objectMapper
    val client = Lazy { OkHttpClient() }
    val executor = Executors.newSingleThreadExecutor()
    val rest = ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(client), ICHttpExceptionMessageParserImpl(mapper)),
      ILRetrofitConfiguration(baseUrl, executor, mapper, client),
      ILNetworkServerConfig(executor, false, false),
      ILServerManager()
    ).create(accessToken = token)
    val server = ICApiServerImpl(rest, ICAppSchedulers(main = Schedulers.trampoline()), ICRequestInstrumentation())
    val urls = proxy<ICApiUrlInterface> { name, args -> if (name == "getFullUrl") baseUrl + args!![0] else null }
    val appInfo = ICAppInfo(
      "app.shop", 1, "1.0", "1.0.0", "1.0", "flavor", false, false, false, false, false, false, false,
      false, false, false, false, false, false, false, "", "", 30
    )

    val service = Robolectric.buildService(ICLocationForegroundService::class.java).get()
    service.objectMapper = mapper
    service.notificationController = ICNotificationController(app, mapper, urls, appInfo)
    service.liveTracking = ICLiveTrackingUseCase(
      app, mapper, ICLiveLocationParamGenerator(app), ICSendRequestUseCaseImpl(server, mapper), urls,
      ICFusedLocationProviderUseCase { error("no location needed") }, proxy<ICAnalyticsInterface> { _, _ -> null }
    )

    val stop = ICAction("stop_location_tracking", ICStopLiveLocationTrackingData("t-7"))
    val notificationData = ICLocationMonitoringNotificationData(
      title = ICFormattedText.create("Sharing your location"),
      body = ICFormattedText.create("The store sees when you are close"),
      labelActions = listOf(ICLabelledAction(label = "Stop sharing", action = stop))
    )
    user.locationSharing["t-7"] = "live"
    service.onStartCommand(
      Intent(app, ICLocationForegroundService::class.java)
        .putExtra("notification data", mapper.writeValueAsString(notificationData))
        .putExtra("notification duration data", 600_000L),
      0, 1
    )

    val shown = shadowOf(service).lastForegroundNotification
    assertEquals("Sharing your location", shown.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
    val stopButton = shown.actions.single()
    assertEquals("Stop sharing", stopButton.title.toString())

    service.onStartCommand(shadowOf(stopButton.actionIntent).savedIntent, 0, 2)
    val deadline = System.currentTimeMillis() + 30_000
    while (user.locationSharing["t-7"] != "stopped" && System.currentTimeMillis() < deadline) Thread.sleep(20)
    assertEquals("stopped", user.locationSharing["t-7"])
    assertTrue(shadowOf(service).isStoppedBySelf)
    service.onDestroy()
  }
}
