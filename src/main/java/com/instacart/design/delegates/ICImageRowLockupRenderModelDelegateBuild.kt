/*
 * Builds one image row item: it inflates the layout binding and wraps its root view with a binder
 * for that same binding.
 */
package com.instacart.design.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.ui.databinding.IcLockupImageRowBinding

class ICImageRowLockupRenderModelDelegateBuild : (ICViewArguments) -> ICViewInstance<ICImageRowLockupRenderModel> {
  override fun invoke(
      build: ICViewArguments
  ): ICViewInstance<ICImageRowLockupRenderModel> {
    // Passing false leaves attaching to the parent to the caller; the parent is still used for
    // layout params.
    val view = IcLockupImageRowBinding.inflate(build.inflater, build.parent, false)
    return ICViewInstance(
        view.root,
        null,
        bind = ICImageRowLockupRenderModelDelegateBind(view))
  }
}
