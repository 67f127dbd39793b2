package com.instacart.design.view.provider

import android.content.Context
import android.view.View
import com.instacart.design.atoms.Dimension

/**
 * Builds a view for a sheet slot, then binds its data once the sheet has placed it.
 */
interface ViewProvider<out V : View> {
    /**
     * A fixed height for the view; null lets the slot size it.
     */
    val customHeight: Dimension?
        get() = null

    /**
     * The view to show; null shows none.
     */
    fun getView(context: Context): V?

    /**
     * Called with the view that [getView] returned, after it is placed.
     */
    fun applyData(view: @UnsafeVariance V)
}
