/*
 * Builds the fragment flow for the legacy order status screen. createFlow registers one
 * integration. For each ICOrderDeliveryContract key, that integration pulls services from the
 * Dagger component held in Component, wires them into an ICOrderDeliveryRenderFormula and returns
 * the formula's render model stream. Component pairs the DI graph with Input callbacks for closing
 * the screen and showing toasts. createComponent wraps a Component in a scope whose disposal does
 * nothing.
 */
package com.instacart.client.receipt.orderdelivery

import com.instacart.client.receipt.ICOrderHelper
import com.instacart.client.receipt.ICOrderStatusAnalytics
import com.instacart.client.receipt.di.DaggerICOrderStatusLegacyDI_Component
import com.instacart.client.receipt.di.ICOrderStatusLegacyDI
import com.instacart.formula.android.DisposableScope
import com.instacart.formula.android.Flow
import com.instacart.formula.android.FlowFactory
import com.instacart.formula.android.FragmentContract
import com.instacart.formula.android.FragmentStoreBuilder
import com.instacart.formula.android.Integration
import io.reactivex.rxjava3.core.Observable

abstract class ICOrderStatusLegacyFlow<Dependencies> : FlowFactory<Dependencies, ICOrderStatusLegacyFlow.Component> {
  data class Component(
    val component: ICOrderStatusLegacyDI.Component,
    val input: Input
  )

  data class Input(
    val closeScreen: (FragmentContract<*>) -> Unit,
    val showToast: (CharSequence) -> Unit
  )

  inner class OrderDeliveryIntegration : Integration<Component, ICOrderDeliveryContract, ICOrderDeliveryRenderModel>() {
    override fun create(component: Component, key: ICOrderDeliveryContract): Observable<ICOrderDeliveryRenderModel> {
      // The cast requires the DI component to be the generated
      // DaggerICOrderStatusLegacyDI_Component; any other implementation throws ClassCastException
      // when a screen is created.
      val receiptDI = (component.component as DaggerICOrderStatusLegacyDI_Component).dependencies
      val formula = ICOrderDeliveryRenderFormula(
        context = receiptDI.context(),
        analyticsService = ICOrderStatusAnalytics(receiptDI.analyticsInterface()),
        orderRepo = receiptDI.orderV2Repo(),
        eventProducer = ICOrderDeliveryEventProducer(
          notificationSettingsUseCase = receiptDI.notificationSettingsUseCase(),
          apiServer = receiptDI.instacartApiServer(),
          orderRepo = receiptDI.orderV2Repo(),
          v2BundleUseCase = receiptDI.bundleV2UseCase(),
          dataDependenciesUseCase = receiptDI.dataDependenciesFirebase(),
          userBundleManager = receiptDI.userBundleManager(),
          pathMetricsFormula = receiptDI.timeToInteractiveFormula()
        ),
        reducers = ICOrderDeliveryStateReducers(),
        router = receiptDI.orderDeliveryFragmentListener(),
        orderHelper = ICOrderHelper(
          context = receiptDI.context(),
          dialogFactory = receiptDI.dialogRenderModelFactory()
        ),
        performanceAnalyticsService = receiptDI.performanceAnalyticsService(),
        dialogFactory = receiptDI.dialogRenderModelFactory(),
        webPageRouterFactory = receiptDI.webPageRouterFactory()
      )
      // The key supplies only the ids and the dialog flag; every other input comes from the DI
      // graph.
      return formula.state(ICOrderDeliveryRenderFormula.Input(
        orderId = key.orderId,
        deliveryId = key.deliveryId,
        showUnattendedDeliveryInstructionsDialog = key.showUnattendedDeliveryInstructionsDialog,
        dependencies = { (component.component as DaggerICOrderStatusLegacyDI_Component).mainDependencies }
      ))
    }
  }

  override fun createFlow(): Flow<Component> {
    val builder = FragmentStoreBuilder<Component>()
    // Only ICOrderDeliveryContract is bound, so this store handles no other fragment contract.
    builder.bind(ICOrderDeliveryContract::class, OrderDeliveryIntegration())
    val store = builder.build()

    return Flow(store)
  }

  companion object {
    @JvmStatic
    fun createComponent(component: Component): DisposableScope<Component> {
      // The empty cleanup block means that disposing the scope releases nothing held by the
      // component.
      return DisposableScope(component) { }
    }
  }
}
