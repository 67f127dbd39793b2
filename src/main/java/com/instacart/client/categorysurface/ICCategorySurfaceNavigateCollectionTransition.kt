/*
 * Transition for opening a specific retailer collection: it asks the change-retailer output to
 * switch to the collection's retailer and, in that event's success callback, passes the same
 * identifier to navigateToRetailerCollection. No state changes; everything happens as a side
 * effect of the transition.
 */
package com.instacart.client.categorysurface

import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.retailercollections.ICRetailerCollectionsFormula
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICCategorySurfaceNavigateCollectionTransition(
    private val changeRetailerOutput: ICChangeRetailerFormula.Output
) : Transition<ICCategorySurfaceFormula.Input, ICCategorySurfaceFormula.State, ICRetailerCollectionsFormula.ICNavigateToRetailerCollection> {
    /**
     * Captures this context so the success callback uses input at the time it runs.
     */
    override fun TransitionContext<ICCategorySurfaceFormula.Input, ICCategorySurfaceFormula.State>.toResult(collection: ICRetailerCollectionsFormula.ICNavigateToRetailerCollection) = transition {
        changeRetailer(collection, changeRetailerOutput, this)
    }

    companion object {
        private fun changeRetailer(
            collection: ICRetailerCollectionsFormula.ICNavigateToRetailerCollection,
            changeRetailerOutput: ICChangeRetailerFormula.Output,
            context: TransitionContext<ICCategorySurfaceFormula.Input, ICCategorySurfaceFormula.State>
        ) {
            // Without a success callback from the change, no navigation happens.
            changeRetailerOutput.onChangeRetailerEvent.invoke(
                ICChangeRetailerFormula.ChangeRetailerEvent(
                    retailerId = collection.retailerId,
                    successCallback = { context.input.navigateToRetailerCollection.invoke(collection) },
                )
            )
        }
    }
}
