package com.instacart.client.main.notifications

import com.instacart.client.api.ICApiServerImpl
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.ICRequestInstrumentation
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.analytics.ICAnalyticsService
import com.instacart.client.backgroundactions.ICBackgroundActionUseCase
import com.instacart.client.browse.notification.ICBrowseTransientNotificationManager
import com.instacart.client.browse.notification.ICCartEventProducer
import com.instacart.client.browse.notification.ICLocalNotificationTrayFormula
import com.instacart.client.browse.notification.ICNotificationTrayFormula
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.deeplink.ICDeeplinkScheme
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.rateapp.ICRateAppStore
import com.instacart.client.receipt.orderdelivery.ICShouldPromptForRatingUseCase
import com.instacart.client.toast.ICNotificationDismissalTrackerManager
import com.instacart.client.toast.ICToastAnalyticsService
import com.instacart.client.toast.ICToastFirebase
import com.instacart.client.toast.ICToastListManager
import com.instacart.client.toast.ICToastNotificationRepo
import com.instacart.client.toast.ICToastService
import com.instacart.client.toast.ICToastTrayFormula
import com.instacart.client.toasts.ICToastRenderView
import com.instacart.formula.android.internal.ActivityStoreContextImpl
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.BackendStandIn

/**
 * The in-app notification tray of the main screen shows the user's standing notice from the
 * server; dismissing it tells the server, and the tray empties.
 */
@RunWith(RobolectricTestRunner::class)
class ICNotificationTrayUseCaseImplTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  private inline fun <reified T> quiet(): T =
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
      when (method.returnType) {
        Observable::class.java -> Observable.never<Any>()
        Disposable::class.java -> Disposable.empty()
        else -> null
      }
    } as T

  @Test(timeout = 120000)
  fun standingNoticeIsShownAndDismissedOnTheServer() {
    val app = RuntimeEnvironment.getApplication()
    val token = backend.store.signUp("ann@example.com", "secret-1", "Ann", null)
    val user = backend.store.userByToken(token)!!
    user.toasts += mapOf("type" to "order_update", "data" to mapOf(
      "duration_type" to "persistent",
      "dismissal_params" to mapOf("id" to "n-1"),
      "formatted_message" to mapOf("strings" to listOf(mapOf("value" to "Your order is on its way")))
    ))
    val mapper = ICObjectMapperFactory().objectMapper
    val client = Lazy { OkHttpClient() }
    val executor = Executors.newSingleThreadExecutor()
    val rest = ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(client), ICHttpExceptionMessageParserImpl(mapper)),
      ILRetrofitConfiguration(baseUrl, executor, mapper, client),
      ILNetworkServerConfig(executor, false, false),
      ILServerManager()
    ).create(accessToken = token)
    val repo = ICToastNotificationRepo(ICApiServerImpl(rest, ICAppSchedulers(main = Schedulers.trampoline()), ICRequestInstrumentation()))
    val background = quiet<ICBackgroundActionUseCase>()
    val toastService = ICToastService(ICToastAnalyticsService(quiet<ICAnalyticsInterface>()), repo, ICToastListManager(repo), ICToastFirebase(background))
    val effectRelay = ICMainEffectRelay(ActivityStoreContextImpl(), quiet<ICToastRenderView>())
    val router = ICMainRouter(
      effectRelay, ICShouldPromptForRatingUseCase(object : ICRateAppStore { override var rateAppTimestamp = 0L }),
      ICDeeplinkScheme("shopapp"), quiet<ICAnalyticsService>()
    )
    val useCase = ICNotificationTrayUseCaseImpl(
      ICNotificationTrayFormula(
        ICToastTrayFormula(app, toastService, ICNotificationDismissalTrackerManager(10).toastDismissalTracker),
        ICLocalNotificationTrayFormula(ICBrowseTransientNotificationManager(background, quiet<ICCartEventProducer>(), app))
      ),
      router
    )

    val running = toastService.start()
    val shown = useCase.notifications().filter { it.notification != null }.timeout(30, TimeUnit.SECONDS).blockingFirst().notification!!
    assertEquals("Your order is on its way", shown.displayRenderModel.message.toString())

    shown.dismissAction!!()
    val deadline = System.currentTimeMillis() + 30_000
    while (user.toasts.isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    assertTrue(user.toasts.isEmpty())
    val after = useCase.notifications().timeout(30, TimeUnit.SECONDS).blockingFirst()
    assertEquals(null, after.notification)
    running.dispose()
  }
}
