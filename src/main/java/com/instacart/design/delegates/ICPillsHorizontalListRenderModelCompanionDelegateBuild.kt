/*
 * Builds the pill row item: it inflates the row layout binding and wraps its root view with a
 * binder that hands models to the root.
 */
package com.instacart.design.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.ui.databinding.IcCorePillsHorizontalListBinding

class ICPillsHorizontalListRenderModelCompanionDelegateBuild : (ICViewArguments) -> ICViewInstance<ICPillsHorizontalListRenderModel> {
  override fun invoke(
      build: ICViewArguments
  ): ICViewInstance<ICPillsHorizontalListRenderModel> {
    // Passing false leaves attaching to the parent to the caller; the parent is still used for
    // layout params.
    val view = IcCorePillsHorizontalListBinding.inflate(build.inflater, build.parent, false)
    return ICViewInstance(
        view.root,
        null,
        bind = ICPillsHorizontalListRenderModelCompanionBind(view))
  }
}
