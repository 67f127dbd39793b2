package com.instacart.client.containers

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.containers.ICContainerRepoImpl
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

/**
 * Fetches a container (v3/containers/<path>) for container params and computes it for them.
 */
class ICFetchContainerUseCase(server: ICApiServer) {
    private val repo = ICContainerRepoImpl(server)

    /**
     * Loading, then the fetched container or the error. The container starts at [currentStep]
     * when given (a refetch that keeps its step), else at the container's initial step.
     */
    fun <C> fetchContainerResponse(
        params: ICContainerParams<C>,
        currentStep: String? = null
    ): Observable<UCE<ICFetchContainerResult<C>, Throwable>> {
        return ICLceUtils.retryableSingle {
            repo.fetchContainer(params.containerKey).map { response ->
                val step = currentStep ?: response.container.initialStep
                ICFetchContainerResult(response, ICComputedContainer(params, response.container, step))
            }
        }.map { it }
    }

    fun <C> state(params: ICContainerParams<C>): Observable<UCE<ICComputedContainer<C>, ICRetryableException>> {
        return ICLceUtils.retryableSingle {
            repo.fetchContainer(params.containerKey).map { response ->
                ICComputedContainer(params, response.container, response.container.initialStep)
            }
        }
    }
}
