/*
 * Builds the rows of a return confirmation screen as a flat list of render models for recycler
 * delegates. It keeps no state, and each evaluation reads only the input module's data. Rows
 * appear top to bottom in insertion order: image, bold 23sp title, a spacer, the bold reminder and
 * its plain date, another spacer, the body content, and two bottom spacers.
 */
package com.instacart.client.returns.v3

import android.view.Gravity
import com.instacart.client.api.returns.ICReturnConfirmationData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.returns.core.delegates.ICReturnsConfirmationDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot

class ICReturnConfirmationModuleFormula : ICModuleFormula.Stateless<ICReturnConfirmationData>() {

    override fun Snapshot<ICComputedModule<ICReturnConfirmationData>, Unit>.evaluate(): Evaluation<List<Any>> {
        val data = input.data
        val list = ArrayList<Any>()
        list.add(
            ICReturnsConfirmationDelegate.RenderModel(
                imageModel = data.image
            )
        )
        list.add(
            ICTextDelegate.RenderModel(
                text = data.title,
                textSizeSp = 23f,
                textColorId = R.color.ic__text_primary,
                isBold = true,
                gravity = Gravity.CENTER,
            )
        )
        // A fixed id tells this 16dp gap apart from the other spacers in the list.
        list.add(ICSpaceAdapterDelegate.RenderModel(
            id = "confirmation title space bottom",
            height = Dimension.Dp(16),
        ))
        list.add(
            ICTextDelegate.RenderModel(
                text = data.returnReminder,
                textSizeSp = 15f,
                textColorId = R.color.ic__text_primary,
                isBold = true,
                gravity = Gravity.CENTER,
            )
        )
        list.add(
            ICTextDelegate.RenderModel(
                text = data.returnReminderDate,
                textSizeSp = 15f,
                textColorId = R.color.ic__text_primary,
                isBold = false,
                gravity = Gravity.CENTER,
            )
        )
        // This 24dp spacer and the 8dp one below pass no id.
        list.add(ICSpaceAdapterDelegate.RenderModel(
            height = Dimension.Dp(24),
        ))
        list.add(
            ICTextDelegate.RenderModel(
                text = data.content,
                textSizeSp = 15f,
                textColorId = R.color.ic__text_primary,
                isBold = false,
                gravity = Gravity.CENTER,
            )
        )
        list.add(ICSpaceAdapterDelegate.RenderModel(
            height = Dimension.Dp(8),
        ))
        // Adding the module id to this spacer's id keeps it distinct when several confirmation
        // modules share one list.
        list.add(
            ICSpaceAdapterDelegate.RenderModel(
                id = "bottom space " + input.module.id,
                height = Dimension.Dp(86),
            )
        )
        return Evaluation(list)
    }
}
