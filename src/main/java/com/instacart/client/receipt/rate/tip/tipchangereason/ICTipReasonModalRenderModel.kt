/*
 * Describes the tip-reason modal for rendering: a title, a mixed list of row models, a submit
 * button and a dismiss action. Each option row carries its own selection and text callbacks. A
 * differ matches option rows by id, and back presses are routed to the dismiss action.
 */
package com.instacart.client.receipt.rate.tip.tipchangereason

import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.models.ICIdentifiable
import com.instacart.formula.android.BackCallback

data class ICTipReasonModalRenderModel(
    val title: String,
    val options: List<Any>,
    val positiveButton: ICPrimaryButtonRenderModel,
    val onDismiss: () -> Unit
) : BackCallback {
    /**
     * Always reports the back press as handled after calling onDismiss.
     */
    override fun onBackPressed(): Boolean {
        this.onDismiss()
        return true
    }

    data class ICPrimaryButtonRenderModel(
        val label: String,
        val isEnabled: Boolean,
        val onClick: () -> Unit
    )

    data class Option(
        override val id: String,
        val label: String,
        val isSelected: Boolean,
        val isUserDefinedTextEnabled: Boolean,
        val onSelection: (Option) -> Unit,
        val onTextChange: (String) -> Unit
    ) : ICIdentifiable {
        class Differ : ICDiffer<Option> {
            override fun areItemsTheSame(old: Option, new: Option): Boolean {
                return old.id == new.id
            }

            /**
             * The whole new Option is the change payload for rows matched by id.
             */
            override fun getChangePayload(old: Option, new: Option): Any {
                return new
            }
        }
    }
}
