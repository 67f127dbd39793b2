/*
 * Adapts ICScrollHelper into a (View) -> Boolean function that returns hasScrolled for the given
 * view.
 */
package com.instacart.client.crossretailersearch

import android.view.View
import com.instacart.client.analytics.ICScrollHelper

private class ICCrossRetailerSearchHasScrolled(private val scrollHelper: ICScrollHelper) : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        return scrollHelper.hasScrolled(view)
    }
}
