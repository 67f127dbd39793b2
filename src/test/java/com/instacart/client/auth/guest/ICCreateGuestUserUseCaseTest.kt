package com.instacart.client.auth.guest

import com.instacart.client.api.ICApiServerImpl
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.ICRequestInstrumentation
import com.instacart.client.api.dynamicdata.ICDynamicDataSendRequestActionData
import com.instacart.client.api.v2.account.ICApiCredentials
import com.instacart.client.auth.ICAuthErrorMessageMapper
import com.instacart.client.authv4.noOp
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import dagger.Lazy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/** Guest log-in: the app's use case fetches the form token, then creates the guest, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ICCreateGuestUserUseCaseTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 20000) fun createsAGuestWithTheFormToken() {
    val mapper = ICObjectMapperFactory().objectMapper
    val client = Lazy { OkHttpClient() }
    val executor = Executors.newSingleThreadExecutor()
    val rest = ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(client), ICHttpExceptionMessageParserImpl(mapper)),
      ILRetrofitConfiguration(baseUrl, executor, mapper, client),
      ILNetworkServerConfig(executor, false, false),
      ILServerManager()
    ).create()
    val server = ICApiServerImpl(rest, ICAppSchedulers(main = Schedulers.trampoline()), ICRequestInstrumentation())
    val useCase = ICCreateGuestUserUseCase(server, ICApiCredentials("client", "secret"), noOp(), ICAuthErrorMessageMapper(noOp()))

    val result = useCase.createGuestUser(ICDynamicDataSendRequestActionData()).filter { !it.isLoading() }.blockingFirst().contentOrNull()!!

    assertNull(result.errorMessage)
    assertEquals(true, result.result!!.data.accessToken.isNotBlank())
  }
}
