/*
 * Renders a member stats module as a 16dp top spacer, then the stats data object itself, then a
 * 40dp bottom spacer and a divider. It renders nothing when userStats is null or empty, and the
 * module id keeps the item ids distinct between modules.
 */
package com.instacart.client.express.account.member

import com.instacart.client.api.express.modules.memberv3.ICExpressMemberAccountStatsData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot

class ICExpressMemberAccountStatsFormula : ICModuleFormula.Stateless<ICExpressMemberAccountStatsData>() {
    override fun Snapshot<ICComputedModule<ICExpressMemberAccountStatsData>, Unit>.evaluate(): Evaluation<List<Any>> {
        val data = input.data
        if (data.userStats.isNullOrEmpty()) return Evaluation(emptyList())

        val render = ArrayList<Any>()
        render += ICSpaceAdapterDelegate.RenderModel(
            id = "header margin top - ${input.module.id}",
            height = Dimension.Dp(16),
            color = R.color.ic__transparent
        )
        // The whole data object is added as a render model in its own right, not split into rows.
        render += data
        render += ICSpaceAdapterDelegate.RenderModel(
            id = "${data.headerText} list margin bottom - ${input.module.id}",
            height = Dimension.Dp(40),
            color = R.color.ic__transparent
        )
        render += ICDividerAdapterDelegate.RenderModel("divider ${input.module.id}")

        return Evaluation(render)
    }
}
