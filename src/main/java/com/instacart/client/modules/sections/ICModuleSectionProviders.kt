/*
 * Maps module type strings to section providers, filled through Builder.register.
 */
package com.instacart.client.modules.sections

import androidx.collection.ArrayMap
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.types.ICTypeDefinition

class ICModuleSectionProviders(
    val typeToProviderMap: Map<String, ICModuleSectionProvider<*>>
) {
    class Builder {
        val typeToProviderMap: MutableMap<String, ICModuleSectionProvider<*>> = ArrayMap()

        /**
         * The in-projection lets a provider for a supertype, such as one over ICModule.Data, serve
         * this type.
         */
        fun <T: ICModule.Data> register(type: ICTypeDefinition<T>, provider: ICModuleSectionProvider<in T>) {
            // Registering a type again replaces its earlier provider.
            typeToProviderMap[type.type] = provider
        }

        fun build(): ICModuleSectionProviders {
            return ICModuleSectionProviders(typeToProviderMap = typeToProviderMap)
        }
    }
}
