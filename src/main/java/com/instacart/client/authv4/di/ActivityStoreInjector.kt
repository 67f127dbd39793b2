/*
 * Prepares an ICAuthV4Activity: injects the component's dependencies, flags the activity as
 * initialized, then attaches a dependency provider holding an app styling config and an
 * accessibility controller.
 */
package com.instacart.client.authv4.di

import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.client.components.ICAggregateDependencyProvider
import com.instacart.client.components.ICDependencyProviderBuilder
import com.instacart.client.components.ICSingleValueDependencyProvider
import com.instacart.client.configuration.styles.ICAppStylingConfig
import com.instacart.client.configuration.styles.ICServerAppStyles
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.starmarket.R

internal class ActivityStoreInjector(
  private val component: ICAuthV4Component
) : (ICAuthV4Activity) -> Unit {
  override fun invoke(activity: ICAuthV4Activity) {
    component.inject(activity)
    activity.isInitialized = true

    // Reads accessibilityManager only after inject has run.
    val accessibilityController = ICAccessibilityController(
      accessibilityManager = activity.accessibilityManager
    )

    // The styling config is registered through an aggregate provider under its class name, with
    // the brand taken from the app-name string resource and empty server styles.
    activity.dependencyProvider = ICDependencyProviderBuilder()
      .apply {
        register(
          ICAggregateDependencyProvider(listOf(
            ICSingleValueDependencyProvider(
              name = ICAppStylingConfig::class.java.name,
              value = ICAppStylingConfig(
                brandName = activity.resources.getString(R.string.ic__core_appname),
                serverStyles = ICServerAppStyles.EMPTY
              )
            )
          ))
        )
        // Keyed by class; the controller wraps the activity's accessibility manager.
        register(ICAccessibilityController::class, accessibilityController)
      }
      .build()
  }
}
