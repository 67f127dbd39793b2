/*
 * Builds a paged carousel of value props, each page showing an image sized from the screen, a
 * header and a subheader. The constructor inflates the layout, creates one adapter that owns the
 * mutable item list, and attaches ICValuesCarouselPageListener. That listener keeps the page
 * indicator, the arrow buttons and onShowPageCarousel in step with the pager. render replaces the
 * items only when they differ, then refreshes arrow visibility.
 */
package com.instacart.client.authv4.home.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager

import com.instacart.client.images.load

import com.instacart.client.authv4.home.ICAuthHomeRenderModel
import com.instacart.client.core.inflate
import com.instacart.client.core.isAppInDarkMode
import com.instacart.client.core.views.ICViewStatePagerAdapter
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils
import com.instacart.snacks.utils.SnacksUtils
import com.rd.PageIndicatorView

/** Finds a required child view, failing with the resource name when it is missing. */
private fun <T : View> View.requireChild(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

internal class ICValuesCarousel : ConstraintLayout {

    val pager: ViewPager
    val pageIndicator: PageIndicatorView
    val previousButton: View
    val nextButton: View
    val adapter: ValuesPagerAdapter
    // Set by render and called by the page listener with the zero-based position of each selected
    // page.
    var onShowPageCarousel: ((Int) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val view = inflate(context, R.layout.ic__auth_values_carousel, this)

        pager = view.requireChild<WrapContentViewPager>(R.id.pager)
        pageIndicator = view.requireChild(R.id.page_indicator)
        previousButton = view.requireChild<ImageView>(R.id.previous)
        nextButton = view.requireChild<ImageView>(R.id.next)

        pageIndicator.selectedColor = SnacksUtils.getStyle(pageIndicator).brandColor

        val heightPercent = context.resources.getFraction(R.fraction.ic__auth_home_carousel_image_height_percentage_of_screen_width, 1, 1)
        val widthPercent = context.resources.getFraction(R.fraction.ic__auth_home_carousel_image_max_screen_percentage, 1, 1)

        val width = ILDisplayUtils.getScreenWidth()
        // The first fraction scales screen width, the second scales screen height, and the smaller
        // result wins. For example, on a 1080 by 1920 screen with fractions 0.8 and 0.4, the
        // candidates are 864 and 768, so pages get 768.
        val height = minOf(heightPercent * width, widthPercent * ILDisplayUtils.getScreenHeight())

        adapter = ValuesPagerAdapter(pager, width, height)
        pager.adapter = adapter

        val listener = ICValuesCarouselPageListener(this)
        pager.addOnPageChangeListener(listener)
        // Buttons move the pager, which notifies the page listener so the indicator, arrows and
        // page callback all update together; updatePreviousNextButtonVisibility hides whichever
        // button would leave the range.
        previousButton.setOnClickListener { pager.setCurrentItem(pager.currentItem - 1, false) }
        nextButton.setOnClickListener { pager.setCurrentItem(pager.currentItem + 1, false) }
    }

    /**
     * Shows the value props; the pages are rebuilt only when the props change, so a re-render keeps
     * the page the user is on.
     */
    fun render(valueProps: ICAuthHomeRenderModel.ValueProps) {
        onShowPageCarousel = valueProps.onShowCarouselPage
        // List equality compares elements in order, so the same props in the same order skip the
        // rebuild.
        if (adapter.items != valueProps.props) {
            adapter.items.clear()
            adapter.items.addAll(valueProps.props)
            adapter.notifyDataSetChanged()
            // The indicator count is kept equal to the adapter count so its dots match the pages.
            pageIndicator.count = adapter.count
        }
        // Runs on every render because a changed item count can show or hide an arrow even when
        // the page stays the same.
        updatePreviousNextButtonVisibility(pager.currentItem)
    }

    // With three items, position 0 shows only next, 1 shows both, and 2 shows only previous; with
    // no items both arrows are hidden.
    fun updatePreviousNextButtonVisibility(position: Int) {
        nextButton.isVisible = position + 1 < adapter.count
        previousButton.isVisible = position - 1 >= 0
    }

    class ValuesPagerAdapter(
        val pager: ViewPager,
        val imageWidth: Float,
        val imageHeight: Float
    ) : ICViewStatePagerAdapter() {
        val items = mutableListOf<ICAuthHomeRenderModel.ValueProp>()

        override fun getCount(): Int {
            return items.size
        }

        override fun newView(container: ViewGroup, position: Int): View {
            val item = items[position]
            val view = container.inflate<View>(R.layout.ic__auth_values_carousel_item)
            val header: TextView = view.requireChild(R.id.header)
            val image: ImageView = view.requireChild(R.id.image)
            val subheader: TextView = view.requireChild(R.id.subheader)

            // Every page image gets the same fixed size computed in the constructor, truncated to
            // whole pixels.
            val params = image.layoutParams
            params.height = imageHeight.toInt()
            params.width = imageWidth.toInt()
            val placeholder = ColorDrawable(ContextCompat.getColor(container.context, R.color.ic__auth_home_props_image_placeholder))
            image.layoutParams = params

            // The URL follows the app's dark mode setting at the time the page is created. The
            // color placeholder shows while loading, and the generic placeholder shows on failure.
            image.load(
                data = if (image.context.isAppInDarkMode) {
                    item.imageUrlDarkMode
                } else {
                    item.imageUrlLightMode
                }
            ) {
                placeholder(placeholder)
                error(R.drawable.ic__core_image_placeholder)
            }

            header.text = item.header
            subheader.text = item.subheader

            return view
        }

        /**
         * Announces the slide as a one-based position out of the item count, so position 1 of
         * three items is read as 2 of 3.
         */
        override fun onViewFocused(view: View, position: Int) {
            pager.contentDescription = pager.context.resources.getString(
                R.string.ic__auth_home_values_carousel_slide_content_description,
                position + 1,
                items.size
            )
        }
    }
}
