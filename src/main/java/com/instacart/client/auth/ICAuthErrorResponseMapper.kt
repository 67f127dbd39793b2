/*
 * Turns a failed request's throwable into an ICAuthErrorResponse by delegating to the auth error
 * mapper, passing the core error string resource along with it.
 */
package com.instacart.client.auth

import com.instacart.client.api.dynamicdata.ICDynamicDataSendRequestActionData
import com.instacart.client.auth.core.ICAuthErrorMapper
import com.instacart.client.starmarket.R
import javax.inject.Inject

internal class ICAuthErrorResponseMapper @Inject constructor(
    private val errorMapper: ICAuthErrorMapper
) {
    fun map(data: ICDynamicDataSendRequestActionData, throwable: Throwable): ICAuthErrorResponse {
        return ICAuthErrorResponse(data, errorMapper.mapErrorToErrorResponse(throwable, R.string.ic__core_text_error))
    }
}
