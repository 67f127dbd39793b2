/*
 * Supplies padding in dp and a column count for a card width.
 */
package com.instacart.client.ui.itemcards

interface ICItemCardBUtil {
    val topPaddingDp: Int
    val horizontalPaddingDp: Int
    fun idealColumnCount(widthDp: Int): Int
}
