/*
 * Renders an item's description paragraphs and an optional prop65 warning into the information
 * layout. invoke casts the binding, computes the usable column width and packs the model data and
 * child views into ICItemInformationView.UiData. It then calls bindUi and attaches the model's two
 * callbacks to the read-more buttons. bindUi builds styled text for each block.
 * ICItemInformationView.fullTextIsShown then decides, per block, whether the text shows in full or
 * is clipped to two lines with its read-more button visible.
 */
package com.instacart.client.itemdetailsv4.ui

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.instacart.client.core.ICContexts
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.itemdetailsv4.databinding.IcItemdetailInformationBinding
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays
import com.instacart.client.ui.spans.BetterImageSpan
import com.instacart.design.icon.IconResourceImpl
import com.instacart.design.icon.createDrawable
import com.instacart.library.util.ILSpanTextBuilder
import com.instacart.library.util.isNotNullOrBlank

class ICItemInformationBinder(private val binding: ViewBinding) : (ICItemInformationRenderModel) -> Unit {

    override fun invoke(model: ICItemInformationRenderModel) {
        // The cast throws ClassCastException unless the constructor got an
        // IcItemdetailInformationBinding; ICItemInformationDelegateFactory passes one.
        val viewBinding = binding as IcItemdetailInformationBinding
        val context = viewBinding.root.context
        val space16 = context.resources.getDimensionPixelSize(R.dimen.ds_space_16pt)
        // Column width minus the horizontal padding on both sides
        val viewWidth =
            (ICDisplays.getHackedDimension(context.resources, R.dimen.ic__displays_width_itemdetailcolumn, false).toInt() -
                    space16 * 2)
        val uiData = ICItemInformationView.UiData(
            context = viewBinding.root.context,
            paragraphs = model.data.paragraphs,
            prop65WarningSection = model.data.prop65WarningSection,
            haveProp65 = false,
            detailsExpanded = model.data.isDetailsExpanded,
            bodyView = viewBinding.body,
            bodyWidth = viewWidth,
            readMoreButton = viewBinding.readMore,
            prop65TextView = viewBinding.prop65,
            prop65ReadMoreButton = viewBinding.prop65ReadMore,
            prop65Expanded = model.data.isProp65Expanded
        )

        viewBinding.bindUi(data = uiData)

        viewBinding.readMore.setOnClickListener(model.onDetailsExpandClicked)
        viewBinding.prop65ReadMore.setOnClickListener(model.onProp65ExpandClicked)
    }

    private fun IcItemdetailInformationBinding.bindUi(data: ICItemInformationView.UiData) {
        val detailBuilder = ILSpanTextBuilder()
        for (section in data.paragraphs) {
            val headerText = section.headerString
            val bodyText = section.bodyString
            // A section with an empty body is dropped entirely, even when it has a header.
            if (bodyText.isEmpty()) continue
            // The blank line goes only between kept sections, so two sections give
            // "H1\nB1\n\nH2\nB2" with no leading separator.
            detailBuilder.append(if (detailBuilder.builder.length > 0) "\n\n" else "")
            if (headerText.isNotEmpty()) {
                // Pushing the bold span before the header and popping it right after keeps the
                // bold typeface on the header text only.
                detailBuilder.pushSpan(ICSpan(ICSpanStyle(typeface = ICContexts.getFontCompat(data.context, R.font.ds_bold))))
                detailBuilder.append(headerText)
                detailBuilder.popSpan()
                detailBuilder.append("\n")
            }
            detailBuilder.append(bodyText)
        }
        if (data.haveProp65 && data.detailsExpanded) {
            detailBuilder.append("\n\n")
        }
        val detailText = detailBuilder.build()
        // The result sets the display mode: true lifts the line limit and hides read-more, false
        // clips to two lines and shows read-more.
        val detailsFullTextShown = ICItemInformationView.fullTextIsShown(data, detailText, data.detailsExpanded)
        data.bodyView.text = detailText
        data.bodyView.maxLines = if (detailsFullTextShown) Int.MAX_VALUE else 2
        data.readMoreButton.isVisible = !detailsFullTextShown

        val prop65Section = data.prop65WarningSection
        if (prop65Section != null) {
            // A null or blank body hides both prop65 views; a null section leaves their visibility
            // as it was.
            if (!prop65Section.bodyString.isNotNullOrBlank()) {
                data.prop65TextView.isVisible = false
                data.prop65ReadMoreButton.isVisible = false
            } else {
                data.prop65TextView.isVisible = true
                val warningIcon = IconResourceImpl(R.drawable.ic__warning)
                val prop65Builder = ILSpanTextBuilder()
                // createDrawable can return null; then the icon and its label are skipped and the
                // text starts with the space.
                val drawable = warningIcon.createDrawable(data.context, 12)
                if (drawable != null) {
                    // The image span wraps only the label string appended next.
                    prop65Builder.pushSpan(BetterImageSpan(drawable, 2))
                    prop65Builder.append(data.context.getString(R.string.ic__item_details_warning_icon))
                    prop65Builder.popSpan()
                }
                prop65Builder.append(" ")
                prop65Builder.pushSpan(ICSpan(ICSpanStyle(typeface = ICContexts.getFontCompat(data.context, R.font.ds_bold))))
                prop65Builder.append(prop65Section.headerString)
                // This space is appended before popSpan, so it is bold too and separates the
                // header from the body.
                prop65Builder.append(" ")
                prop65Builder.popSpan()
                prop65Builder.append(prop65Section.bodyString)
                val linkText = prop65Builder.build()
                val prop65FullTextShown = ICItemInformationView.fullTextIsShown(data, linkText, data.prop65Expanded)
                data.prop65TextView.text = linkText
                data.prop65TextView.maxLines = if (prop65FullTextShown) Int.MAX_VALUE else 2
                data.prop65ReadMoreButton.isVisible = !prop65FullTextShown
            }
        }
    }
}
