/*
 * Evaluates one module into item models on each input change. It finds the module's binding in a
 * freshly built grid, wires a click callback that forwards actions to the input and returns the
 * binding's rows. It keeps no state of its own.
 */
package com.instacart.client.containers

import com.instacart.client.containers.analytics.ICContainerAnalyticsPresenter
import com.instacart.client.api.action.ICAction
import com.instacart.client.containers.ICSubmoduleGridFormula.Input
import com.instacart.client.containers.events.ICModuleActionSelected
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICSubmoduleGridFormulaImpl(
    val analyticsService: ICContainerAnalyticsPresenter
) : StatelessFormula<Input, List<Any>>(), ICSubmoduleGridFormula {

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<List<Any>> {
        // Without a module there is nothing to look up, so the result is empty.
        val module = input.module ?: return Evaluation(emptyList())

        val grid = input.buildGrid()

        return Evaluation(
            buildList {
                // append module items
                val binding = grid.findBinding(module)
                // A module with no matching binding in the grid gives an empty list rather than an
                // error.
                if (binding != null) {
                    // The key holds the module id, so each module gets its own callback. The
                    // forwarding runs inside transition so it happens as a formula side effect
                    // rather than during evaluation.
                    val onModuleActionSelected = context.eventCallback<ICAction>("module action click: ${module.id}") { action ->
                        transition {
                            input.onModuleActionSelected.invoke(
                                ICModuleActionSelected(
                                    module = module,
                                    action = action
                                )
                            )
                        }
                    }

                    // The module and its callback go to the binding, which builds the rows with
                    // the formula context.
                    addAll(binding.connect(ICModuleInput(module, onModuleActionSelected), context))
                }
            }
        )
    }
}
