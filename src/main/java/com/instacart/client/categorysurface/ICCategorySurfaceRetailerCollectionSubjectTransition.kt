/*
 * Transition for a collection subject tap: it switches to the collection's retailer through the
 * change-retailer output and, only from that event's success callback, calls
 * navigateToStorefrontThenCollectionSubject with the collection. It leaves state untouched and
 * differs from the plain collection transition only in the input callback it ends with.
 */
package com.instacart.client.categorysurface

import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.retailercollections.ICRetailerCollection
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICCategorySurfaceRetailerCollectionSubjectTransition(
    private val changeRetailerOutput: ICChangeRetailerFormula.Output
) : Transition<ICCategorySurfaceFormula.Input, ICCategorySurfaceFormula.State, ICRetailerCollection> {
    /**
     * The event id comes from collection.retailerId, so a collection always switches to its own
     * retailer first.
     */
    override fun TransitionContext<ICCategorySurfaceFormula.Input, ICCategorySurfaceFormula.State>.toResult(collection: ICRetailerCollection) = transition {
        changeRetailer(collection, changeRetailerOutput, this)
    }

    companion object {
        private fun changeRetailer(
            collection: ICRetailerCollection,
            changeRetailerOutput: ICChangeRetailerFormula.Output,
            context: TransitionContext<ICCategorySurfaceFormula.Input, ICCategorySurfaceFormula.State>
        ) {
            changeRetailerOutput.onChangeRetailerEvent.invoke(
                ICChangeRetailerFormula.ChangeRetailerEvent(
                    retailerId = collection.retailerId,
                    successCallback = { context.input.navigateToStorefrontThenCollectionSubject.invoke(collection) },
                )
            )
        }
    }
}
