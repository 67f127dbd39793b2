package com.instacart.client.auth

import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.containers.ICContainerKey
import com.instacart.client.auth.core.ICExtendedLoggedOutFlowInfoUseCase
import com.instacart.client.containers.ICContainerParams
import com.instacart.client.auth.core.ICExtendedLoggedOutFlowInfo
import com.pelvora.lce.UCT
import com.pelvora.lce.mapContentUCT
import io.reactivex.rxjava3.core.Observable

/**
 * Container params for a logged-out user: the container path keyed with the logged-out bundle's
 * cache key, tracked with the bundle's params, and the logged-out flow info (with the V4 switch) as the context.
 */
class ICLoggedOutContainerParameterUseCase(
    private val flowInfoUseCase: ICExtendedLoggedOutFlowInfoUseCase
) {
    fun parameterStream(
        containerPath: String,
        baseQueryParams: ICQueryParams? = ICQueryParams.EMPTY
    ): Observable<UCT<ICContainerParams<ICExtendedLoggedOutFlowInfo>>> {
        return flowInfoUseCase.latestFlowInfoEvents()
            .mapContentUCT { info ->
                ICContainerParams(
                    context = info,
                    containerKey = ICContainerKey(
                        containerPath = containerPath,
                        cacheKey = info.config.bundle.cacheKey,
                        queryParameters = baseQueryParams
                    ),
                    parentTrackingParams = info.config.bundle.trackingParams,
                    cacheBuster = null
                )
            }
            .distinctUntilChanged()
    }
}
