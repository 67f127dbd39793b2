/*
 * Describes one item change row: a title, an icon, the original item and optional substitution
 * text, replacement and buttons. The key defaults to the original item's key, and
 * ICItemChangeDiffer uses it to match rows across updates.
 */
package com.instacart.client.orderchanges.change

import com.instacart.client.orderchanges.shoppeditem.ICItemSpec
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec

data class ICItemChangeSpec(
    val title: TextSpec,
    val icon: IconSlot,
    val originalItem: ICItemSpec,
    val substitutionText: TextSpec? = null,
    val replacementItem: ICItemSpec? = null,
    val buttons: ButtonsBarSpec? = null,
    val key: Any = originalItem.key,
) {
    /**
     * The sealed class limits the bar to two forms, so a when over it needs no else branch.
     */
    sealed class ButtonsBarSpec {
        /**
         * Offers the approve and other options actions, and isApproveLoading lets the approve
         * button show progress.
         */
        data class Review(
            val otherOptionsText: TextSpec,
            val approveText: TextSpec,
            val isApproveLoading: Boolean = false,
            val onApproveClick: () -> Unit,
            val onOtherOptionsClick: () -> Unit,
        ) : ButtonsBarSpec()

        /**
         * Holds only a label, with no actions, for a change already approved.
         */
        data class Approved(
            val label: TextSpec,
        ) : ButtonsBarSpec()
    }
}
