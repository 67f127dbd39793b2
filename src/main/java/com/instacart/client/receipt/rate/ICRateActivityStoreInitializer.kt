/*
 * Wires an ICRateActivity to its ICRateComponent: the component injects the activity, the activity
 * is marked initialized, and a dependency provider is built exposing the accessibility controller,
 * app style provider, component and activity delegate.
 */
package com.instacart.client.receipt.rate

import com.instacart.client.auth.sso.findAppStyleDependencyProvider
import com.instacart.client.components.ICDependencyProviderBuilder
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.core.accessibility.ICAccessibilityController

internal class ICRateActivityStoreInitializer(
    private val component: ICRateComponent
) : (ICRateActivity) -> Unit {

    override fun invoke(activity: ICRateActivity) {
        component.inject(activity)
        activity.initialized = true
        // Assigned before the provider is built, because the registration below reads the
        // controller back from the activity.
        activity.accessibilityController = ICAccessibilityController(activity.accessibilityService)

        activity.dependencyProvider = ICDependencyProviderBuilder().apply {
            register(ICAccessibilityController::class, activity.accessibilityController)
            register(findAppStyleDependencyProvider(activity))
            register(ICRateComponent::class, component)
            register(ICActivityDelegate::class, activity.activityDelegate)
        }.build()
    }
}
