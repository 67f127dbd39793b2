/*
 * Applies an image carousel render model to an already inflated carousel binding. It stores the
 * model in the shared reference that the page change callback reads, then sizes the pager and
 * hands the images to the adapter. It also syncs the page indicator and the current page, and
 * wires the arrow buttons to the model's click listeners.
 */
package com.instacart.client.itemdetailsv4.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4ImageCarouselBinding
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays
import com.instacart.library.util.ILDisplayUtils
import kotlin.jvm.internal.Ref

internal class CarouselModelBinder
internal constructor(
  private val binding: ViewBinding,
  private val cachedRenderModel: Ref.ObjectRef<ICImageCarouselRenderModel?>,
  private val adapter: ICSimpleDelegatingAdapter,
  private val accessibilityService: ICAccessibilityManager) : Function1<ICImageCarouselRenderModel, Unit> {
  override fun invoke(renderModel: ICImageCarouselRenderModel) {
    val binding = binding as IcItemDetailV4ImageCarouselBinding
    // Stored first so that any page selection triggered by setCurrentItem below reaches this
    // model's onPageFocused rather than the previous one.
    cachedRenderModel.element = renderModel
    // Full-bleed images use the screen width as pager height on single-column layouts.
    val marginStart = (if (renderModel.showFullBleedImage) {
      if (ICDisplays.isSingleColumnUI(binding.rootView.context.resources))
        ILDisplayUtils.getScreenWidth()
      else
        binding.rootView.context.resources.getDimension(R.dimen.ic__itemdetail_edge_ids)
    } else {
      binding.rootView.context.resources.getDimension(R.dimen.ic__itemdetail_edge_ids)
    }).toInt()


    val pager = binding.pager
    val newHeight = (marginStart.toFloat()).toInt()
    val lp = pager.layoutParams as ViewGroup.MarginLayoutParams
    // Layout params are reassigned only when the height really changes, because assigning them
    // requests a new layout.
    if (newHeight != lp.height) {
      lp.height = newHeight
      pager.layoutParams = lp
    }
    adapter.setItems(renderModel.images)
    val imagesSize = renderModel.images.size
    // With more than one image only the root is skipped and its children stay reachable. With zero
    // or one image the whole subtree is hidden from accessibility services.
    binding.rootView.importantForAccessibility = if (imagesSize > 1) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    val pageIndicator = binding.pageIndicator
    pageIndicator.count = imagesSize
    // positionDisplayed drives both the indicator and the pager, and passing false makes the pager
    // jump without a scroll animation.
    pageIndicator.setSelected(renderModel.positionDisplayed)
    binding.pager.setCurrentItem(renderModel.positionDisplayed, false)
    // New listeners are created on every bind, so each click calls the callbacks of the model
    // bound at that time.
    binding.next.setOnClickListener(NextClickListener(renderModel))
    // Both arrows are shown only while touch exploration is enabled and are removed from layout
    // otherwise.
    binding.next.visibility = if (accessibilityService.isTouchExplorationEnabled()) View.VISIBLE else View.GONE
    binding.previous.setOnClickListener(PreviousClickListener(renderModel))
    binding.previous.visibility = if (!accessibilityService.isTouchExplorationEnabled()) View.GONE else View.VISIBLE
  }
}
