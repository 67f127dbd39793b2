/*
 * Fetches the initial bundle through the user bundle repository and reshapes each result into
 * ICV3InitialLoggedInConfigData, copying its meta and bundle.
 */
package com.instacart.client.configuration

import com.instacart.client.core.user.ICUserBundleRepositoryImpl
import io.reactivex.rxjava3.core.Single

class ICFetchInitialBundleUseCaseImpl(
    val initialBundleRepo: ICUserBundleRepositoryImpl
) : ICFetchInitialBundleUseCase {

    override fun fetchInitialBundle(
        deeplinkPath: String,
        retailerId: String?,
        retailerSlug: String?,
        zipcode: String?
    ): Single<ICV3InitialLoggedInConfigData> {
        // singleOrError turns the repository stream into a Single. The Single fails if the stream
        // completes without an item or emits more than one.
        return initialBundleRepo.fetchInitialBundle(
            deeplinkPath,
            retailerId,
            retailerSlug,
            zipcode
        ).map {
            ICV3InitialLoggedInConfigData(
                meta = it.meta,
                v3Bundle = it.bundle
            )
        }.singleOrError()
    }
}
