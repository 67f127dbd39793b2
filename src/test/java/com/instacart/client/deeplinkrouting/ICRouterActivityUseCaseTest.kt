package com.instacart.client.deeplinkrouting

import android.net.Uri
import android.os.Looper
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.deeplink.ICBranchUriSanitizerImpl
import com.instacart.client.deeplink.ICNormalizeDeeplinkUseCase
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
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendStandIn

/** The launcher has the server normalise the link it was opened with, then opens that storefront. */
@RunWith(RobolectricTestRunner::class)
class ICRouterActivityUseCaseTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 20000) fun shortStoreLinkLeadsToTheStorefrontTheServerNames() {
    val mapper = ICObjectMapperFactory().objectMapper
    val client = Lazy { OkHttpClient() }
    val executor = Executors.newSingleThreadExecutor()
    val serverManager = ILServerManager()
    val server = ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(client), ICHttpExceptionMessageParserImpl(mapper)),
      ILRetrofitConfiguration(baseUrl, executor, mapper, client),
      ILNetworkServerConfig(executor, false, false),
      serverManager
    ).create()
    val normalize = ICNormalizeDeeplinkUseCase(server, serverManager)
    val useCase = ICRouterActivityUseCase(ICBranchUriSanitizerImpl(), normalize)
    val disposable = useCase.start()

    normalize.execute("https://shop.example/green-grocer")
    // Responses reach the use case on the main thread.
    while (!useCase.stateRelay.hasValue()) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(20)
    }
    disposable.dispose()

    assertEquals(
      ICRouterActivityResult.Storefront(Uri.parse("https://shop.example/store/green-grocer/storefront")),
      useCase.stateRelay.value
    )
  }
}
