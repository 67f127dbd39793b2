/*
 * Builds the loading-more row view by inflating its layout without attaching it to the parent and
 * looking up the progress bar by ID. It wraps both in a view binding and returns a view instance
 * whose bind step is ICCollectionsLoadingMoreRenderModelBindHandler.
 */
package com.instacart.client.collections

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.collections.databinding.IcCollectionsLoadingMoreBinding
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICProgressBar

internal class ICCollectionsLoadingMoreViewFactory : Function1<ICViewArguments, ICViewInstance<ICCollectionsLoadingMoreRenderModel>> {
  override fun invoke(build: ICViewArguments): ICViewInstance<ICCollectionsLoadingMoreRenderModel> {
    val parent: ViewGroup = build.parent
    val view: View = build.inflater.inflate(R.layout.ic__collections_loading_more, parent, false)
    val progressBar = ViewBindings.findChildViewById<ICProgressBar>(view, R.id.loading_indicator)
    // A missing progress bar fails fast with the resource name of the expected ID instead of
    // returning a partial binding.
    if (progressBar == null) {
      val resourceName = view.resources.getResourceName(R.id.loading_indicator)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    // The layout root must be a FrameLayout; any other root type makes this cast throw
    // ClassCastException.
    val binding = IcCollectionsLoadingMoreBinding(view as FrameLayout, progressBar)
    return ICViewInstance(
      binding.root,
      null,
      bind = ICCollectionsLoadingMoreRenderModelBindHandler(binding)
    )
  }
}
