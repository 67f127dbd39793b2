package com.instacart.design.view.provider

import android.content.Context
import android.view.View
import com.instacart.design.sheet.RoundedBottomSheetDialog

/**
 * Builds the content view of a standard sheet, then binds its data once the sheet has placed it.
 */
interface SheetViewProvider {
    /**
     * The content view; null shows none.
     */
    fun getView(context: Context, sheet: RoundedBottomSheetDialog): View?

    fun applyData(view: View)
}
