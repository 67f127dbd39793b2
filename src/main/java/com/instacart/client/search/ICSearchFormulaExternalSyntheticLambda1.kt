/*
 * Bundles three deferred effects behind one Effects type, chosen by the classId each constructor
 * sets. The effects are a toast when search filters fail to load, clearing a pending home tab
 * change from the event bus, and tracking an order issue confirmation click. execute() casts f$0
 * and f$1 back to the types its branch expects and runs the action.
 */
package com.instacart.client.search

import com.instacart.client.globalhometabs.ICGlobalHomeTabsEventBus
import com.instacart.client.globalhometabs.ICGlobalHomeTabsFormula
import com.instacart.client.globalhometabs.ICHomeTabAction
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.orderissues.ICOrderIssuesFormulaImpl
import com.instacart.client.starmarket.R
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

public class ICSearchFormulaExternalSyntheticLambda1 : Effects {
    // Selects which of the bundled effects execute() runs.
    public val classId: Int
    public val `f$0`: Any
    public val `f$1`: Any

    public constructor(formula: ICGlobalHomeTabsFormula, change: ICHomeTabAction.Change) {
        this.classId = 1
        this.`f$0` = formula
        this.`f$1` = change
    }

    public constructor(formula: ICOrderIssuesFormulaImpl, issueVariant: IssueVariant) {
        this.classId = 2
        this.`f$0` = formula
        this.`f$1` = issueVariant
    }

    public constructor(transitionContext: TransitionContext<*, *>, searchFormula: ICSearchFormula) {
        this.classId = 0
        this.`f$0` = transitionContext
        this.`f$1` = searchFormula
    }

    override fun execute() {
        val input: ICSearchFormula.Input
        when (this.classId) {
            0 -> {
                val transitionContext = this.`f$0` as TransitionContext<*, *>
                val searchFormula = this.`f$1` as ICSearchFormula
                input = transitionContext.input as ICSearchFormula.Input
                // The message is resolved through the search formula's resource locator and passed
                // to the input's toast callback when the effect executes.
                input.onShowToast.invoke(searchFormula.resourceLocator.getString(R.string.ic__search_unable_to_load_filters))
            }
            1 -> {
                val formula = this.`f$0` as ICGlobalHomeTabsFormula
                val change = this.`f$1` as ICHomeTabAction.Change
                val homeTabsEventBus: ICGlobalHomeTabsEventBus = formula.homeTabsEventBus
                // Only consume the action if it is still the pending one.
                if (change == homeTabsEventBus.relay.value) {
                    // Replacing the change with Consumed keeps it from being acted on again. A
                    // newer value already in the relay is left untouched.
                    homeTabsEventBus.relay.accept(ICHomeTabAction.Consumed)
                }
            }
            else -> {
                val formula = this.`f$0` as ICOrderIssuesFormulaImpl
                val variant = this.`f$1` as IssueVariant
                // Only the variant is reported; the other two arguments are passed as null.
                formula.analytics.trackConfirmationClick(variant, null, null)
            }
        }
    }
}
