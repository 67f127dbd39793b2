/*
 * Builds one section binding per module of the container, in module order, using the registered
 * providers. Modules with no matching provider are skipped.
 */
package com.instacart.client.modules.sections

import com.instacart.client.api.modules.ICModule
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICComputedModule

object ICModuleSectionUtils {

    @JvmStatic
    fun createModuleSections(providers: ICModuleSectionProviders, container: ICComputedContainer<*>): List<ICModuleSectionBinding> {
        val modules: List<ICComputedModule<ICModule.Data>> = container.currentModules
        val out = mutableListOf<ICModuleSectionBinding>()
        // Example: for types [a, b] with only b registered, b's provider is used; if neither is
        // registered, the module gets no binding.
        for (module in modules) {
            // The first of the module's types that has a registered provider wins
            val provider = module.module.types.firstNotNullOfOrNull { type -> providers.typeToProviderMap[type] }?.let { it as? ICModuleSectionProvider<ICModule.Data> } ?: continue
            val section = provider.createType(module) ?: continue
            // Keyed by module.module, so equal module objects give equal keys.
            out.add(ICModuleSectionBinding(module = module, section = section, key = module.module))
        }
        return out
    }
}
