package com.instacart.client.trackdelivery

import android.os.Looper
import com.instacart.client.account.ICAccountService
import com.instacart.client.api.ICApiServerImpl
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.ICRequestInstrumentation
import com.instacart.client.browse.orders.ICOrderMemoryCache
import com.instacart.client.browse.orders.ICOrderService
import com.instacart.client.browse.orders.ICOrderV2Formula
import com.instacart.client.browse.orders.ICOrderV2RepoImpl
import com.instacart.client.browse.orders.ICRefreshOrderUseCase
import com.instacart.client.browse.orders.ICShopperLocationV2RepoImpl
import com.instacart.client.core.ICAndroidMainThread
import com.instacart.client.core.ICMainThreadExecutor
import com.instacart.client.core.dialog.ICDialogRenderModelFactoryImpl
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.firebase.orderchanges.ICOrderChangesFirebaseUseCase
import com.instacart.client.loggedin.ICEditableOrderCountUseCase
import com.instacart.client.main.di.ICMainModule
import com.instacart.client.receipt.ICOrderHelper
import com.instacart.client.receipt.ICReceiptService
import com.instacart.client.receipt.orderchanges.chat.ICChatFirebaseUseCase
import com.instacart.formula.rxjava3.toObservable
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import dagger.Lazy
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendStandIn

/** Track delivery: an order on its way shows the delivery address and the shopper where their device last reported. */
@RunWith(RobolectricTestRunner::class)
class ICTrackDeliveryFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() {
    backend.close()
    RxAndroidPlugins.reset()
  }

  @Test(timeout = 60000) fun orderOnItsWayShowsAddressAndShopper() {
    RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    val token = backend.store.signUp("kai@example.com", "secret-1", "Kai", null)
    val user = backend.store.userByToken(token)!!
    backend.store.updateCart(user, backend.store.cartOf(user).id, mapOf("1003" to BigDecimal.ONE))
    val order = backend.store.checkout(user, null, null).apply { status = "delivering"; shopperAt = 37.78 to -122.41 }
    val context = RuntimeEnvironment.getApplication()
    val schedulers = ICAppSchedulers(main = Schedulers.trampoline())
    val http = OkHttpClient()
    val executor = Executors.newSingleThreadExecutor()
    val rest = ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(Lazy { http }), ICHttpExceptionMessageParserImpl(ICObjectMapperFactory().objectMapper)),
      ILRetrofitConfiguration(baseUrl, executor, ICObjectMapperFactory().objectMapper, Lazy { http }), ILNetworkServerConfig(executor, false, false), ILServerManager()
    ).create(accessToken = token)
    val server = ICApiServerImpl(rest, schedulers, ICRequestInstrumentation())
    val refresh = ICRefreshOrderUseCase(proxy<ICUserBundleManager>(), proxy<ICChatFirebaseUseCase>(), proxy<ICOrderChangesFirebaseUseCase>(),
      ICMainThreadExecutor(schedulers, ICAndroidMainThread()))
    val cache = ICOrderMemoryCache()
    val orders = ICOrderV2RepoImpl(server, rest, ICOrderService(proxy<ICAccountService>(), proxy<ICOrderService.Analytics>(), rest, cache, refresh),
      cache, ICOrderV2Formula(server, refresh), refresh, proxy<ICEditableOrderCountUseCase>())
    val dialogs = ICDialogRenderModelFactoryImpl()
    val formula = ICTrackDeliveryFormula(context, orders, ICMainModule.trackDeliveryTextFactory(ICOrderHelper(context, dialogs), ICReceiptService()),
      dialogs, ICShopperLocationV2RepoImpl(rest))

    val models = formula.toObservable(ICTrackDeliveryFormula.Input(onUpNav = {}, orderId = order.id, orderDeliveryId = null)).test()
    // the shopper's location is polled every 3 s; its answers are delivered on the main looper
    while (models.values().lastOrNull()?.let { it.footer != null && it.shopperLocations.isNotEmpty() } != true) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(50)
    }
    val model = models.values().last()

    assertEquals("500 Market Street, Suite 2", model.addressLocation!!.title)
    assertEquals(37.7897, model.addressLocation!!.latLon!!.latitude, 1e-4)
    assertEquals(listOf("shopper-${order.id}"), model.shopperLocations.map { it.id })
    assertEquals(-122.41, model.shopperLocations.single().latLon!!.longitude, 1e-9)
    assertEquals(true, model.footer!!.isRight())
  }

  private inline fun <reified T> proxy(): T =
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
      if (method.returnType == Observable::class.java) Observable.never<Any>() else null
    } as T
}
