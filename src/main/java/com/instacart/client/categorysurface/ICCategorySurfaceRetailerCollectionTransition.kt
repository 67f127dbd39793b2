/*
 * Transition for a collection tap: it sends a change-retailer event for the collection's retailer
 * and, from that event's success callback, calls navigateToStorefrontThenCollection with the
 * collection. The transition itself changes no state; navigation depends on the change-retailer
 * formula invoking the success callback.
 */
package com.instacart.client.categorysurface

import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.retailercollections.ICRetailerCollection
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICCategorySurfaceRetailerCollectionTransition(
    private val changeRetailerOutput: ICChangeRetailerFormula.Output
) : Transition<ICCategorySurfaceFormula.Input, ICCategorySurfaceFormula.State, ICRetailerCollection> {
    override fun TransitionContext<ICCategorySurfaceFormula.Input, ICCategorySurfaceFormula.State>.toResult(collection: ICRetailerCollection) = transition {
        changeRetailer(collection, changeRetailerOutput, this)
    }

    companion object {
        private fun changeRetailer(
            collection: ICRetailerCollection,
            changeRetailerOutput: ICChangeRetailerFormula.Output,
            context: TransitionContext<ICCategorySurfaceFormula.Input, ICCategorySurfaceFormula.State>
        ) {
            // If the change never invokes the success callback, no navigation happens.
            changeRetailerOutput.onChangeRetailerEvent.invoke(
                ICChangeRetailerFormula.ChangeRetailerEvent(
                    retailerId = collection.retailerId,
                    successCallback = { context.input.navigateToStorefrontThenCollection.invoke(collection) },
                )
            )
        }
    }
}
