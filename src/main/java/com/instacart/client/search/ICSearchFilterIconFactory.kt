/*
 * Builds the search filter icon from the number of selected filters and the current search
 * results. When invoked with a Context, it returns a numbered badge, the plain filter drawable, or
 * null for no icon.
 */
package com.instacart.client.search

import android.content.Context
import com.instacart.design.icon.IconDrawableImpl
import com.instacart.design.icon.IconResource
import com.instacart.design.icon.IconResourceImpl
import com.instacart.design.icon.IconUtils
import com.instacart.formula.Snapshot
import kotlin.jvm.internal.Lambda

internal class ICSearchFilterIconFactory : Lambda<IconResource?>, (Context) -> IconResource? {
    val selectedFilterCount: Int
    val snapshot: Snapshot<ICSearchFormula.Input, ICSearchFormula.State>

    /**
     * super(1) gives the lambda an arity of one, matching its single Context parameter.
     */
    constructor(selectedFilterCount: Int, snapshot: Snapshot<ICSearchFormula.Input, ICSearchFormula.State>) : super(1) {
        this.selectedFilterCount = selectedFilterCount
        this.snapshot = snapshot
    }

    override fun invoke(context: Context): IconResource? {
        // A badge with the count when filters are selected, otherwise the plain filter icon when results exist.
        if (this.selectedFilterCount > 0) {
            // Example: a count of 3 yields a drawable labelled "3"; the results are not consulted
            // in this case.
            return IconDrawableImpl(IconUtils.createIdentifierIconDrawable(context, this.selectedFilterCount.toString()))
        }
        val results = this.snapshot.state.results.contentOrNull()
        // There is no icon while results are not loaded or when the search produced a zero result.
        if (results == null || results.zeroResult != null) {
            return null
        }
        return IconResourceImpl(com.instacart.client.starmarket.R.drawable.ds_organize_filter)
    }
}
