/*
 * A callback over search trackables that forwards the results of Retailer trackables to the
 * product-images output's onFirstPixelOfRetailer handler; every other trackable kind is ignored.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.crossretailerproductimages.ICCrossRetailerProductImagesFormula
import com.instacart.client.crossretailersearch.analytics.ICCrossRetailerSearchTrackable
import kotlin.jvm.internal.Ref

private class ICCrossRetailerSearchFirstPixelTracker(private val productImagesOutput: Ref.ObjectRef<ICCrossRetailerProductImagesFormula.Output>) : (ICCrossRetailerSearchTrackable) -> Unit {
    override fun invoke(it: ICCrossRetailerSearchTrackable) {
        when (it) {
            is ICCrossRetailerSearchTrackable.Retailer -> {
                // The Ref's element and its handler are both nullable, and either being null skips
                // the call. The Ref is read on each invoke, so an output set after construction is
                // still used.
                productImagesOutput.element?.onFirstPixelOfRetailer?.invoke(it.results)
            }
            else -> {}
        }
    }
}
