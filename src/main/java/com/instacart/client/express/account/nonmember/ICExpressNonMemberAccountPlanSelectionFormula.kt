/*
 * Builds the flat list of rows for the non-member plan-selection module: coloured spacers, a title
 * and subtitle, one card per plan, and a promo-code button at the end. The formula holds no state,
 * so every evaluation rebuilds all rows from the module data and the Input. The Input supplies the
 * currently selected plan and the click callbacks. Clicks only go out through those callbacks, so
 * a card shows as selected only after the caller passes back a new selectedPlan.
 */
package com.instacart.client.express.account.nonmember

import com.instacart.client.api.express.modules.ICNonMemberAccountPlanSelectorData
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.toPlainText
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.views.button.ICFlatButtonModel
import com.instacart.client.express.account.nonmember.delegate.ICExpressNonMemberAccountPlanCardDelegateFactory
import com.instacart.client.express.account.nonmember.delegate.ICExpressNonMemberAccountTextDelegate
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot

class ICExpressNonMemberAccountPlanSelectionFormula :
    ICModuleFormula.CustomStateless<ICNonMemberAccountPlanSelectorData, ICExpressNonMemberAccountPlanSelectionFormula.Input>() {

    /**
     * Caller-owned selection state and handlers. The same onPlanClicked is given to every card,
     * and selectedPlan is matched against plans by id only.
     */
    data class Input(
        val selectedPlan: ICNonMemberAccountPlanSelectorData.Plan,
        val onPlanClicked: (ICNonMemberAccountPlanSelectorData.Plan) -> Unit,
        val onPromoCodeCtaClicked: () -> Unit
    )

    override fun Snapshot<ICModuleFormula.CustomModuleInput<ICNonMemberAccountPlanSelectorData, Input>, Unit>.evaluate(): Evaluation<List<Any>> {
        val rows = mutableListOf<Any>()

        val module = input.module
        val data = module.data
        val selectionInput = input.input

        /**
         * Each spacer id joins module.id with its own suffix, so the three spacers in one module
         * never share an id. All three use the section background colour so the section reads as
         * one coloured block.
         */
        rows += ICSpaceAdapterDelegate.RenderModel(
            id = "space ${module.id} - top",
            height = Dimension.Dp(36),
            color = R.color.ic__express_nonmember_account_plans_section_background
        )

        rows += ICExpressNonMemberAccountTextDelegate.RenderModel(
            text = data.title,
            textSizeSp = 23f,
            isOnPlanSelectionSection = true
        )

        rows += ICSpaceAdapterDelegate.RenderModel(
            id = "space ${module.id} - between title and subtitle",
            height = Dimension.Dp(4),
            color = R.color.ic__express_nonmember_account_plans_section_background
        )

        rows += ICExpressNonMemberAccountTextDelegate.RenderModel(
            text = data.subtitle,
            textSizeSp = 21f,
            isOnPlanSelectionSection = true
        )

        rows += ICSpaceAdapterDelegate.RenderModel(
            id = "space ${module.id} - under subtitle",
            height = Dimension.Dp(33),
            color = R.color.ic__express_nonmember_account_plans_section_background
        )

        /**
         * Adds one card per entry of data.plans, in list order. A card is selected only when its
         * plan.id equals selectedPlan.id. For example, with plans a and b and b selected, only the
         * second card is marked. If no plan matches, no card is marked.
         */
        rows.addAll(data.plans.map { plan ->
            ICExpressNonMemberAccountPlanCardDelegateFactory.RenderModel(
                id = "plan ${module.id} - with id ${plan.id}",
                plan = plan,
                title = plan.title,
                subtitle = plan.subtitle,
                subtext = plan.subtext,
                badge = plan.badge,
                selected = plan.id == selectionInput.selectedPlan.id,
                onClicked = selectionInput.onPlanClicked,
                footer = if (plan.footerFormattedText != ICFormattedText.EMPTY) {
                    // A footer is built only when the footer text is not ICFormattedText.EMPTY. An
                    // empty background colour string falls back to a fixed hex colour, and the
                    // image is passed through as it is.
                    ICExpressNonMemberAccountPlanCardDelegateFactory.RenderModel.Footer(
                        backgroundColor = plan.footerBackgroundColor.ifEmpty { "#FFF5C9" },
                        image = plan.footerImage,
                        text = plan.footerFormattedText
                    )
                } else {
                    null
                }
            )
        })

        /**
         * The formatted promo-code CTA is flattened to a plain string, so any formatting in it is
         * dropped on this button.
         */
        rows += ICFlatButtonModel(
            id = "promo code cta ${module.id}",
            text = data.promoCodeCta.toPlainText().toString(),
            onClick = selectionInput.onPromoCodeCtaClicked,
            1
        )

        return Evaluation(rows)
    }
}
