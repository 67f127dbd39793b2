/*
 * Joins container params with a raw container and a current step, and derives the key, analytics
 * bundle and visible modules from them. Modules are filtered by step and wrapped with a
 * back-reference to this container.
 */
package com.instacart.client.containers

import com.instacart.client.api.containers.ICContainer
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.types.ICTypeDefinition
import com.instacart.client.containers.analytics.ICAnalyticsBundle

data class ICComputedContainer<T>(
    val params: ICContainerParams<T>,
    val rawContainer: ICContainer,
    val currentStep: String
) {
    val key = params.containerKey
    val cacheKey = key.cacheKey ?: ""
    /**
     * Both lazies compute once, on first read, without locking.
     */
    val analytics: ICAnalyticsBundle by lazy(LazyThreadSafetyMode.NONE) {
        ICAnalyticsBundle.fromContainer(
            parentParams = params.parentTrackingParams,
            container = rawContainer
        )
    }
    val currentModules: List<ICComputedModule<ICModule.Data>> by lazy(LazyThreadSafetyMode.NONE) {
        // A module is kept when no step is set, when its steps list the current step, or when its
        // only step is "*". For step "review", steps ["*"] pass but ["*","cart"] do not. Modules
        // with null data are dropped.
        rawContainer.modules
            .mapNotNull { module ->
                val allowOnStep = currentStep.isBlank()
                    || module.steps.contains(currentStep)
                    || module.steps.size == 1 && module.steps.first().contentEquals("*")
                if (allowOnStep) {
                    module.data?.let {
                        ICComputedModule(
                            parent = this,
                            module = module,
                            data = it
                        )
                    }
                } else {
                    null
                }
            }
    }

    fun <T : ICModule.Data> findModuleOfType(
        typeDefinition: ICTypeDefinition<T>
    ): ICComputedModule<T>? {
        // Matches by type name and data class, and returns the first match; the cast is unchecked.
        return currentModules.firstOrNull { module ->
            module.module.types.contains(typeDefinition.type) &&
                typeDefinition.dataClass.isAssignableFrom(module.data::class.java)
        } as? ICComputedModule<T>
    }

    /**
     * Keys must match. A new cacheBuster invalidates when the current one is null or smaller:
     * current 5 with new 7 fails, new 3 or null passes.
     */
    fun isValid(params: ICContainerParams<*>): Boolean {
        return !(
            this.params.containerKey != params.containerKey ||
            params.cacheBuster
                ?.let { cacheBuster -> this.params.cacheBuster.let { it == null || cacheBuster > it } } == true
        )
    }
}
