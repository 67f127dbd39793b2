/*
 * A pill row holds either the skeleton placeholder (Left) or the loaded pills (Right).
 */
package com.instacart.design.delegates

import arrow.core.Either
import com.instacart.design.selectors.Pill

data class ICPillsHorizontalListRenderModel(
    val pills: Either<ICPillsRowSkeletonRenderModel, List<Pill.RenderModel>>)
