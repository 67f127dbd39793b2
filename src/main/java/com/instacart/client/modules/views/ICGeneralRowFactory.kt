/*
 * Declares untyped row-model builders for the status bar, card shadows, spacing rows and dividers.
 */
package com.instacart.client.modules.views

interface ICGeneralRowFactory {

    fun statusBar(): Any

    fun createBottomCardShadow(): Any

    fun createTopCardShadow(): Any

    fun createBottomCardShadow(id: String): Any

    fun createTopCardShadow(id: String): Any

    fun createMarginOfDp(id: String): Any

    fun createMarginOfDp(dp: Float): Any

    fun createPaddingOfDp(dp: Float, header: Boolean = false): Any

    /**
     * Both paddings default to zero, so callers may pass only an id.
     */
    fun createDefaultDivider(id: String, topPadding: Int = 0, bottomPadding: Int = 0): Any
}
