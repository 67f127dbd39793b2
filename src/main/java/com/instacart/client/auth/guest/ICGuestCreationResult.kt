/*
 * Outcome of guest creation: success sets result and requestAction, failure only errorMessage.
 */
package com.instacart.client.auth.guest

import com.instacart.client.api.dynamicdata.ICDynamicDataSendRequestActionData

class ICGuestCreationResult(
    val result: ICGuestUserResponse?,
    val errorMessage: String?,
    val requestAction: ICDynamicDataSendRequestActionData?
)
