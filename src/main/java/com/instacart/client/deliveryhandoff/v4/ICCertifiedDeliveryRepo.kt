package com.instacart.client.deliveryhandoff.v4

import com.instacart.client.apollo.ICApolloApi

class ICCertifiedDeliveryRepo(val apollo: ICApolloApi) {

    /**
     * A null signature means none was captured.
     */
    data class SubmissionParams(
        val orderDeliveryId: String,
        val signature: String?
    )
}
