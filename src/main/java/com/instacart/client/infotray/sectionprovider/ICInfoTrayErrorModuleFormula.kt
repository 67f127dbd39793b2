/*
 * Turns an error module into a single info tray error row. The description lines are joined with
 * newlines, for example ["a", "b"] becomes "a\nb". A button is attached only when the primary
 * action is not empty, and a click forwards that action to the caller's click handler.
 */
package com.instacart.client.infotray.sectionprovider

import com.instacart.client.api.modules.error.ICErrorModuleData
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.core.views.ICActionable
import com.instacart.client.infotray.delegate.ICInfoTrayErrorAdapterDelegate
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICInfoTrayErrorModuleFormula : StatelessFormula<ICModuleInput<ICErrorModuleData>, List<Any>>() {
    override fun Snapshot<ICModuleInput<ICErrorModuleData>, Unit>.evaluate(): Evaluation<List<Any>> {
        val snapshot = this
        val data = snapshot.input.module.data
        val descriptionText = data.descriptionLines.joinToString("\n")
        return Evaluation(
            listOf(
                ICInfoTrayErrorAdapterDelegate.RenderModel(
                    id = "error module: ${snapshot.input.module.id}",
                    image = data.image,
                    title = data.title,
                    description = descriptionText,
                    actionable = data.primaryAction.takeIf { !it.isEmpty }?.let {
                        ICActionable(actionTitle = it.label) {
                            snapshot.input.onClickAction(it.action)
                        }
                    }
                )
            )
        )
    }
}
