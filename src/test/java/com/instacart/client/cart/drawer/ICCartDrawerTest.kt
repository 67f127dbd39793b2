package com.instacart.client.cart.drawer

import com.instacart.client.ICAppInfo
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.core.time.Milliseconds
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.ICApiServerImpl
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.ICRequestInstrumentation
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.api.cart.ICCartCheckoutActionModule
import com.instacart.client.api.cart.v3.ICCartApiDelegate
import com.instacart.client.api.cart.v3.ICCartV3FirestoreServer
import com.instacart.client.api.cart.v3.ICFetchCartV3UseCase
import com.instacart.client.api.cart.v3.ICUpdateCartV3UseCase
import com.instacart.client.api.containers.ICContainer
import com.instacart.client.api.containers.ICContainerKey
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.user.ICActiveCart
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3User
import com.instacart.client.cart.ICCartController
import com.instacart.client.cart.ICCartMemoryCache
import com.instacart.client.cart.ICCartService
import com.instacart.client.cart.ICCartServiceDI
import com.instacart.client.cart.event.ICCartEventManager
import com.instacart.client.containers.ICCartContainerParamUseCase.CartContainerContext
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICContainerParams
import com.instacart.client.containers.analytics.ICContainerAnalyticsServiceImpl
import com.instacart.client.core.ICAndroidMainThread
import com.instacart.client.core.ICMainThreadExecutor
import com.instacart.client.core.ICMainThreadLogger
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.firebase.ICLoggedInFirestoreService
import com.instacart.client.groupcart.network.ICMoveItemsUseCase
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.items.pricing.ICPriceEventHelper
import com.instacart.client.items.pricing.ICPricingApiService
import com.instacart.client.items.pricing.ICPricingInMemoryCache
import com.instacart.client.items.pricing.ICPricingService
import com.instacart.formula.rxjava3.toObservable
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import com.pelvora.lce.Type
import dagger.Lazy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.BackendStandIn

/**
 * The cart drawer, over the cart service running against the backend stand-in. Its checkout button
 * shows once the cart container holds its checkout action, turns to loading while a quantity the
 * user changed is being saved, is ready again when the backend's cart comes back, and a tap tracks
 * the click and closes the cart.
 */
@RunWith(RobolectricTestRunner::class)
class ICCartDrawerTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()
  private val token = backend.store.signUp("ada@example.com", "secret-1", "Ada", null)
  private val user = backend.store.userByToken(token)!!
  private val http = OkHttpClient()
  private val executor = Executors.newSingleThreadExecutor()
  private val mapper = ICObjectMapperFactory().objectMapper
  private val restServer = ICInstacartServerFactory(
    ICRetrofitApiDelegateFactory(ICHttpClientFactory(Lazy { http }), ICHttpExceptionMessageParserImpl(mapper)),
    ILRetrofitConfiguration(baseUrl, executor, mapper, Lazy { http }), ILNetworkServerConfig(executor, false, false), ILServerManager()
  ).create(accessToken = token)
  private val server = ICApiServerImpl(restServer, ICAppSchedulers(main = AndroidSchedulers.mainThread()), ICRequestInstrumentation())

  @After fun stop() = backend.close()

  private inline fun <reified T> noOp(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

  private fun waitFor(condition: () -> Boolean) {
    while (!condition()) { ShadowLooper.idleMainLooper(); Thread.sleep(5) }
  }

  /** The cart service as the logged-in graph wires it, over the stand-in, holding the user's cart with one bag of apples. */
  private fun startCartService(): ICCartService {
    val cartId = backend.store.cartOf(user).id
    backend.store.updateCart(user, cartId, mapOf("1002" to BigDecimal(1)))
    val onMain = ICMainThreadExecutor(ICAppSchedulers(main = AndroidSchedulers.mainThread()), ICAndroidMainThread())
    val bundle = ICV3Bundle(currentUser = ICV3User(activeCart = ICActiveCart(id = cartId)))
    val bundles = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICUserBundleManager::class.java)) { _, method, _ ->
      if (method.name == "userBundleStream") Observable.just(bundle) else null
    } as ICUserBundleManager
    val firestore = object : ICLoggedInFirestoreService {
      override fun dataChanges(config: com.instacart.client.firestore.ICFirestoreConfig, documentPath: String) =
        Observable.never<com.google.firebase.firestore.DocumentSnapshot>()
    }
    val cartService = ICCartService(
      restServer,
      object : ICCartServiceDI.Component {
        override fun inject(sessionController: ICCartController) {
          sessionController.appInfo = ICAppInfo(
            "app", 1, "1.0", "1.0.0", "1.0", "flavor", false, false, false, false, false, false, false,
            false, false, false, false, false, false, false, "", "", 30
          )
          sessionController.pricingService = ICPricingService(onMain, ICPricingApiService(restServer), ICPriceEventHelper(ICPricingInMemoryCache(sessionController.appInfo)))
          sessionController.cartEventManager = ICCartEventManager(onMain)
          sessionController.controllerDelegate = ICCartApiDelegate(
            ICFetchCartV3UseCase(server), ICUpdateCartV3UseCase(server), ICMoveItemsUseCase(server),
            ICCartV3FirestoreServer(firestore), onMain, noOp<ICMainThreadLogger>()
          )
        }
      },
      ICCartMemoryCache(),
      bundles
    )
    cartService.start()
    waitFor { cartService.currentCart().items.isNotEmpty() }
    return cartService
  }

  @Test(timeout = 20000) fun buttonWaitsForTheUsersChangeToBeSavedThenClosesTheCart() {
    val cartService = startCartService()
    val tracked = mutableListOf<String>()
    val analytics = ICContainerAnalyticsServiceImpl(object : ICV3AnalyticsTracker {
      override fun trackV3Event(event: ICV3AnalyticsEvent) { tracked += event.eventName }
      override fun trackViewPortEvent(event: ICViewPortEvent) = Unit
    })
    val checkout = ICCartCheckoutActionModule(
      itemTotal = "$3.49", labeledAction = ICLabelledAction(label = "Go to checkout", action = ICAction("navigate_to_checkout_v3"))
    )
    val container = ICComputedContainer(
      ICContainerParams(CartContainerContext(
        ICItemFeatureFlags(false), cartService.currentCartControllerStream().blockingFirst(), Milliseconds(0), ICActionRouter.Builder().build(), false
      ), ICContainerKey("cart"), ICTrackingParams.EMPTY, null),
      ICContainer(modules = listOf(ICModule(
        id = "checkout", types = listOf(ICModules.TYPE_CART_CHECKOUT_ACTION.type), data = checkout,
        trackingEventNames = mapOf("click" to "cart.checkout_click")
      ))),
      currentStep = ""
    )
    var closed = 0
    val buttons = ICCartCheckoutButtonFormula(analytics, cartService).toObservable(ICCartCheckoutButtonFormula.Input(
      containerEvents = Observable.just(Type.Content(container)), closeCartAction = { closed++ }
    )).test()
    ShadowLooper.idleMainLooper()
    fun button() = buttons.values().last().orNull()!!
    assertEquals("Go to checkout" to false, button().module.labeledAction.label to button().isLoading)

    cartService.currentCartControllerStream().blockingFirst().updateQuantity(ICLegacyItemId("1002"), ICItemQuantity(BigDecimal(3), null))
    assertEquals(true, button().isLoading)
    waitFor { backend.store.cartOf(user).items["1002"]?.toInt() == 3 && !button().isLoading }
    assertEquals(mapOf("1002" to 3), backend.store.cartOf(user).items.mapValues { it.value.toInt() })

    button().onClick!!.invoke()
    assertEquals(1, closed)
    assertEquals(listOf("cart.checkout_click"), tracked)
  }
}
