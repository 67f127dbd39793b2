/*
 * Carries the autosuggest screen's display state (query, hint, cart badge, retailer image, rows)
 * with callbacks for edits, submission and closing, and handles back presses by closing.
 */
package com.instacart.client.autosuggest

import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.design.atoms.Image
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.formula.android.BackCallback
import io.reactivex.rxjava3.core.Observable

data class ICAutosuggestRenderModel(
    val navigationIcon: ICNavigationIcon?,
    val query: String,
    val hint: String,
    val hasTyped: Boolean,
    val cartBadge: ICCartBadgeRenderModel?,
    val retailerImage: Image?,
    val retailerClickAction: RetailerClickAction?,
    val rows: List<Any>,
    val openKeyboardEvents: Observable<Unit>,
    val onQuerySubmitted: (String) -> Unit,
    val onQueryChanged: ((String) -> Unit),
    val cartActionInput: ICSearchCartActionInput?,
    val onClose: () -> Unit
) : BackCallback {

    /**
     * Pairs the retailer image's click handler with its accessibility text.
     */
    data class RetailerClickAction(
        val contentDescription: String,
        val onClick: () -> Unit
    )

    override fun onBackPressed(): Boolean {
        onClose()
        /**
         * Returning true marks every back press as consumed.
         */
        return true
    }
}
