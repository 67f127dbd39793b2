/*
 * Wraps a row view whose undo button is looked up and styled as a text action once, at
 * construction.
 */
package com.instacart.client.checkout.v3.review

import android.view.View
import android.widget.Button
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.core.ICViewProvider
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICVisibilityManager

class ICUndoButtonViewComponent(
    override val rootView: View
) : ICViewProvider {
    /**
     * This property is declared non-null, so a root view lacking this id makes construction fail.
     */
    val undoButton: Button = rootView.findViewById(R.id.ic__checkout_item_undo_button)
    val animationManager = ICVisibilityManager(rootView)

    init {
        ICAppStyleManager.styleTextAction(undoButton, true)
    }
}
