/*
 * Builds the legacy order status flow's component from the main component. It passes only a close
 * callback and a toast callback, so this flow's Input has no navigation handler.
 */
package com.instacart.client.main.integrations

import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.receipt.di.DaggerICOrderStatusLegacyDI_Component
import com.instacart.client.receipt.orderdelivery.ICOrderStatusLegacyFlow
import com.instacart.formula.android.DisposableScope

class ICOrderStatusLegacyFlowIntegration : ICOrderStatusLegacyFlow<ICMainComponent>() {

  override fun createComponent(dependencies: ICMainComponent): DisposableScope<ICOrderStatusLegacyFlow.Component> {
    val mainComponent = dependencies as ICMainComponent
    // The generated component is built through its constructor, from the main component and that
    // component's order status dependencies, not through a builder.
    val component = DaggerICOrderStatusLegacyDI_Component(
        mainComponent,
        mainComponent.orderStatusDependencies()
    )

    // The router's close and the relay's toast are bound as method references on the instances
    // fetched here.
    return ICOrderStatusLegacyFlow.createComponent(Component(
        component,
        Input(
            mainComponent.mainRouter()::close,
            mainComponent.effectRelay()::showAndroidToast
        )
    ))
  }
}
