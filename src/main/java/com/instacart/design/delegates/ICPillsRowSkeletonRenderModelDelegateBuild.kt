/*
 * Builds the skeleton row item: it inflates the skeleton layout binding and wraps its root view
 * with a binder that changes nothing.
 */
package com.instacart.design.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.ui.databinding.IcCorePillsRowSkeletonBinding

class ICPillsRowSkeletonRenderModelDelegateBuild : (ICViewArguments) -> ICViewInstance<ICPillsRowSkeletonRenderModel> {
  override fun invoke(
      build: ICViewArguments
  ): ICViewInstance<ICPillsRowSkeletonRenderModel> {
    // Passing false leaves attaching to the parent to the caller; the parent is still used for
    // layout params.
    val view = IcCorePillsRowSkeletonBinding.inflate(build.inflater, build.parent, false)
    return ICViewInstance(
        view.root,
        null,
        bind = ICPillsRowSkeletonRenderModelDelegateBind(view))
  }
}
