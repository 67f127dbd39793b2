/*
 * Creates a product-attribute module formula for a given container key.
 */
package com.instacart.client.modules.items.details

import com.instacart.client.api.containers.ICContainerKey

interface ICProductAttributeModuleFormulaFactory {
    fun create(key: ICContainerKey): ICProductAttributeModuleFormula
}
