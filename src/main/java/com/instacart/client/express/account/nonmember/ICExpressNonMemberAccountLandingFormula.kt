package com.instacart.client.express.account.nonmember

import com.instacart.client.api.express.modules.ICNonMemberAccountLandingData
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.express.account.nonmember.delegate.ICExpressNonMemberAccountBulletDelegate
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.starmarket.R
import com.instacart.client.api.modules.ICModule
import com.instacart.design.atoms.Dimension
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot

/**
 * Renders the non-member account landing module as a flat list of row models: a 50 dp
 * backdrop-colored spacer, one bullet row per value prop, then a 40 dp spacer. The formula keeps
 * no state, so the list is rebuilt from the module data on each evaluation. Spacer and bullet ids
 * start from the module id, so separate landing modules give separate ids.
 */
class ICExpressNonMemberAccountLandingFormula : ICModuleFormula.Stateless<ICModule.Data>() {
    override fun Snapshot<ICComputedModule<ICModule.Data>, Unit>.evaluate(): Evaluation<List<Any>> {
        // The cast throws if the module data is any other type.
        val data = input.data as ICNonMemberAccountLandingData
        return Evaluation(mutableListOf<Any>().apply {
            // Spacer above the value props
            add(ICSpaceAdapterDelegate.RenderModel(
                id = "space ${input.id} - top",
                width = Dimension.Dp(0),
                height = Dimension.Dp(50),
                color = R.color.ic__backdrop,
            ))

            // Bullet ids end with the value prop text, so module id "a" and text "Fast" give "a -
            // value props bullet -Fast", and two props with equal text give equal ids.
            data.valueProps.forEach { valueProp ->
                add(
                    ICExpressNonMemberAccountBulletDelegate.RenderModel(
                        id = "${input.id} - value props bullet -${valueProp.text}",
                        title = valueProp.text,
                        subtitle = valueProp.subtext,
                        icon = ICImageModel(url = valueProp.iconUrl)
                    )
                )
            }

            // Spacer below the value props
            add(ICSpaceAdapterDelegate.RenderModel(
                id = "space ${input.id} - bottom",
                width = Dimension.Dp(0),
                height = Dimension.Dp(40),
                color = R.color.ic__backdrop,
            ))
        })
    }
}
