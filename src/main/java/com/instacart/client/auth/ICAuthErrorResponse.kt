/*
 * Wraps the auth error produced for a failed dynamic-data request; only `error` is kept as a
 * property.
 */
package com.instacart.client.auth

import com.instacart.client.api.dynamicdata.ICDynamicDataSendRequestActionData
import com.instacart.client.auth.core.ICAuthError

class ICAuthErrorResponse(data: ICDynamicDataSendRequestActionData, val error: ICAuthError)
