/*
 * Function object that forwards a labelled container action to the activity's primary-section
 * navigation, keeping the activity as receiver.
 */
package com.instacart.client.receipt.rate

import com.instacart.client.api.v2.action.ICSerializableLabelledContainerAction

internal class ICRatePrimarySectionHandler(private val receiver: ICRateActivity) : Function1<ICSerializableLabelledContainerAction, Unit> {
    override fun invoke(action: ICSerializableLabelledContainerAction) {
        receiver.navigateToPrimarySection(action)
    }
}
