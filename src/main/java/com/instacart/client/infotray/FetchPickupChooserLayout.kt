/*
 * Fetches the pickup chooser confirmation modal as a one-shot Single by running the layout query
 * through the repo's Apollo API under the given cache key and keeping only the modal from the
 * result.
 */
package com.instacart.client.infotray

import io.reactivex.rxjava3.core.Single

internal class FetchPickupChooserLayout(
    private val repo: ICPickupChooserRepo,
    private val cacheKey: String
) : () -> Single<PickupChooserConfirmationModalLayoutQuery.PickupChooserConfirmationModal> {
    override fun invoke(): Single<PickupChooserConfirmationModalLayoutQuery.PickupChooserConfirmationModal> {
        return repo.apolloApi.query(
            cacheKey,
            PickupChooserConfirmationModalLayoutQuery()
        ).map {
            it.viewLayout.pickupChooserConfirmationModal
        }
    }
}
