package com.instacart.client.checkout.v3

import com.instacart.client.checkout.steps.management.ICCheckoutStepsManagementRelay
import com.instacart.client.checkout.v3.di.DaggerICCheckoutDI_Component
import com.instacart.client.checkout.v3.di.ICCheckoutDI

/**
 * What the checkout flow reads from its component: the graph it gets is always the generated
 * checkout component, as the flow's other factories assume.
 */
private val ICCheckoutDI.Component.graph: DaggerICCheckoutDI_Component
  get() = this as DaggerICCheckoutDI_Component

internal fun ICCheckoutDI.Component.relay(): ICCheckoutV3Relay = graph.relay()

internal val ICCheckoutDI.Component.dependencies: ICCheckoutDI.Dependencies
  get() = graph.dependencies

internal val ICCheckoutDI.Component.checkoutV4StepsRelay: ICCheckoutStepsManagementRelay
  get() = graph.checkoutV4StepsRelay

internal fun ICCheckoutDI.Component.iCCheckoutV3Relay(): ICCheckoutV3Relay = graph.iCCheckoutV3RelayProvider.get()

internal fun ICCheckoutDI.Component.iCCheckoutFocusManager(): ICCheckoutFocusManager = graph.iCCheckoutFocusManagerProvider.get()

internal fun ICCheckoutDI.Component.iCCheckoutAnalyticsService(): ICCheckoutAnalyticsService =
  graph.iCCheckoutAnalyticsServiceProvider.get()

internal fun ICCheckoutDI.Component.iCCheckoutOrderAttributeUseCase(): ICCheckoutOrderAttributeUseCase =
  graph.iCCheckoutOrderAttributeUseCaseProvider.get()
