/*
 * Pairs a type definition with a provider for exactly the same data type T, unlike the
 * in-projected register.
 */
package com.instacart.client.modules.sections

import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.types.ICTypeDefinition

class ICSectionProviderDefinition<T: ICModule.Data>(
    val definition: ICTypeDefinition<T>,
    val provider: ICModuleSectionProvider<T>
)
