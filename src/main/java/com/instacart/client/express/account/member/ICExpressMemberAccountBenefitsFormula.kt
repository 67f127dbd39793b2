/*
 * Builds the flat row list for the member account benefits section: a top gap, a titled header, a
 * bottom gap, then each benefit followed by its own gap, and a closing divider. It keeps no state,
 * and a null or empty benefits list yields no rows at all, so neither header nor divider appears.
 */
package com.instacart.client.express.account.member

import com.instacart.client.containers.ICComputedModule
import android.content.Context

import com.instacart.client.api.express.modules.memberv3.ICExpressMemberAccountBenefitsData
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.molecules.Section
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot

class ICExpressMemberAccountBenefitsFormula(
    private val applicationContext: Context
) : ICModuleFormula.Stateless<ICExpressMemberAccountBenefitsData>() {
    override fun Snapshot<ICComputedModule<ICExpressMemberAccountBenefitsData>, Unit>.evaluate(): Evaluation<List<Any>> {
        val data = input.data as ICExpressMemberAccountBenefitsData
        val benefitsList = data.benefitsList
        if (benefitsList.isNullOrEmpty()) {
            return Evaluation(emptyList())
        }

        val result = mutableListOf<Any>()

        // Every row id embeds the module id, so rows from two instances of this module keep
        // distinct ids.
        val moduleId = input.module.id

        result += ICSpaceAdapterDelegate.RenderModel(
            id = "header margin top - $moduleId",
            height = Dimension.Dp(24)
        )

        result += Section(
            id = "benefits header - $moduleId",
            title = data.benefitsHeaderText.toCharSequence(applicationContext),
            titleTextStyle = R.style.ds_title_medium,
            spacing = Section.Spacing.CLASSIC
        )

        result += ICSpaceAdapterDelegate.RenderModel(
            id = "header margin bottom - $moduleId",
            height = Dimension.Dp(32)
        )

        // Each benefit item goes in as-is, and its spacer id uses the benefit's name, so two
        // benefits with the same name give spacers with equal ids. With two benefits the list has
        // 3 header rows, 4 benefit rows and the divider, 8 in total.
        benefitsList.forEach {
            result += it
            result += ICSpaceAdapterDelegate.RenderModel(
                id = "${it.name} margin bottom - $moduleId",
                height = Dimension.Dp(26)
            )
        }

        result += ICDividerAdapterDelegate.RenderModel(id = "divider $moduleId")

        return Evaluation(result)
    }
}
