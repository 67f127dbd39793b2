package com.instacart.client.notification

import android.app.NotificationManager
import android.content.Context
import com.instacart.client.ICAppInfo
import com.instacart.client.ICDeviceInfo
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.persistence.ICConfiguration
import com.instacart.client.starmarket.R
import com.instacart.client.user.ICSignedInUseCase
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import dagger.Lazy
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.BackendStandIn

/**
 * Registering the push token: a new token is sent once with the state of the notification
 * channels; the same token again is not re-sent.
 */
@RunWith(RobolectricTestRunner::class)
class ICNotificationServiceImplTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 60000)
  fun newTokenIsRegisteredOnceWithTheChannelsState() {
    val app = RuntimeEnvironment.getApplication()
    val token = backend.store.signUp("ann@example.com", "secret-1", "Ann", null)
    val user = backend.store.userByToken(token)!!
    val configuration = ICConfiguration(app, "test-config").apply { accessToken = token }
    val mapper = ICObjectMapperFactory().objectMapper
    val client = Lazy { OkHttpClient() }
    val executor = Executors.newSingleThreadExecutor()
    val serverFactory = ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(client), ICHttpExceptionMessageParserImpl(mapper)),
      ILRetrofitConfiguration(baseUrl, executor, mapper, client),
      ILNetworkServerConfig(executor, false, false),
      ILServerManager()
    )
    val appInfo = ICAppInfo(
      "app.shop", 1, "1.0", "1.0.0", "1.0", "flavor", false, false, false, false, false, false, false,
      false, false, false, false, false, false, false, "", "", 30
    )
    // The channels as the app creates them at start; the user has turned promotions off.
    val channels = ICChannelController(app)
    (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannels(listOf(
      channels.create("sales_promotions", R.string.ic__notifications_channel_name_sales_and_promotions, NotificationManager.IMPORTANCE_NONE, true),
      channels.create("order_updates", R.string.ic__notifications_channel_name_order_updates, NotificationManager.IMPORTANCE_HIGH, true),
      channels.create("location_sharing", R.string.ic__notifications_channel_name_location_sharing, NotificationManager.IMPORTANCE_DEFAULT, false)
    ))
    val service = ICNotificationServiceImpl(
      app, appInfo, channels, configuration, ICDeviceInfo("Pixel", "15", false, "uuid-1"),
      serverFactory, serverFactory.create(accessToken = token), ICSignedInUseCase(configuration)
    )

    service.registerIfNew("push-token-1")
    val deadline = System.currentTimeMillis() + 30_000
    while (user.pushRegistrations.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    Thread.sleep(300)
    service.registerIfNew("push-token-1")
    Thread.sleep(300)

    val sent = user.pushRegistrations.single()
    assertEquals("push-token-1", sent["real_token"])
    assertEquals("1.0.0", sent["app_version"])
    assertEquals("Pixel", sent["model"])
    assertEquals("false", sent["sales_promotions"])
    assertEquals("true", sent["order_updates"])
  }
}
