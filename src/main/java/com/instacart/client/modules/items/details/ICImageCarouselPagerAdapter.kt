/*
 * Supplies one square ImageView page per carousel row to a ViewPager and reports image-load and
 * focus events back to each row. newView sizes the page and loads its image. The load callback
 * reports only for the page at lastPosition and otherwise records the URL as pending in
 * loadedUrls. setPrimaryItem moves lastPosition and notifies the row. onViewFocused later reports
 * any pending load for that page.
 */
package com.instacart.client.modules.items.details

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.core.inflate
import com.instacart.client.core.views.ICViewStatePagerAdapter
import com.instacart.client.core.views.util.CoilItemImage
import com.instacart.client.itemdetail.ICItemDetailUtils
import com.instacart.client.itemdetails.delegates.ICImageCarouselRow
import com.instacart.client.starmarket.R

class ICImageCarouselPagerAdapter(
    private val accessibilityManager: ICAccessibilityManager
) : ICViewStatePagerAdapter() {
    internal var models: List<ICImageCarouselRow> = listOf()
    var isIdsEnabled = false
    /**
     * Maps an image URL to whether its load report is still pending: true means it loaded off
     * screen and has not been reported, false means it was already reported.
     */
    var loadedUrls = mutableMapOf<String, Boolean>()
    /**
     * Index of the current primary page. It is -1 until setPrimaryItem first runs, so every load
     * before then is stored as pending.
     */
    var lastPosition: Int = -1

    override fun getCount(): Int = models.size

    override fun newView(container: ViewGroup, position: Int): View {
        val imageView = container.inflate(R.layout.ic__itemdetail_row_image_carousel_image) as ImageView

        val size = ICItemDetailUtils.getItemDetailsImageHeight(container.context, isIdsEnabled)
        val params = imageView.layoutParams as ViewPager.LayoutParams
        params.height = size
        params.width = size
        imageView.layoutParams = params

        val model = models[position]
        if (!accessibilityManager.isSpokenFeedbackEnabled()) {
            imageView.setOnClickListener { model.onImageSelected(imageView) }
        }

        CoilItemImage.InstrumentedV3Image(
            model.image,
            {
                // Only the first load of a URL is handled. Later loads of the same URL, on any
                // page, are ignored because the key stays in the map.
                if (loadedUrls.containsKey(it.url).not()) {
                    // prevent recording image loading if it's being shown off screen
                    if (position == lastPosition) {
                        model.onImageLoaded(it.scrolled)
                        loadedUrls[it.url] = false
                    } else {
                        loadedUrls[it.url] = true
                    }
                }
            },
            { position > 0 },
            model.placeholder
        ) { crossfade(model.placeholder == null) }.apply(imageView)

        // count is models.size, so a carousel with one image keeps its layout's default
        // accessibility importance.
        if (count > 1) {
            imageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }

        return imageView
    }

    override fun getItemPosition(page: Any): Int {
        // Returning POSITION_NONE makes the ViewPager drop every page on notifyDataSetChanged, so
        // all pages are rebuilt from the current models.
        return PagerAdapter.POSITION_NONE
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, page: Any) {
        super.setPrimaryItem(container, position, page)
        // setPrimaryItem runs repeatedly for the same page, so onRowFocused fires only when the
        // primary page actually changes.
        if (lastPosition != position) {
            lastPosition = position
            val imageView = page as ImageView
            models[position].onRowFocused(imageView)
        }
    }

    override fun onViewFocused(view: View, position: Int) {
        val url = models[position].image.url
        // Reports a load that happened while this page was off screen. Setting the entry to false
        // first keeps it from being reported twice.
        if (url != null && loadedUrls[url] == true) {
            loadedUrls[url] = false
            models[position].onImageLoaded(position > 0)
        }
    }
}
