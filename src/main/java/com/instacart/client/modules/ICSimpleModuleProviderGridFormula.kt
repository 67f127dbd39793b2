/*
 * A formula whose state is the latest list of section items, which is also its output. Each
 * evaluation listens to the items observable of the section built by sectionProvider for the input
 * module. Each emitted list then becomes the new state.
 */
package com.instacart.client.modules

import com.instacart.client.api.modules.ICModule
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream

class ICSimpleModuleProviderGridFormula<DATA: ICModule.Data>(
    val sectionProvider: ICModuleSectionProvider<DATA>
) : Formula<ICModuleInput<DATA>, List<Any>, List<Any>>() {

    override fun Snapshot<ICModuleInput<DATA>, List<Any>>.evaluate(): Evaluation<List<Any>> {
        val snapshot = this
        return Evaluation(
            output = snapshot.state,
            updates = snapshot.context.updates {
                events(RxStream.fromObservable { sectionProvider.createType(input.module).items }) {
                    // Each emitted list replaces the previous items rather than being appended to
                    // them.
                    transition(it)
                }
            }
        )
    }

    override fun initialState(input: ICModuleInput<DATA>): List<Any> {
        // Output stays empty until the items observable first emits.
        return emptyList()
    }
}
