package com.instacart.client.browse.search.specialrequest

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.apollo.ICApolloApi
import java.math.BigDecimal

class ICSendSpecialRequestUseCase(
    private val apiServer: ICApiServer,
    private val apolloApi: ICApolloApi,
    private val specialRequestHost: ICSpecialRequestHost
) {

    /**
     * Holds everything one special request submission needs; description and image may be absent.
     */
    data class Input(
        /** Set to true if special request is being input in a v4 flow */
        val isV4: Boolean,
        val retailerId: String,
        val searchId: String,
        val name: String,
        val quantity: BigDecimal,
        val unitType: String,
        val departmentId: String,
        val userDescription: String?,
        val remoteImageUrl: ICSpecialRequestImage?,
        val trackingParams: ICTrackingParams
    )

}
