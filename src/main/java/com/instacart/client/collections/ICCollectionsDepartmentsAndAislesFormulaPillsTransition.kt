/*
 * Handles a tap on a subject pill. The new state takes the subject's id as its slug and gets fresh
 * path metrics for the subjects surface. The transition also carries an
 * ICItemFormulaQuickActionEffects built from the context, the subject and the formula.
 */
package com.instacart.client.collections

import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.client.authv4.home.R
import com.instacart.client.browse.items.ICItemFormulaQuickActionEffects
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.graphql.collections.fragment.CollectionFields
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICCollectionsDepartmentsAndAislesFormulaPillsTransition(
    val subject: CollectionFields.Subject,
    val formula: ICCollectionsDepartmentsAndAislesFormula,
    val config: ICLoggedInAppConfiguration?
) : Transition<ICCollectionsDepartmentsAndAislesFormula.Input, ICCollectionsDepartmentsAndAislesFormula.State, Unit> {
    override fun TransitionContext<ICCollectionsDepartmentsAndAislesFormula.Input, ICCollectionsDepartmentsAndAislesFormula.State>.toResult(callback: Unit): Transition.Result<ICCollectionsDepartmentsAndAislesFormula.State> {
        return transition(
            state.copy(
                slug = subject.id,
                metrics = formula.pathMetricsFactory.create().apply {
                    surface = ICPathSurface.SUBJECTS
                    // The config is nullable here, and image load tracking is on only when a
                    // config is present and reports it enabled.
                    isEnabled = config?.isItemImageLoadTrackingEnabled() ?: false
                    // The endpoint uses the pageViewId of the state as it was before this
                    // transition, together with the subjects surface.
                    endpoint = R.fraction.pathMetricsEndpoint(state.pageViewId, ICPathSurface.SUBJECTS)
                }
            ),
            ICItemFormulaQuickActionEffects(this, subject, formula)
        )
    }
}
