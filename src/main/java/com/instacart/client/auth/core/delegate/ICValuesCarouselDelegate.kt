/*
 * Renders one RecyclerView row holding a swipeable carousel of value pages, with a wordmark image,
 * a page indicator and a high-contrast switch. The delegate claims RenderModel items and creates a
 * ViewHolder from a layout. On bind it preloads the page images, hands the page list to the
 * holder's ValuesPagerAdapter and wires the switch to the model's callback. The ViewHolder builds
 * the pager once and sizes page images from the screen dimensions. Its page-change listener reads
 * a mutable callback field that each bind replaces, so the most recently bound model's callback is
 * the one told which page is showing. ValuesPagerAdapter inflates each page on demand from its own
 * copy of the item list, and its previous and next arrows move the shared pager.
 */
package com.instacart.client.auth.core.delegate

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import coil.Coil
import com.instacart.client.images.load
import coil.request.ImageRequest
import com.instacart.client.ICOnPageChangeListener
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.api.auth.ICAuthenticateValuesCarouselData
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.isAppInDarkMode
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.ICViewStatePagerAdapter
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils
import com.instacart.snacks.utils.getStyle
import com.rd.PageIndicatorView
import kotlin.math.min
import com.instacart.design.internal.tint

/**
 * Items are picked by type only, so every RenderModel in the list is rendered by this delegate
 * whatever its position.
 */
class ICValuesCarouselDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    /**
     * Both casts throw ClassCastException if given a holder or item this delegate did not create
     * or claim; onCreate and isForObject keep them matched.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as ViewHolder

        val model = item as RenderModel
        // Preload every page image so swiping through the carousel shows them immediately
        model.values.forEach {
            val request = ImageRequest.Builder(holder.context).data(it.image.url).build()
            Coil.imageLoader(holder.context).enqueue(request)
        }
        holder.wordmark.load(model.wordmark.url)
        holder.wordmark.contentDescription = model.wordmark.alt
        holder.adapter.setData(model.values)

        // Storing the callback on the holder lets the listener built in init, before any model
        // exists, report pages for whichever model is bound now. Invoking it with 0 reports the
        // first page as shown on every bind.
        holder.onShowPageCarousel = model.onShowPageCarousel
        holder.onShowPageCarousel?.invoke(0)

        holder.highContrastSwitch.let {
            // The initial state comes from the accessibility manager looked up through
            // ICAndroidDi, not from the model.
            it.isChecked = (ICAndroidDi.getDependency(it.context, ICAccessibilityManager::class.java.name) as ICAccessibilityManager).isHighContrastEnabled()
            // The description names the action a tap will take: a checked switch gets the disable
            // text, an unchecked one the enable text.
            it.contentDescription = holder.getHighContrastContentDescription(it.isChecked)
            it.setOnCheckedChangeListener { _, isChecked ->
                holder.highContrastSwitch.isChecked = !isChecked
                it.contentDescription = holder.getHighContrastContentDescription(isChecked)
                model.onToggleHighContrastClick(isChecked)
            }
        }
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ic__auth_row_values_carousel))
    }

    /**
     * Per-row input: the wordmark image, the ordered pages, and callbacks for switch toggles and
     * for each page index shown.
     */
    data class RenderModel(
        val wordmark: ICImageModel,
        val values: List<ICAuthenticateValuesCarouselData.Value>,
        val onToggleHighContrastClick: (isChecked: Boolean) -> Unit,
        val onShowPageCarousel: (Int) -> Unit
    )

    /**
     * Looks up all child views once and builds the pager adapter in init, so the same adapter is
     * reused across binds and only its data changes.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val highContrastSwitch: SwitchCompat = itemView.findViewById(R.id.ic__auth_values_carousel_high_contrast_switch)
        val wordmark = itemView.findViewById<ImageView>(R.id.ic__auth_values_carousel_wordmark)
        val pager = itemView.findViewById<ViewPager>(R.id.ic__auth_values_carousel_pager)
        /**
         * The selected dot takes the brand color from the view's style.
         */
        val pageIndicator: PageIndicatorView = itemView.findViewById<PageIndicatorView?>(R.id.ic__auth_values_carousel_page_indicator)
            .also { it.selectedColor = it.getStyle().brandColor }
        val adapter: ValuesPagerAdapter

        /**
         * Null until the first bind; the page listener skips the call while it is null.
         */
        var onShowPageCarousel: ((Int) -> Unit)? = null

        init {
            // The cast requires the drawable resource to be a layer list with a layer carrying the
            // icon id; only that icon layer is tinted before the drawable becomes the switch
            // thumb.
            val thumbDrawable = ContextCompat.getDrawable(context, R.drawable.ic__auth_accessibility_thumb_drawable) as LayerDrawable
            val switchIcon = thumbDrawable.findDrawableByLayerId(R.id.ic__auth_accessibility_icon)
            switchIcon.tint(ContextCompat.getColor(context, R.color.gray_95))
            highContrastSwitch.thumbDrawable = thumbDrawable

            // Bases of 1 make getFraction return the raw fraction, so 80% yields 0.8 whether the
            // resource is written with % or %p.
            val imageHeightAsFractionOfScreenWidth = context.resources.getFraction(R.fraction.ic__auth_values_carousel_image_height_percentage_of_screen_width, 1, 1)
            val imageMaxHeightScreenFractionOfScreenSize = context.resources.getFraction(R.fraction.ic__auth_values_carousel_image_max_screen_percentage, 1, 1)

            val screenWidth = ILDisplayUtils.getScreenWidth().toFloat()
            // Height is the smaller of a width-based size and a height-capped size; with fractions
            // 0.8 and 0.4 on a 1080×1920 screen, 864 versus 768 gives 768, while the width stays
            // the full 1080.
            val imageHeight = min(
                imageHeightAsFractionOfScreenWidth * screenWidth,
                ILDisplayUtils.getScreenHeight() * imageMaxHeightScreenFractionOfScreenSize)
            val imageWidth = screenWidth

            // Swipes and arrow clicks both reach this listener through the pager, so each page
            // change moves the indicator and reports the page once.
            val onPageChangeListener = object : ICOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    pageIndicator.setSelected(position)
                    pager.setCurrentItem(position, false)
                    onShowPageCarousel?.invoke(position)
                }
            }
            pager.addOnPageChangeListener(onPageChangeListener)
            // The adapter needs the pager so its arrow buttons can change pages, and it receives
            // the sizes computed above.
            adapter = ValuesPagerAdapter(pager, imageWidth, imageHeight)
            pager.adapter = adapter
        }

        /**
         * Returns the text for the action the switch now offers; see onBind.
         */
        fun getHighContrastContentDescription(newIsChecked: Boolean): String {
            return if (newIsChecked) {
                context.getString(R.string.ic__high_contrast_button_disable)
            } else {
                context.getString(R.string.ic__high_contrast_button_enable)
            }
        }
    }

    /**
     * Inflates a page view per position from its own copy of the items; the image sizes are fixed
     * at construction and do not follow later screen changes.
     */
    class ValuesPagerAdapter(
        private val pager: ViewPager,
        private val imageWidth: Float,
        private val imageHeight: Float
    ) : ICViewStatePagerAdapter() {
        private val items: MutableList<ICAuthenticateValuesCarouselData.Value> = mutableListOf()

        override fun getCount(): Int {
            return items.size
        }

        override fun newView(container: ViewGroup, position: Int): View {
            // items[position] throws if the position is outside the current list, so the pager
            // must only ask for positions below getCount.
            val item = items[position]

            val view = container.inflate<View>(R.layout.ic__auth_row_value_content)
            val image = view.findViewById<ImageView>(R.id.ic__auth_value_image)
            // Reassigning the mutated params, rather than only mutating them, makes the view lay
            // out again at the new size. The floats are truncated, so 767.9 becomes 767.
            image.layoutParams = image.layoutParams.also {
                it.height = imageHeight.toInt()
                it.width = imageWidth.toInt()
            }
            val placeholder = ColorDrawable(ContextCompat.getColor(container.context, R.color.ic__auth_values_props_image_placeholder))
            // The dark-mode image is used only when the app is in dark mode and that image is
            // non-empty; otherwise the regular image loads. The alt text below always comes from
            // the regular image.
            image.load(image.context.isAppInDarkMode.let { isForDarkMode ->
                (if (isForDarkMode && item.imageDarkMode.isNotEmpty()) {
                    item.imageDarkMode
                } else {
                    item.image
                }).url
            }) {
                // The color placeholder shows while loading, and the core placeholder drawable
                // replaces a failed load.
                placeholder(placeholder)
                error(R.drawable.ic__core_image_placeholder)
            }
            image.contentDescription = item.image.alt

            val heading = view.findViewById<ICTextView>(R.id.ic__auth_value_heading)
            val subheading = view.findViewById<ICTextView>(R.id.ic__auth_value_subheading)
            heading.setFormattedText(item.heading)
            subheading.setFormattedText(item.subheading)

            // The arrows are optional in the layout; a null lookup skips all their wiring.
            val previous = view.findViewById<View>(R.id.ic__auth_value_previous)
            if (previous != null) {
                val previousIndex = position - 1
                // The first page hides its previous arrow, since its index would be -1.
                previous.visibility = if (previousIndex >= 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The click captures this page's index at inflate time, so it stays valid only
                // while the item list is unchanged.
                // Smooth scrolling is off, so an arrow click jumps straight to the page.
                previous.setOnClickListener {
                    pager.setCurrentItem(previousIndex, false)
                }
                ViewCompat.setAccessibilityDelegate(
                    /* host = */ previous,
                    /* delegate = */ object : AccessibilityDelegateCompat() {
                        @Suppress("ACCESSIBILITY_CLASS", "ACCESSIBILITY_OVERRIDE")
                        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                            // Screen readers visit the previous arrow before the heading, and the
                            // next arrow after the subheading, so the page reads in the order
                            // previous, heading, subheading, next.
                            info?.setTraversalBefore(heading)
                            super.onInitializeAccessibilityNodeInfo(host, info)
                        }
                    }
                )
            }
            val next = view.findViewById<View>(R.id.ic__auth_value_next)
            if (next != null) {
                val nextIndex = position + 1
                // On the last page nextIndex equals items.size, which hides the arrow; with three
                // pages, position 2 gives 3, which is not below 3.
                next.visibility = if (nextIndex < items.size) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // As with the previous arrow, this captured index can go stale if the list changes
                // while the view is kept.
                next.setOnClickListener {
                    pager.setCurrentItem(nextIndex, false)
                }
                ViewCompat.setAccessibilityDelegate(
                    /* host = */ next,
                    /* delegate = */ object : AccessibilityDelegateCompat() {
                        @Suppress("ACCESSIBILITY_CLASS", "ACCESSIBILITY_OVERRIDE")
                        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                            info?.setTraversalAfter(subheading)
                            super.onInitializeAccessibilityNodeInfo(host, info)
                        }
                    }
                )
            }
            return view
        }

        override fun onViewFocused(view: View, position: Int) {
            // Announces a one-based position; focusing position 0 of three pages passes 1 and 3 to
            // the format string.
            pager.contentDescription = pager.context.resources.getString(R.string.ic__auth_values_carousel_content_description, position + 1, items.size)
        }

        /**
         * Replaces the contents of the adapter's own list, so later changes to newItems do not
         * reach it.
         */
        fun setData(newItems: List<ICAuthenticateValuesCarouselData.Value>) {
            // List equality compares elements, so rebinding with equal pages skips
            // notifyDataSetChanged and keeps the existing page views.
            if (items != newItems) {
                items.clear()
                items.addAll(newItems)
                notifyDataSetChanged()
            }
        }
    }
}
