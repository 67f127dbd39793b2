/*
 * Builds one pill list item: it inflates the pill layout binding and wraps its root view with a
 * binder for that same binding.
 */
package com.instacart.design.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.ui.databinding.IcPillInHorizontalListBinding
import com.instacart.design.selectors.Pill

class ICPillInHorizontalListAdapterDelegateBuild : (ICViewArguments) -> ICViewInstance<Pill.RenderModel> {
  override fun invoke(
      build: ICViewArguments
  ): ICViewInstance<Pill.RenderModel> {
    // Passing false leaves attaching to the parent to the caller; the parent is still used for
    // layout params.
    val view = IcPillInHorizontalListBinding.inflate(build.inflater, build.parent, false)
    return ICViewInstance(
        view.root,
        null,
        bind = ICPillInHorizontalListAdapterDelegateBind(view))
  }
}
