package com.instacart.client.pickup.locationpermissions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import com.google.android.gms.internal.firebase_ml.zzvj
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.api.ICApiServerImpl
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.ICRequestInstrumentation
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICNavigateToOrderModel
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.browse.containers.ICModuleViewEventTracker
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICContainerFormulaImpl
import com.instacart.client.containers.ICContainerScrollStream
import com.instacart.client.containers.ICFetchContainerUseCase
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsPresenter
import com.instacart.client.containers.analytics.ICContainerAnalyticsServiceImpl
import com.instacart.client.containers.grid.ICContainerGridRenderModelFactory
import com.instacart.client.containers.grid.ICModuleSectionPrefetchHelper
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.core.ICActivityNavigationUseCase
import com.instacart.client.core.ICSendRequestUseCaseImpl
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.permission.ICPermissionSettingsDialogFormula
import com.instacart.client.permission.ICPermissionsRationaleCache
import com.instacart.client.permission.ICPromptForLocationUseCase
import com.instacart.client.permission.ICRequestPermissionUseCase
import com.instacart.formula.rxjava3.toObservable
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import com.pelvora.lce.Type
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendStandIn

/**
 * The pickup location permission screen (opened from order status): "Share my location" asks for
 * the device's location permission; once granted the consent reaches the server and the screen
 * goes back to the order; opened from elsewhere, it opens the order.
 */
@RunWith(RobolectricTestRunner::class)
class ICPickupPermissionsFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

  private fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!condition() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(20)
    }
  }

  @Test(timeout = 90000)
  fun grantedPermissionRecordsTheConsentAndGoesBackToTheOrder() {
    val app = RuntimeEnvironment.getApplication()
    val token = backend.store.signUp("ann@example.com", "secret-1", "Ann", null)
    val user = backend.store.userByToken(token)!!
    val mapper = ICObjectMapperFactory().objectMapper
    val client = Lazy { OkHttpClient() }
    val executor = Executors.newSingleThreadExecutor()
    val schedulers = ICAppSchedulers(main = Schedulers.trampoline())
    val rest = ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(client), ICHttpExceptionMessageParserImpl(mapper)),
      ILRetrofitConfiguration(baseUrl, executor, mapper, client),
      ILNetworkServerConfig(executor, false, false),
      ILServerManager()
    ).create(accessToken = token)
    val server = ICApiServerImpl(rest, schedulers, ICRequestInstrumentation())
    val config = ICLoggedInAppConfiguration(
      ICAppConfigurationServerModel(), ICPublicKeys(), ICV3Bundle(cacheKey = "bundle"), ICCurrentCountryInfo(ICCountry(), false),
      null, ICV3FeatureFlags(), ICV4FeatureFlags(), false
    )
    val analytics = ICContainerAnalyticsServiceImpl(proxy<ICV3AnalyticsTracker> { null })
    val presenter = ICContainerAnalyticsPresenter(analytics)
    val tracker = ICModuleViewEventTracker(presenter, schedulers)
    val containers = ICLoggedInContainerFormula(
      ICContainerFormulaImpl.Factory(
        presenter, ICFetchContainerUseCase(server), zzvj(0), ICContainerGridRenderModelFactory(),
        ICContainerScrollStream(schedulers, ICModuleSectionPrefetchHelper(), tracker), tracker
      ),
      ICLoggedInContainerParameterUseCase(proxy<ICUserBundleManager> { if (it == "getBundleConfigurationEventStream") Observable.just(Type.Content(config)) else null })
    )
    val activityDelegate = ICActivityDelegate()
    val formula = ICPickupPermissionsFormula(
      containers, ICSendRequestUseCaseImpl(server, mapper), analytics,
      ICPromptForLocationUseCase(app, proxy<ICAnalyticsInterface> { null }, ICRequestPermissionUseCase(app, activityDelegate, ICPermissionsRationaleCache())),
      ICPermissionSettingsDialogFormula(app, ICActivityNavigationUseCase(Observable.never()))
    )
    val asked = CopyOnWriteArrayList<String>()
    val routed = CopyOnWriteArrayList<ICAction>()
    var dismissed = false
    val models = formula.toObservable(ICPickupPermissionsFormula.Input(
      containerPath = "next_gen/pickup/location_permission/o-1/?origin=order_status",
      isNavigatingFromOrderStatus = true,
      onDismiss = { dismissed = true },
      onPickupAction = { routed += it },
      requestLocationPermission = { asked += it }
    )).test()

    waitFor { models.values().lastOrNull()?.footerButtons != null }
    val model = models.values().last()
    val buttons = model.footerButtons!!.buttons
    assertEquals(listOf("Share my location", "Not now"), buttons.map { it.action!!.label })

    model.onButtonClick(buttons[0].action!!.action)
    waitFor { asked.isNotEmpty() } // the click may be taken by the render loop on a fetch's thread
    assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), asked)
    activityDelegate.onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))

    waitFor { dismissed }
    assertEquals(setOf("o-1"), user.pickupLocationConsents)
    assertTrue(dismissed)
    assertEquals(emptyList<ICAction>(), routed)
    models.dispose()

    // Opened from elsewhere, "Not now" opens the order by the id the order page asks for.
    val elsewhere = formula.toObservable(ICPickupPermissionsFormula.Input(
      containerPath = "next_gen/pickup/location_permission/o-1", isNavigatingFromOrderStatus = false,
      onDismiss = {}, onPickupAction = { routed += it }, requestLocationPermission = {}
    )).test()
    waitFor { elsewhere.values().lastOrNull()?.footerButtons != null }
    elsewhere.values().last().let { it.onButtonClick(it.footerButtons!!.buttons[1].action!!.action) }
    waitFor { routed.isNotEmpty() }
    assertEquals("o-1", (routed.single().data as ICNavigateToOrderModel).legacyOrderId)
    elsewhere.dispose()
  }
}
