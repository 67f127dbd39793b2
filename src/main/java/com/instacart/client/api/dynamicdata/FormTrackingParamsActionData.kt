package com.instacart.client.api.dynamicdata

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * Action which bubbles up form tracking params
 */
interface FormTrackingParamsActionData: ICAction.Data {
    /**
     * Tracking params for the form this action came from, passed upward as the action propagates.
     */
    val formTrackingParams: ICTrackingParams
}
