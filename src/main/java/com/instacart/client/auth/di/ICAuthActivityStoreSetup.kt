/*
 * Fills an ICAuthV3Activity's fields from the auth activity component, then builds the activity's
 * dependency provider. The delegate, permission helpers, accessibility manager and debug decorator
 * are assigned and isInitialized is set. Only after that is an accessibility controller made from
 * the manager just assigned, so that assignment has to come first. The controller is then
 * registered in the provider next to an app styling config.
 */
package com.instacart.client.auth.di

import com.instacart.client.auth.ICAuthV3Activity
import com.instacart.client.components.ICAggregateDependencyProvider
import com.instacart.client.components.ICDependencyProviderBuilder
import com.instacart.client.components.ICSingleValueDependencyProvider
import com.instacart.client.configuration.styles.ICAppStylingConfig
import com.instacart.client.configuration.styles.ICServerAppStyles
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.starmarket.R

internal class ICAuthActivityStoreSetup(private val component: ICAuthActivityComponent) : (ICAuthV3Activity) -> Unit {
  override fun invoke(store: ICAuthV3Activity) {
    // The component must be the Dagger-generated implementation; any other ICAuthActivityComponent
    // makes this cast throw.
    val daggerComponent = component as DaggerICAuthActivityComponent
    store.activityDelegate = ICActivityDelegate()
    store.permissionsRationaleCache = daggerComponent.dependencies.permissionsRationaleCache()
    store.permissionStore = daggerComponent.dependencies.permissionsStore()
    store.accessibilityManager = daggerComponent.dependencies.accessibilityManager()
    store.debugDecorator = daggerComponent.dependencies.authDebugDialogDecorator()
    store.isInitialized = true

    val controller = ICAccessibilityController(store.accessibilityManager)

    val builder = ICDependencyProviderBuilder()
    // The styling config pairs the app name resource with empty server styles and is keyed by its
    // class name.
    builder.register(
        ICAggregateDependencyProvider(listOf(
            ICSingleValueDependencyProvider(
                ICAppStylingConfig::class.java.name,
                ICAppStylingConfig(
                    store.resources.getString(R.string.ic__core_appname),
                    ICServerAppStyles.EMPTY
                )
            )
        ))
    )
    builder.register(ICAccessibilityController::class, controller)
    store.dependencyProvider = builder.build()
  }
}
