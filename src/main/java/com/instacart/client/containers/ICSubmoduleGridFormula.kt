/*
 * Contract for a stateless formula that turns one computed module into rows. The rows come from
 * the container grid's binding, and action clicks are passed to the caller.
 */
package com.instacart.client.containers

import com.instacart.client.api.modules.ICModule
import com.instacart.client.containers.analytics.ICModuleActionAnalyticsStrategy
import com.instacart.client.containers.events.ICModuleActionSelected
import com.instacart.formula.IFormula

/**
 * Returns a list of item models for the input module.
 */
interface ICSubmoduleGridFormula : IFormula<ICSubmoduleGridFormula.Input, List<Any>> {
    /**
     * A null module yields an empty list. buildGrid is called again on each evaluation.
     * moduleActionStrategy defaults to the Default strategy.
     */
    data class Input(
        val module: ICComputedModule<ICModule.Data>?,
        val buildGrid: () -> ICContainerGrid,
        val moduleActionStrategy: ICModuleActionAnalyticsStrategy = ICModuleActionAnalyticsStrategy.Default(),
        val onModuleActionSelected: (ICModuleActionSelected) -> Unit
    )
}
