package com.instacart.client.search

import android.content.Context
import android.graphics.drawable.Drawable
import com.instacart.design.icon.IconDrawableImpl
import com.instacart.design.icon.IconResource
import com.instacart.design.icon.IconResourceImpl
import com.instacart.design.icon.IconUtils
import com.instacart.formula.Snapshot
import kotlin.jvm.internal.Lambda

internal class ICSearchFormulaEvaluate5 : Lambda<IconResource?>, (Context) -> IconResource? {
    val selectedFilterCount: Int
    val snapshot: Snapshot<ICSearchFormula.Input, ICSearchFormula.State>

    constructor(selectedFilterCount: Int, snapshot: Snapshot<ICSearchFormula.Input, ICSearchFormula.State>) : super(1) {
        this.selectedFilterCount = selectedFilterCount
        this.snapshot = snapshot
    }

    override fun invoke(context: Context): IconResource? {
        val i = this.selectedFilterCount
        // A badge with the count when filters are selected, otherwise the plain filter icon when results exist.
        if (i > 0) {
            val createIdentifierIconDrawable: Drawable = IconUtils.createIdentifierIconDrawable(context, i.toString())
            return IconDrawableImpl(createIdentifierIconDrawable)
        }
        val results = this.snapshot.state.results.contentOrNull()
        if (!(if (results != null) results.zeroResult == null else false)) {
            return null
        }
        return IconResourceImpl(com.instacart.client.starmarket.R.drawable.ds_organize_filter)
    }
}
