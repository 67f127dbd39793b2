/*
 * Handles a tap on one category row. The formula builds one instance per row, and each instance
 * captures that row's category and the input current at evaluation.
 */
package com.instacart.client.home.categories

import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICSection
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICHomeCategoryCallbackTransition(
    private val impl: ICHomeCategoriesFormulaImpl,
    private val section: ICSection.List<ICHomeCategory>,
    private val element: ICElement<ICHomeCategory>,
    private val category: ICHomeCategory,
    private val input: ICHomeCategoriesFormula.Input
) : Transition<ICHomeCategoriesFormula.Input, Unit, Unit> {

    /**
     * Leaves the Unit state unchanged and, as the transition's effect, calls the captured input's
     * onCategorySelected with this row's category.
     */
    override fun TransitionContext<ICHomeCategoriesFormula.Input, Unit>.toResult(value: Unit): Transition.Result<Unit> {
        return transition {
            input.onCategorySelected(category)
        }
    }
}
