/*
 * Binds a list of HeroHeaderData to hero header rows. ListAdapter diffs each submitted list with
 * diffCallback; onCreateViewHolder inflates the layout and builds the binding from its required
 * views; onBindViewHolder writes one item's text, colors, paddings, image and CTA into a holder.
 * Holders are recycled, so each bind sets every property in both branches instead of relying on
 * what the view held before. indicatorsEnabled is shared state read at bind time to reserve bottom
 * space under the last visible text line.
 */
package com.instacart.design.organisms.visualheader

import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.starmarket.R
import com.instacart.design.databinding.DsInternalItemCardEBinding
import com.instacart.design.internal.Utils
import com.instacart.design.view.ViewUtils
import com.instacart.design.view.internal.FixedSizeImageView

internal class HeroHeaderAdapter :
    ListAdapter<HeroHeaderData, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Read only inside onBindViewHolder; setting it does not rebind rows already bound, so they
     * keep their old padding until they are bound again.
     */
    var indicatorsEnabled: Boolean = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent
        // still supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ds_internal_hero_header, parent, false)
        // Each required view is looked up in turn so a missing one can be reported by its resource name
        var missingId = R.id.header_cta
        val headerCta: AppCompatTextView? = view.findViewById(R.id.header_cta)
        if (headerCta != null) {
            missingId = R.id.header_image
            val headerImage: FixedSizeImageView? = view.findViewById(R.id.header_image)
            if (headerImage != null) {
                missingId = R.id.header_subtitle
                val headerSubtitle: AppCompatTextView? = view.findViewById(R.id.header_subtitle)
                if (headerSubtitle != null) {
                    missingId = R.id.header_text_background
                    val headerTextBackground: View? = view.findViewById(R.id.header_text_background)
                    if (headerTextBackground != null) {
                        missingId = R.id.header_text_background_bottom_barrier
                        val bottomBarrier: Barrier? = view.findViewById(R.id.header_text_background_bottom_barrier)
                        if (bottomBarrier != null) {
                            missingId = R.id.header_text_background_top_barrier
                            val topBarrier: Barrier? = view.findViewById(R.id.header_text_background_top_barrier)
                            if (topBarrier != null) {
                                missingId = R.id.header_text_keyline
                                val textKeyline: Guideline? = view.findViewById(R.id.header_text_keyline)
                                if (textKeyline != null) {
                                    missingId = R.id.header_title
                                    val headerTitle: AppCompatTextView? = view.findViewById(R.id.header_title)
                                    if (headerTitle != null) {
                                        // Reached only when all eight views were found; the cast
                                        // requires the layout's root to be a ConstraintLayout.
                                        val binding = DsInternalItemCardEBinding(
                                            view as ConstraintLayout,
                                            headerCta,
                                            headerImage,
                                            headerSubtitle,
                                            headerTextBackground,
                                            bottomBarrier,
                                            topBarrier,
                                            textKeyline,
                                            headerTitle
                                        )
                                        return HeroHeaderViewHolder(binding = binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last ID tried, so the message names the first view not found; for
        // example, with header_image absent, missingId was set to header_image just before the
        // failing lookup.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder returns only HeroHeaderViewHolder instances.
        val viewHolder = holder as HeroHeaderViewHolder
        val item = getItem(position)
        val indicatorsEnabled = indicatorsEnabled
        val binding = viewHolder.binding

        // Each binding property is cast to the view type this method needs; a layout whose views
        // differ fails here with ClassCastException.
        val root = binding.title as ConstraintLayout
        val headerTitle = binding.status as AppCompatTextView
        val headerSubtitle = binding.size as AppCompatTextView
        val headerImage = binding.inventoryIcon as FixedSizeImageView
        val headerTextBackground = binding.rootView as View

        // The item's callback is attached to the root view, not to the CTA text view.
        ViewUtils.setOnClick(root, item.onCtaClicked)
        headerTitle.text = item.title
        // A null titleTextColor falls back to the color the holder resolved once from resources.
        headerTitle.setTextColor(
            item.titleTextColor?.value(headerTitle)
                ?: viewHolder.defaultTitleTextColor
        )

        // Null and empty subtitles are both treated as absent.
        val hasSubtitle = !item.subtitle.isNullOrEmpty()
        if (hasSubtitle) {
            headerSubtitle.text = item.subtitle
            headerSubtitle.visibility = View.VISIBLE
            headerSubtitle.setTextColor(
                item.subtitleTextColor?.value(headerSubtitle)
                    ?: viewHolder.defaultSubtitleTextColor
            )
            // With a subtitle below it, the title needs no bottom padding; the subtitle carries
            // any indicator spacing instead.
            headerTitle.setPadding(
                headerTitle.paddingLeft,
                headerTitle.paddingTop,
                headerTitle.paddingRight,
                0
            )

            // Example: with indicators on and a subtitle, the subtitle gets indicatorLineHeight
            // pixels of bottom padding and the title gets 0.
            if (indicatorsEnabled) {
                val bottomPadding = viewHolder.indicatorLineHeight
                headerSubtitle.setPadding(
                    headerSubtitle.paddingLeft,
                    headerSubtitle.paddingTop,
                    headerSubtitle.paddingRight,
                    bottomPadding
                )
            } else {
                headerSubtitle.setPadding(
                    headerSubtitle.paddingLeft,
                    headerSubtitle.paddingTop,
                    headerSubtitle.paddingRight,
                    0
                )
            }
        } else {
            // Clearing the text and hiding the view keep a recycled holder from showing the
            // previous item's subtitle.
            headerSubtitle.text = ""
            headerSubtitle.visibility = View.GONE

            // Without a subtitle the title is the last line, so the indicator spacing, or its
            // reset to 0, moves onto it.
            if (indicatorsEnabled) {
                val bottomPadding = viewHolder.indicatorLineHeight
                headerTitle.setPadding(
                    headerTitle.paddingLeft,
                    headerTitle.paddingTop,
                    headerTitle.paddingRight,
                    bottomPadding
                )
            } else {
                headerTitle.setPadding(
                    headerTitle.paddingLeft,
                    headerTitle.paddingTop,
                    headerTitle.paddingRight,
                    0
                )
            }
        }

        binding.dynamicProperties.apply {
            text = item.cta
            val ctaBgColor = item.ctaBackgroundColor.value(this)
            // calculateContrast returns a ratio from 1 to 21 and throws if ctaBgColor is not
            // opaque; it measures the dark-background text color against the CTA background.
            val contrast = ColorUtils.calculateContrast(viewHolder.ctaTextColorDarkBackground, ctaBgColor)
            // An explicit ctaTextColor wins; otherwise a ratio below 3.0 switches to the
            // light-background color, so a ratio of 2.5 picks ctaTextColorLightBackground.
            val ctaTextColor = item.ctaTextColor?.value(this)
                ?: if (contrast < 3.0) viewHolder.ctaTextColorLightBackground else viewHolder.ctaTextColorDarkBackground

            setTextColor(ctaTextColor)

            val radius = viewHolder.ctaRadius
            // The state list returns the first entry that matches, so the enabled entry must be
            // added before the empty state set, which matches any state.
            val drawable = StateListDrawable()
            val enabled = Utils.roundRectDrawable(radius, ctaBgColor)
            val disabled = Utils.roundRectDrawable(radius, ctaBgColor)

            drawable.addState(intArrayOf(android.R.attr.state_enabled), enabled)
            drawable.addState(IntArray(0), disabled)

            // The state list becomes the ripple's content, and the ripple is tinted with the CTA
            // background color.
            background = RippleDrawable(ColorStateList.valueOf(ctaBgColor), drawable, null)
        }

        // Without an image the drawable is cleared so a recycled view does not keep the previous
        // item's picture.
        if (item.image != null) {
            val imageView = headerImage
            item.image.apply(imageView)
        } else {
            headerImage.setImageDrawable(null)
        }

        val backgroundColor = item.backgroundColor.value(root)
        root.setBackgroundColor(backgroundColor)

        // The text area uses textAreaColor when given, otherwise the root's background color.
        val headerTextBackgroundColor = item.textAreaColor?.value(headerTextBackground) ?: backgroundColor
        headerTextBackground.setBackgroundColor(headerTextBackgroundColor)
    }
}
