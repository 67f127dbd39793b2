package com.instacart.client.containers.analytics

import com.instacart.client.api.action.ICAction
import com.instacart.client.containers.ICComputedModule

/**
 * How a module's action click is reported.
 */
sealed class ICModuleActionAnalyticsStrategy {
    /**
     * The module's click event, with [extraParams] added.
     */
    data class Default(val extraParams: Map<String, Any> = emptyMap()) : ICModuleActionAnalyticsStrategy()

    /**
     * The caller reports the click itself.
     */
    data class Runtime(val track: (ICComputedModule<*>, ICAction) -> Unit) : ICModuleActionAnalyticsStrategy()

    object Ignore : ICModuleActionAnalyticsStrategy()
}
