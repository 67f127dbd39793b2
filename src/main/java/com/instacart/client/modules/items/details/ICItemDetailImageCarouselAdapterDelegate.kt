/*
 * Binds an ICImageCarouselRenderModel into the ICImageCarouselView held by an ILSimpleViewHolder.
 * onCreate inflates the row layout and copies isIdsEnabled onto the view, and onBind later reads
 * that value to size the pager. onBind sets the ViewPager height and hands the model to the view's
 * presenter. It then swaps the adapter's rows, syncs the page indicator and current page, and
 * wires the next and previous buttons, which are shown only under touch exploration.
 */
package com.instacart.client.modules.items.details

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.itemdetail.ICItemDetailUtils
import com.instacart.client.itemdetails.delegates.ICImageCarouselRenderModel
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder
import com.rd.PageIndicatorView

class ICItemDetailImageCarouselAdapterDelegate(
    val isIdsEnabled: Boolean
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICImageCarouselRenderModel
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // Both casts throw if an object passes isForObject but the holder did not come from
        // onCreate, so the two overrides must stay paired.
        val imageModel = item as ICImageCarouselRenderModel
        val view = (holder as ILSimpleViewHolder<*>).view as ICImageCarouselView

        // Only a full-bleed model on a single-column layout gets the edge full-bleed height. Every
        // other case, including full-bleed on multi-column, uses the standard height derived from
        // isIdsEnabled.
        val imageHeightPx: Int = if (imageModel.showFullBleedImage) {
            if (ICDisplays.isSingleColumnUI(view.context.resources)) {
                ICItemDetailUtils.getItemDetailsImageEdgeFullBleed()
            } else {
                ICItemDetailUtils.getItemDetailsImageHeight(view.context, view.isIdsEnabled)
            }
        } else {
            ICItemDetailUtils.getItemDetailsImageHeight(view.context, view.isIdsEnabled)
        }
        val pager = view.binding.list as ViewPager
        pager.layoutParams = pager.layoutParams.apply { height = imageHeightPx }

        view.presenter.bind(imageModel)
        // Only refresh the pager when a different list of rows is bound
        val adapter = view.adapter
        // This is a reference check: the same list instance skips the refresh, but a new list with
        // equal contents still triggers notifyDataSetChanged.
        if (adapter.models !== imageModel.images) {
            adapter.models = imageModel.images
            adapter.notifyDataSetChanged()
        }

        val imageCount = imageModel.images.size
        // A single image hides the carousel's children from accessibility services
        (view.binding.rootView as View).setImportantForAccessibility(
            if (imageCount > 1) {
                // With several images, the root itself is not reported to accessibility services,
                // but its children still are.
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            } else {
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
        )

        (view.binding.coordinator as PageIndicatorView).setCount(imageCount)
        (view.binding.coordinator as PageIndicatorView).setSelected(imageModel.positionDisplayed)
        // The indicator is updated before the page jump, and smooth scrolling is off so a rebind
        // lands on the page at once instead of animating.
        pager.setCurrentItem(imageModel.positionDisplayed, /*smoothScroll=*/false)

        val next = view.binding.icCouponRedemptionScreenRoot as View
        val previous = view.binding.statusBar as View
        next.setOnClickListener(ICImageCarouselViewClickListener(imageModel))

        previous.setOnClickListener(ICImageCarouselViewOtherClickListener(imageModel))
        // Visibility is recomputed on every bind, so turning touch exploration on or off takes
        // effect on the next bind.
        next.isVisible = view.accessibilityService.isTouchExplorationEnabled()
        previous.isVisible = view.accessibilityService.isTouchExplorationEnabled()
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ILSimpleViewHolder<ICImageCarouselView>(ICViewGroups.inflate(parent, R.layout.ic__itemdetail_row_image_carousel))
            .apply { view.isIdsEnabled = isIdsEnabled }
    }
}
