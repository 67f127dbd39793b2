/*
 * Returns the module carried by a pick-replacement module input unchanged, so the computed module
 * passes straight through with no transformation.
 */
package com.instacart.client.replacements.choice

import com.instacart.client.api.modules.replacement.choice.ICPickReplacement
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleInput

internal object ICPickReplacementModuleSelector : (ICModuleInput<ICPickReplacement>) -> ICComputedModule<ICPickReplacement> {
    override fun invoke(input: ICModuleInput<ICPickReplacement>): ICComputedModule<ICPickReplacement> {
        return input.module
    }
}
