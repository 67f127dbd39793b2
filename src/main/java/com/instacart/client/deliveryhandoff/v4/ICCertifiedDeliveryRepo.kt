/*
 * Gives the handoff flow access to the Apollo client and submits the delivery confirmation. The
 * outcome comes back as an observable of UCE produced through ICLceUtils.fetchWithRetry.
 */
package com.instacart.client.deliveryhandoff.v4

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.deliveryhandoff.CreateCertifiedDeliveryConfirmationMutation
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICCertifiedDeliveryRepo(val apollo: ICApolloApi) {

    /**
     * Sends the handoff confirmation; a response without a confirmation is an error.
     */
    fun submit(params: SubmissionParams): Observable<UCE<CreateCertifiedDeliveryConfirmationMutation.CreateCertifiedDeliveryConfirmation, ICRetryableException>> {
        // The mutation is built once, outside the block, so any repeated run of the block resends
        // the same mutation.
        val mutation = CreateCertifiedDeliveryConfirmationMutation(params.orderDeliveryId, params.signature)
        return ICLceUtils.fetchWithRetry {
            apollo.mutate(mutation).map {
                it.createCertifiedDeliveryConfirmation ?: throw IllegalStateException("missing certified delivery confirmation")
            }
        }
    }

    /**
     * The signature may be null and is passed unchanged into the mutation.
     */
    data class SubmissionParams(
        val orderDeliveryId: String,
        val signature: String?
    )
}
