package com.instacart.client.containers.params

import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.containers.ICContainerKey
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICContainerParams
import com.instacart.client.core.user.ICUserBundleManager
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

/**
 * Container params for a logged-in user: the container path keyed with the user bundle's cache
 * key, tracked with the bundle's params, and the logged-in configuration as the context. A new
 * bundle (new cache key) gives new params, so the container reloads.
 */
class ICLoggedInContainerParameterUseCase(
    private val userBundleManager: ICUserBundleManager
) {
    fun parameterStream(
        containerPath: String,
        baseQueryParams: ICQueryParams? = ICQueryParams.EMPTY
    ): Observable<UCT<ICContainerParams<ICLoggedInAppConfiguration>>> {
        return userBundleManager.bundleConfigurationEventStream
            .map<UCT<ICContainerParams<ICLoggedInAppConfiguration>>> { event ->
                when (val type = event.asLceType()) {
                    is Type.Content -> Type.Content(createParams(type.value, containerPath, baseQueryParams))
                    is Type.Loading.UnitType -> type
                    is Type.Error.ThrowableType -> type
                    else -> throw IllegalStateException("this should not happen: $type")
                }
            }
            .distinctUntilChanged()
    }

    fun createParams(
        configuration: ICLoggedInAppConfiguration,
        containerPath: String,
        baseQueryParams: ICQueryParams? = ICQueryParams.EMPTY
    ): ICContainerParams<ICLoggedInAppConfiguration> {
        return ICContainerParams(
            context = configuration,
            containerKey = ICContainerKey(
                containerPath = containerPath,
                cacheKey = configuration.bundle.cacheKey,
                queryParameters = baseQueryParams
            ),
            parentTrackingParams = configuration.bundle.trackingParams,
            cacheBuster = null
        )
    }
}
