/*
 * Handles a tap on a collection hub store row as a formula transition. It runs retailerSelected
 * inside the factory's navigateWithEffects, which asks the change-retailer output to switch to the
 * row's retailer with a callback that navigates later, then tracks the click when the section
 * carries a click event.
 */
package com.instacart.client.collectionhub.rendermodel

import com.instacart.client.collectionhub.ICCollectionHubFormula
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.instacart.client.collectionhub.ICCollectionHubAnalytics

class ICCollectionHubStoreRowFactoryOnSelectedTransition(
    private val factory: ICCollectionHubStoreRowFactory,
    private val retailer: ICRetailerServices,
    private val params: ICCollectionHubStoreRowFactory.Params
) : Transition<ICCollectionHubFormula.Input, ICCollectionHubFormula.State, Unit> {

    override fun TransitionContext<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>.toResult(
        event: Unit
    ): Transition.Result<ICCollectionHubFormula.State> {
        // The receiver is saved under a name because inside with(factory) below, this refers to
        // the factory rather than the transition context.
        val context = this
        return with(factory) { context.navigateWithEffects {
            retailerSelected(retailer, params, context, factory)
        } }
    }

    companion object {
        // Switches to the selected retailer, navigating once the change succeeds, and tracks the click.
        fun retailerSelected(
            retailer: ICRetailerServices,
            params: ICCollectionHubStoreRowFactory.Params,
            context: TransitionContext<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>,
            factory: ICCollectionHubStoreRowFactory
        ) {
            // Navigation comes only from the success callback; if the retailer change never
            // succeeds, nothing is navigated.
            params.changeRetailerOutput.onChangeRetailerEvent(
                ICChangeRetailerFormula.ChangeRetailerEvent(
                    retailerId = retailer.id,
                    successCallback = ICCollectionHubStoreRowFactoryOnSelectedEventLambda(context, params)
                )
            )
            // Tracking runs right after the change is requested, not after it succeeds, and is
            // skipped without a click event; it reports the input key's collection, page view id,
            // element load id, retailer id and section rank.
            params.retailerClickEvent?.let {
                factory.hubAnalytics.trackClick(
                    ICCollectionHubAnalytics.Params.Retailer(
                        it,
                        context.input.key.collection,
                        context.state.pageViewId,
                        params.retailerSection.element.elementLoadId,
                        params.retailerSection.element.data.id,
                        params.sectionRank
                    )
                )
            }
        }
    }
}
