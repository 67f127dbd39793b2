package com.instacart.client.ui.itemcards

import com.instacart.library.util.ILDisplayUtils
import com.instacart.snacks.utils.SnacksUtils
import kotlin.math.floor

class ICItemCardBUtilImpl : ICItemCardBUtil {

    override fun idealColumnCount(cardWidthDp: Int): Int {
        val cardWidth = SnacksUtils.dpToPx(cardWidthDp)
        val discoverHorizontalPaddingPx = SnacksUtils.dpToPx(horizontalPaddingDp)

        val idealWidthDp = cardWidth + discoverHorizontalPaddingPx

        // Card width plus horizontal padding gives one column's footprint; the screen width
        // divided by it is rounded down, never below two columns.
        return Math.max(2, floor(ILDisplayUtils.getScreenWidth() / idealWidthDp).toInt())
    }

    override val topPaddingDp: Int = 8

    override val horizontalPaddingDp: Int = 8

}
