/*
 * Stateless formula that emits the education data from its input unchanged as the render model, so
 * the screen shows exactly what the input supplies.
 */
package com.instacart.client.gifting.education

import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

internal class ICGiftingEducationFormula : StatelessFormula<ICGiftingEducationFormula.Input, ICGiftingEducationData>() {

    data class Input(
        val data: ICGiftingEducationData,
        val closeScreen: () -> Unit
    )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICGiftingEducationData> {
        return Evaluation(
            renderModel = input.data
        )
    }
}
