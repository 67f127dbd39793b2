/*
 * Holds the returns item screen's title, the edited item states keyed by string, and the footer
 * state. toRequestParams turns the edits into submission payloads, and EMPTY is a shared default
 * instance.
 */
package com.instacart.client.returns

import com.instacart.client.api.returns.ICReturnItemSubmissionData
import com.instacart.client.returns.core.ICReturnItemStateChange
import com.instacart.client.returns.core.ICReturnsFooterState
import java.math.BigDecimal

data class ICReturnItemsState(
    val title: String = "",
    val editedItemStates: Map<String, ICReturnItemStateChange> = emptyMap(),
    val footerState: ICReturnsFooterState = ICReturnsFooterState.EMPTY
) {
    fun toRequestParams(): List<ICReturnItemSubmissionData> {
        return editedItemStates.values
            .filter {
                // A null `selected` counts as unselected, and selected items without a valid
                // reason are dropped rather than sent. Map keys are ignored.
                it.selected == true && it.isValidSelectedReason()
            }
            .map {
                ICReturnItemSubmissionData(
                    it.orderItemId,
                    it.reason?.value ?: "",
                    it.qty ?: BigDecimal.ONE,
                    it.otherReasonText
                )
            }
    }

    companion object {
        @JvmField
        val EMPTY = ICReturnItemsState(
            title = "",
            editedItemStates = emptyMap(),
            footerState = ICReturnsFooterState.EMPTY
        )
    }
}
