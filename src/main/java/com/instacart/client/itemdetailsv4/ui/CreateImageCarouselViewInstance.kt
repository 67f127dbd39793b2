/*
 * Creates the image carousel view for a list adapter. It builds a nested adapter that renders
 * ICImageCarouselItemRenderModel items and inflates the carousel layout. It then finds the four
 * required children, configures the page indicator and pager, and returns a view instance whose
 * bind step is a CarouselModelBinder. The pager's page change callback and the binder share one
 * Ref holding the latest render model, so page selections reach whichever model was bound last.
 */
package com.instacart.client.itemdetailsv4.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4ImageCarouselBinding
import com.instacart.client.starmarket.R
import com.rd.PageIndicatorView
import com.rd.animation.type.AnimationType
import kotlin.jvm.internal.Ref

internal class CreateImageCarouselViewInstance :
  (ICViewArguments) -> ICViewInstance<ICImageCarouselRenderModel> {
  override fun invoke(
    build: ICViewArguments
  ): ICViewInstance<ICImageCarouselRenderModel> {
    val parent: ViewGroup = build.parent
    val inflater: LayoutInflater = build.inflater
    val accessibilityService: ICAccessibilityManager =
      ICAndroidDi.getDependency(build.context, ICAccessibilityManager::class.java)
    val adapter: ICSimpleDelegatingAdapter = ICSimpleDelegatingAdapter()
    // The differ, span count and accessibility counting options are left null, and each item view
    // comes from ImageCarouselItemInstanceFactory.
    val builder = ICAdapterDelegate.builder(ICImageCarouselItemRenderModel::class.java, null)
    builder.differ = null
    builder.spanCount = null
    builder.shouldCountForAccessibility = null
    adapter.registerDelegate(builder.build(ImageCarouselItemInstanceFactory()))
    val cachedRenderModel =
      Ref.ObjectRef<ICImageCarouselRenderModel?>()
    // Inflated without attaching to the parent, which only supplies the layout params.
    val root =
      inflater.inflate(R.layout.ic__item_detail_v4_image_carousel, parent, false)
    // Tracks the view id reported if a required child is missing.
    var missingId = R.id.next
    // Children are looked up in a fixed order: next, page indicator, pager, previous. missingId
    // moves forward before each lookup, so the error names the first child that is absent.
    val next =
      ViewBindings.findChildViewById(root, R.id.next) as ImageView?
    if (next != null) {
      missingId = R.id.page_indicator
      val pageIndicator =
        ViewBindings.findChildViewById(root, R.id.page_indicator) as PageIndicatorView?
      if (pageIndicator != null) {
        missingId = R.id.pager
        val pager =
          ViewBindings.findChildViewById(root, R.id.pager) as ViewPager2?
        if (pager != null) {
          missingId = R.id.previous
          val previous =
            ViewBindings.findChildViewById(root, R.id.previous) as ImageView?
          if (previous != null) {
            val rootView = root as LinearLayout
            val binding: ViewBinding = IcItemDetailV4ImageCarouselBinding(rootView, next, pageIndicator, pager, previous)
            // The indicator animates selection by colour, uses secondary and primary content
            // colours for unselected and selected dots, and has a dot radius of 4.
            pageIndicator.setAnimationType(AnimationType.COLOR)
            pageIndicator.setAutoVisibility(true)
            pageIndicator.setUnselectedColor(ContextCompat.getColor(rootView.context, R.color.ds_content_secondary))
            pageIndicator.setSelectedColor(ContextCompat.getColor(rootView.context, R.color.ds_content_primary))
            pageIndicator.setRadius(4)
            pager.adapter = adapter
            // The callback reads cachedRenderModel on each selection, and that stays null until
            // CarouselModelBinder first runs.
            pager.registerOnPageChangeCallback(
              CarouselPageChangeCallback(cachedRenderModel)
            )

            return ICViewInstance(
              binding.getRoot(),
              null,
              bind = CarouselModelBinder(binding, cachedRenderModel, adapter, accessibilityService)
            )
          }
        }
      }
    }
    // Reached only when a lookup returned null, and the message carries the resource name of that
    // view's id.
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }
}
