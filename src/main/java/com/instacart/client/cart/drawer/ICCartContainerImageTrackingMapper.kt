/*
 * Maps a computed cart container to the data used for image-load tracking.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.containers.ICCartContainerParamUseCase
import com.instacart.client.containers.ICComputedContainer

import io.reactivex.rxjava3.functions.Function

internal val ICCartContainerImageTrackingMapper = Function<
    ICComputedContainer<ICCartContainerParamUseCase.CartContainerContext>,
    ICCartContainerStateFormula.ContainerImageTrackingData
> { container ->
    val context = container.params.context
    // The path comes from the container key and the enabled flag from the container's context;
    // without this mapping, the class's defaults would give an empty path and tracking turned off.
    ICCartContainerStateFormula.ContainerImageTrackingData(
        containerPath = container.params.containerKey.containerPath,
        trackingEnabled = context.imageLoadTrackingEnabled
    )
}
