/*
 * Holds what the combo screen renders: grid content state, title, button label, the grid render
 * model and a back handler.
 */
package com.instacart.client.orderahead.combo

import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.formula.android.BackCallback
import com.pelvora.lce.UCT

data class ICConfigurableItemComboRenderModel(
    val contentLce: UCT<ICContainerGridContent>,
    val title: String,
    val buttonText: String,
    val containerRenderModel: ICContainerGridRenderModel?,
    val onBackCallback: () -> Unit
) : BackCallback {

    /**
     * Runs the exit callback, then returns true so the back press counts as consumed.
     */
    override fun onBackPressed(): Boolean {
        onBackCallback.invoke()
        return true
    }
}
