/*
 * Adapts a send request into a function over ICRetailerV3Api: invoking it posts the field map to
 * that API's special request call under the input's retailer id, ignoring the other input fields.
 */
package com.instacart.client.browse.search.specialrequest

import com.instacart.client.api.retailer.ICRetailerV3Api
import com.instacart.client.api.retailer.ICSpecialRequestResponse
import io.reactivex.rxjava3.core.Single

internal class ICSpecialRequestV3Call(
    private val input: ICSendSpecialRequestUseCase.Input,
    private val map: Map<String, String>
) : (ICRetailerV3Api) -> Single<ICSpecialRequestResponse> {
    override fun invoke(specialRequestApi: ICRetailerV3Api): Single<ICSpecialRequestResponse> {
        return specialRequestApi.specialRequest(
            input.retailerId,
            map
        )
    }
}
