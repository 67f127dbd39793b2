package com.instacart.client.vehicleinfo

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.containers.ICContainer
import com.instacart.client.api.containers.ICContainerKey
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.pickup.vehicleinfo.ICPickupPrimaryButton
import com.instacart.client.api.pickup.vehicleinfo.ICPickupVehicleInfoForm
import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICContainerAnalyticsStrategy
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.containers.ICContainerGridStrategy
import com.instacart.client.containers.ICContainerKeepScrollStateStrategy
import com.instacart.client.containers.ICContainerParams
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.ICScrollToModuleIntent
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.core.recycler.delegate.ICTextInputDelegate
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ICPickupVehicleInfoFormulaTest {

  @Test(timeout = 20000)
  fun saveSendsTheFormValuesWithTheButtonRequestAndRoutesItsSuccessAction() {
    RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
    RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    val request = ICSendRequestData(path = "/v3/pickup/vehicle", params = mapOf("order_id" to "7"), method = "PUT", successAction = ICAction("close"))
    val form = ICPickupVehicleInfoForm(modelInput = ICPickupVehicleInfoForm.TextInput(paramName = "model", isRequired = true))
    val button = ICPickupPrimaryButton(action = ICLabelledAction(label = "Save", action = ICAction("send_request", request)))
    val container = ICComputedContainer(
      ICContainerParams(Unit, ICContainerKey("pickup/vehicle_info"), ICTrackingParams.EMPTY, null),
      ICContainer(modules = listOf(ICModule(id = "form", data = form), ICModule(id = "button", data = button))),
      "",
    )
    var providers: ICModuleSectionProviders? = null
    val containerFormula = object : ICContainerRxFormula {
      @Suppress("UNCHECKED_CAST")
      override fun <C> state(
        loadContainerRequests: Observable<UCT<ICContainerParams<C>>>,
        createSectionProviders: (ICComputedContainer<C>) -> ICModuleSectionProviders,
        gridStrategy: ICContainerGridStrategy,
        keepScrollStateStrategy: ICContainerKeepScrollStateStrategy<C>,
        container: ICComputedContainer<C>?,
        analyticsStrategy: ICContainerAnalyticsStrategy,
        triggerViewEvents: Observable<Unit>,
        scrollToModuleEvents: Observable<ICScrollToModuleIntent>,
        onModuleFocused: (String) -> Unit,
        onTriggeredAction: (ICAction) -> Unit,
        stepChanges: Observable<String>,
        isEnabled: Boolean,
        onFlowComplete: (ICComputedContainer<*>) -> Unit,
        containerOverrides: (ICComputedContainer<C>) -> ICComputedContainer<C>,
      ): Observable<ICContainerEvent<C>> {
        val loaded = containerOf<C>()
        providers = createSectionProviders(loaded)
        return Observable.just(ICContainerEvent(Type.Content(loaded), ICContainerGridRenderModel(Type.Loading.UnitType), loaded) {})
      }

      @Suppress("UNCHECKED_CAST")
      private fun <C> containerOf() = container as ICComputedContainer<C>
    }
    val sent = mutableListOf<Triple<String, Map<String, Any?>, String>>()
    val sendRequest = object : ICSendRequestUseCase() {
      override fun requestCompletable(path: String, body: Map<String, Any?>, encoding: String): Completable {
        sent += Triple(path, body, encoding)
        return Completable.complete()
      }

      override fun <T : Any> requestSingle(path: String, body: Map<String, Any?>, encoding: String, responseClass: Class<T>): Single<T> = Single.never()
    }
    val bundleManager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICUserBundleManager::class.java)) { _, method, _ ->
      if (method.returnType == Observable::class.java) Observable.never<Any>() else null
    } as ICUserBundleManager
    val relay = ICPickupVehicleInfoRelay()
    val formula = ICPickupVehicleInfoFormula(
      ICLoggedInContainerParameterUseCase(bundleManager),
      containerFormula,
      ICPickupVehicleInfoSectionProviders(relay),
      relay,
      sendRequest,
      Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICContainerAnalyticsService::class.java)) { _, _, _ -> null } as ICContainerAnalyticsService,
    )
    val routed = mutableListOf<ICAction>()
    val models = formula.state(ICPickupVehicleInfoFormula.Input("pickup/vehicle_info", routed::add)).replay().autoConnect()
    models.timeout(5, TimeUnit.SECONDS).blockingFirst()

    // The form's section reports its values through the relay, as the grid does when it shows them.
    @Suppress("UNCHECKED_CAST")
    val formProvider = providers!!.typeToProviderMap.getValue(ICModules.TYPE_PICKUP_VEHICLE_INFO_FORM.type) as ICModuleSectionProvider<ICPickupVehicleInfoForm>
    val section = formProvider.createType(ICComputedModule(container, container.rawContainer.modules[0], form))
    assertFalse(latest(models).primaryButtonState!!.isEnabled)
    section.items.blockingFirst().filterIsInstance<ICTextInputDelegate.RenderModel>().single().onTextChange!!(" Civic ")
    val ready = latest(models)
    assertTrue(ready.primaryButtonState!!.isEnabled)
    ready.primaryButtonState!!.onClick()

    assertEquals(listOf(Triple("/v3/pickup/vehicle", mapOf<String, Any?>("order_id" to "7", "model" to "Civic"), "PUT")), sent)
    assertEquals(listOf(ICAction("close")), routed)
    RxAndroidPlugins.reset()
  }

  private fun latest(models: Observable<ICPickupVehicleInfoRenderModel>): ICPickupVehicleInfoRenderModel =
    models.takeUntil(Observable.timer(200, TimeUnit.MILLISECONDS)).blockingLast()
}
