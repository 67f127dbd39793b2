/*
 * Builds a pricing card whose body rows live in formula state and can expand one by one. State
 * starts empty; the start event fills it from the module data, and each evaluation maps the rows
 * to render models wrapped in a single RenderModel. Tapping read more on a row swaps it for an
 * expanded copy, followed by a spacer unless it was the last row.
 */
package com.instacart.client.retailerinfo.providers

import com.instacart.client.api.modules.retailer.ICRetailerPricingData
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.retailerinfo.delegate.ICRetailerInfoPricingAdapterDelegate
import com.instacart.client.retailerinfo.state.ICPricingDescriptionRenderModel
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream

internal class ICRetailerPricingModuleFormula : ICModuleFormula<ICRetailerPricingData, ICRetailerPricingModuleFormula.State>() {
    /**
     * shouldCollapse becomes shouldCollapseIfOverMaxLines on the render model; read more replaces
     * a row with a copy where it is false.
     */
    data class InfoRow(val label: String, val formattedBodyLines: List<ICFormattedText>, val shouldCollapse: Boolean)
    /**
     * rows mixes InfoRow entries with spacer render models, hence List<Any>.
     */
    data class State(val rows: List<Any> = emptyList())

    /**
     * Rows stay empty until the start event runs, so the first evaluation outputs a card with no
     * body rows.
     */
    override fun initialState(input: ICComputedModule<ICRetailerPricingData>): State {
        return State()
    }

    override fun Snapshot<ICComputedModule<ICRetailerPricingData>, State>.evaluate(): Evaluation<List<Any>> {
        val module = input
        val data = module.data
        val model = ICRetailerInfoPricingAdapterDelegate.RenderModel(
            title = data.title,
            icon = data.icon,
            bodyRows = state.rows.mapIndexed { index, row ->
                if (row is InfoRow) {
                    // The callback key joins label and index, so rows with the same label at
                    // different positions get separate callbacks.
                    ICPricingDescriptionRenderModel(
                        label = row.label,
                        formattedBodyLines = row.formattedBodyLines,
                        shouldCollapseIfOverMaxLines = row.shouldCollapse,
                        onReadMoreClicked = context.eventCallback("${row.label}$index") { model: ICPricingDescriptionRenderModel ->
                            // Replace the tapped row with an expanded one, followed by a spacer unless it is the last row
                            val collapsed = mutableListOf<Any>()
                            collapsed.add(InfoRow(model.label, model.formattedBodyLines, false))
                            // The check uses data-class equality against the final row; when the
                            // tapped row is last, no spacer is added.
                            if (state.rows.last() != row) {
                                // Each spacer gets a fresh random id and a transparent colour.
                                collapsed.add(ICSpaceAdapterDelegate.RenderModel(randomUUID(), Dimension.Dp(0), Dimension.Dp(16), R.color.ic__transparent))
                            }
                            val newState = state.rows.toMutableList().apply {
                                addAll(
                                    index = index,
                                    elements = collapsed
                                )
                                // The new items are inserted before the old row, which is then
                                // removed at index plus the number of inserted items. For rows
                                // [A,B,C], tapping B at index 1 inserts [B',S] to give
                                // [A,B',S,B,C], then removeAt(3) drops B, leaving [A,B',S,C].
                                removeAt(index + collapsed.indices.count())
                            }
                            // The expanded row has shouldCollapse false, so it stays expanded on
                            // later evaluations.
                            transition(State(newState))
                        },
                    )
                } else {
                    // Rows that are not InfoRow, such as spacers, pass through unchanged.
                    row
                }
            }
        )
        // The output is always a single-item list holding the card model.
        return Evaluation(
            output = listOf(model),
            updates = context.updates {
                // StartEventStream(Unit) fires once when the formula starts, turning the module
                // data into the first set of rows.
                events(StartEventStream(Unit)) {
                    // Each formatted info becomes a collapsible row; an info with no body lines
                    // falls back to one line made from the description.
                    if (data.formattedInfos.isNotEmpty()) {
                        transition(State(data.formattedInfos.map {
                            InfoRow(
                                it.label,
                                if (it.formattedBodyLines.isEmpty()) listOf(ICFormattedText.create(data.description)) else it.formattedBodyLines,
                                shouldCollapse = true
                            )
                        }))
                    } else if (data.descriptionLines.isNotEmpty()) {
                        // Without formatted infos but with description lines, one non-collapsible
                        // row uses those lines under the data's label.
                        transition(State(listOf(InfoRow(
                            label = data.label,
                            formattedBodyLines = if (data.descriptionLines.isNotEmpty()) data.descriptionLines else listOf(ICFormattedText.create(data.description)),
                            shouldCollapse = false)
                        )))
                    } else {
                        // With neither, one non-collapsible row shows only the description text.
                        transition(State(listOf(
                            InfoRow(
                                label = data.label,
                                formattedBodyLines = listOf(ICFormattedText.create(data.description)),
                                shouldCollapse = false
                            )
                        )))
                    }
                }
            }
        )
    }
}
