/*
 * Adapts module formulas into section providers: each created section's rows are the lists emitted
 * by R.layout.toObservable for the formula and that module.
 */
package com.instacart.client.modules.sections

import com.instacart.client.api.modules.ICModule
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.rate.R
import com.instacart.formula.IFormula

fun <Data: ICModule.Data> IFormula<in ICComputedModule<Data>, out List<Any>>.toSectionProvider(): ICModuleSectionProvider<Data> {
    // IFormula is invariant: the projected formula takes any module of this data and gives a list
    @Suppress("UNCHECKED_CAST")
    val formula = this as IFormula<ICComputedModule<Data>, List<Any>>
    // Calls R.layout.toObservable again for every module passed to createType.
    return ICModuleSectionProvider { module -> ICModuleSection.fromObservable(R.layout.toObservable(formula, module)) }
}

fun <Data: ICModule.Data, AdditionalInput> ICModuleFormula.Custom<Data, AdditionalInput, *>.toSectionProvider(input: AdditionalInput): ICModuleSectionProvider<Data> {
    // The same input value is paired with every module this provider is given.
    return ICModuleSectionProvider { module -> ICModuleSection.fromObservable(R.layout.toObservable(this, ICModuleFormula.CustomModuleInput(module, input))) }
}
