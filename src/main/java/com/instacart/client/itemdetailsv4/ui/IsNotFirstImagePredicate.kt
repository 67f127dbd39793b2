/*
 * Answers true for any image after the first (index above 0), whatever view it is given.
 */
package com.instacart.client.itemdetailsv4.ui

import android.view.View

internal class IsNotFirstImagePredicate(
    private val row: ICImageCarouselItemRenderModel
) : (View) -> Boolean {
    override fun invoke(v: View): Boolean {
        return row.index > 0
    }
}
