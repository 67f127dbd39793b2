/*
 * Left shows the loading skeleton, and Right holds the pills in display order.
 */
package com.instacart.client.categorysurface.delegates

import arrow.core.Either
import com.instacart.design.selectors.Pill

data class ICPillsFlexLayoutRenderModel(
    val pills: Either<ICPillsFlexLayoutSkeletonRenderModel, List<Pill.RenderModel>>
)
