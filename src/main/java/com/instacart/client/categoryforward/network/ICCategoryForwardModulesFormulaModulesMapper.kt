/*
 * Turns the module query's data into the plain module list that the formula splits into per-module
 * requests.
 */
package com.instacart.client.categoryforward.network

import com.instacart.client.categoryforward.CategoryForwardModuleQuery
import com.instacart.client.categoryforward.CategoryForwardModuleQuery.CategoryForwardModule
import io.reactivex.rxjava3.functions.Function

// Missing modules are treated as an empty list.
internal object ICCategoryForwardModulesFormulaModulesMapper : Function<CategoryForwardModuleQuery.Data, List<CategoryForwardModule>> {
  override fun apply(t: CategoryForwardModuleQuery.Data): List<CategoryForwardModule> {
    // With no modules, the formula still completes and emits an empty content list instead of
    // failing.
    return t.categoryForwardModules ?: emptyList()
  }
}
