/*
 * Base classes for formulas that turn one computed module into its list of rows. Two forms take
 * the module itself, while Custom and CustomStateless take the module together with extra caller
 * input.
 */
package com.instacart.client.modules.sections

import com.instacart.client.api.modules.ICModule
import com.instacart.client.containers.ICComputedModule
import com.instacart.formula.Formula
import com.instacart.formula.StatelessFormula

abstract class ICModuleFormula<ModuleData: ICModule.Data, State> : Formula<ICComputedModule<ModuleData>, State, List<Any>>() {

    abstract class Stateless<ModuleData: ICModule.Data>: StatelessFormula<ICComputedModule<ModuleData>, List<Any>>()

    abstract class Custom<ModuleData: ICModule.Data, AdditionalInput, State>: Formula<CustomModuleInput<ModuleData, AdditionalInput>, State, List<Any>>()

    abstract class CustomStateless<ModuleData: ICModule.Data, AdditionalInput>: StatelessFormula<CustomModuleInput<ModuleData, AdditionalInput>, List<Any>>()

    /**
     * Carries the extra input fixed by toSectionProvider(input) alongside each module the provider
     * receives.
     */
    data class CustomModuleInput<ModuleData: ICModule.Data, AdditionalInput>(val module: ICComputedModule<ModuleData>, val input: AdditionalInput)
}
