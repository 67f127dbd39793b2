/*
 * Holds the screen's label and validation texts, the bad-term, unit and department lists, and the
 * tracking params for submit.
 */
package com.instacart.client.browse.search.specialrequest

import com.instacart.client.api.analytics.ICTrackingParams

/**
 * Every field defaults to an empty string, an empty list or empty tracking params, so a layout can
 * be built with no arguments.
 */
data class ICSpecialRequestLayout(
    val title: String = "",
    val description: String = "",
    val replacePhotoLabel: String = "",
    val addPhotoLabel: String = "",
    val productName: String = "",
    val quantityOrSize: String = "",
    val quantityOrSizeInvalid: String = "",
    val department: String = "",
    val badTerms: List<ICBadTerms> = emptyList(),
    val productNameInvalidText: String = "",
    val productNameText: String = "",
    val additionalInstructionsLabel: String = "",
    val unitTitle: String = "",
    val unitTypes: List<ICSpecialRequestUnitType> = emptyList(),
    val departments: List<ICSpecialRequestDepartment> = emptyList(),
    val submitButtonLabel: String = "",
    val submitTrackingParams: ICTrackingParams = ICTrackingParams.EMPTY
)
