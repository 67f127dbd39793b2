/*
 * Pairs a computed module with its section and the key used to identify it.
 */
package com.instacart.client.modules.sections

import com.instacart.client.api.modules.ICModule
import com.instacart.client.containers.ICComputedModule

data class ICModuleSectionBinding(
    val module: ICComputedModule<ICModule.Data>,
    val section: ICModuleSection,
    val key: Any
)
