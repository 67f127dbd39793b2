package com.instacart.client.deliveryhandoff.v4

import com.instacart.client.deliveryhandoff.CreateCertifiedDeliveryConfirmationMutation
import io.reactivex.rxjava3.core.Single

/**
 * Sends the prebuilt confirmation mutation each time it is invoked, so every call submits again.
 */
private class CertifiedDeliveryConfirmationSubmit(
    private val repo: ICCertifiedDeliveryRepo,
    private val mutation: CreateCertifiedDeliveryConfirmationMutation
) : () -> Single<CreateCertifiedDeliveryConfirmationMutation.CreateCertifiedDeliveryConfirmation> {
    override fun invoke(): Single<CreateCertifiedDeliveryConfirmationMutation.CreateCertifiedDeliveryConfirmation> {
        // Keeps only the confirmation payload from the mutation response; a response without one
        // fails the request.
        return repo.apollo.mutate(mutation).map { checkNotNull(it.createCertifiedDeliveryConfirmation) { "no confirmation in response" } }
    }
}
