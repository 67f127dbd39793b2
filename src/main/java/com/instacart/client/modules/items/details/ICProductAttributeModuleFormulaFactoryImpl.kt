/*
 * Builds the concrete product-attribute formula for a container key. It gives the formula a fresh
 * ICModuleCaches made from that key, along with the config, row factory, analytics, feature flags
 * and accessibility manager held by this factory.
 */
package com.instacart.client.modules.items.details

import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.api.containers.ICContainerKey
import com.instacart.client.departments.ICDepartmentsAnalytics
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.modules.ICModuleCaches

class ICProductAttributeModuleFormulaFactoryImpl(
    val config: ICProductAttributeSectionConfig,
    val rowFactory: ICProductAttributeRowFactory,
    val productAttributeUseCase: ICDepartmentsAnalytics,
    val itemFeatureFlags: ICItemFeatureFlags,
    val accessibilityService: ICAccessibilityManager
) : ICProductAttributeModuleFormulaFactory {

    /**
     * Each call returns a new formula with its own caches, while all formulas share this factory's
     * other dependencies.
     */
    override fun create(key: ICContainerKey): ICProductAttributeModuleFormula {
        return ICProductAttributeModuleFormulaImpl(
            ICModuleCaches(key),
            config,
            rowFactory,
            productAttributeUseCase,
            itemFeatureFlags,
            accessibilityService
        )
    }
}
