/*
 * Renders an item's description paragraphs and its first Prop 65 warning into two text views. Each
 * view is clamped to a fixed number of lines and gets a read-more button when its text overflows.
 * bind packs the model's flags, the views and the column width into UiData and passes it to the
 * companion functions. Those functions build styled text, measure it off-screen with a
 * StaticLayout, and set maxLines and button visibility from the result. Expansion state lives in
 * the model; the buttons only forward clicks to its callbacks, so only a fresh bind shows expanded
 * text.
 */
package com.instacart.client.itemdetail.fullscreen

import android.content.Context
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.design.icon.createDrawable
import com.google.android.material.button.MaterialButton
import com.instacart.client.api.item.details.ICProductAttributeData
import com.instacart.client.core.ICContexts
import com.instacart.client.core.bindView
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.icon.ICIcon
import com.instacart.client.modules.items.details.ICItemInformationModel
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays
import com.instacart.client.ui.spans.BetterImageSpan
import com.instacart.library.util.ILSpanTextBuilder

class ICItemInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val readMoreButton: MaterialButton by bindView(R.id.ic__browse_button_readmore)
    private val prop65ReadMoreButton: MaterialButton by bindView(R.id.ic__browse_button_prop_65_readmore)
    private val bodyView: TextView by bindView(R.id.ic__itemdetail_text_body)
    private val prop65TextView: TextView by bindView(R.id.ic__itemdetail_prop_65)
    /**
     * Read once at construction; used both as the collapsed maxLines of each text view and as the
     * threshold the measured line count is compared against.
     */
    private val collapsedMaxLines = context.resources.getInteger(R.integer.ic__itemdetail_maxlines_collapsedbody)
    private val keyLine1 = context.resources.getDimensionPixelSize(R.dimen.il__displays_keyline_1)
    /**
     * Zero until onFinishInflate sets it, and stays zero in edit mode; bind copies the current
     * value into UiData, so measurement uses whatever width is held at bind time.
     */
    var bodyWidth = 0

    fun bind(model: ICItemInformationModel) {
        val paragraphs = model.data.paragraphs
        val warningParagraphs = model.data.warningParagraphs
        val haveProp65 = warningParagraphs.isNotEmpty()
        val isDetailsExpanded = model.data.isDetailsExpanded
        val isProp65Expanded = model.data.isProp65Expanded
        val uiData = UiData(
            context = context,
            paragraphs = paragraphs.orEmpty(),
            warningParagraphs = warningParagraphs,
            haveProp65 = haveProp65,
            detailsExpanded = isDetailsExpanded,
            bodyView = bodyView,
            bodyWidth = bodyWidth,
            readMoreButton = readMoreButton,
            prop65TextView = prop65TextView,
            prop65ReadMoreButton = prop65ReadMoreButton,
            prop65Expanded = isProp65Expanded,
            collapsedMaxLines = collapsedMaxLines
        )
        setDetailsText(uiData)
        readMoreButton.setOnClickListener(model.onViewMoreSelected)
        setProp65Text(uiData)
        prop65ReadMoreButton.setOnClickListener(model.onProp65ExpandClicked)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) return
        // Text width is the item-detail column width minus a keyline margin on each side, e.g. a
        // 600 px column with 16 px keylines gives 568 px.
        bodyWidth = ICDisplays.getHackedDimension(resources, R.dimen.ic__displays_width_itemdetailcolumn, false).toInt() - keyLine1 * 2
    }

    /**
     * Replaces the listener that bind installs, and the next bind replaces this one in turn.
     */
    fun setOnReadMoreSelected(listener: OnClickListener) {
        readMoreButton.setOnClickListener(listener)
    }

    /**
     * Holds the views and state together so the companion functions can build and measure text
     * without a view instance.
     */
    data class UiData(
        val context: Context,
        val paragraphs: List<ICProductAttributeData.Paragraph>,
        val warningParagraphs: List<ICProductAttributeData.WarningParagraph>?,
        val haveProp65: Boolean,
        val detailsExpanded: Boolean,
        val bodyView: TextView,
        val bodyWidth: Int,
        val readMoreButton: View,
        val prop65TextView: TextView,
        val prop65ReadMoreButton: View,
        val prop65Expanded: Boolean,
        val collapsedMaxLines: Int
    )

    companion object {
        fun setDetailsText(data: UiData) {
            val text = ILSpanTextBuilder()
            data.paragraphs.forEach { paragraph ->
                val separator = if (text.builder.length > 0) "\n\n" else ""
                val context = data.context
                val header = paragraph.header
                val body = paragraph.body

                // A paragraph without body text is dropped entirely, header included.
                if (body.isEmpty()) {
                    return@forEach
                }

                text.append(separator)

                // A header is bold and sits on its own line directly above its body.
                if (header.isNotEmpty()) {
                    text
                        .pushSpan(
                            ICSpan(
                                ICSpanStyle(
                                typeface = ICContexts.getFontCompat(context, R.font.ds_bold))
                        ))
                        .append(header)
                        .popSpan()
                        .append("\n")
                }

                text.append(body)
            }

            // Only the expanded case gets the gap, and expanded text is never measured, so these
            // extra lines never affect the collapse decision.
            if (data.haveProp65 && data.detailsExpanded) {
                // Add double line-break before prop65 text.
                text.append("\n\n")
            }

            val charText = text.build()
            val fullTextShown = fullTextIsShown(
                data = data,
                charText = charText,
                fullTextIsShown = data.detailsExpanded
            )

            data.bodyView.apply {
                this.text = charText
                this.maxLines = if (fullTextShown) Integer.MAX_VALUE else data.collapsedMaxLines
            }

            // The button shows exactly when the text is clamped, so the line cap and the button
            // follow one decision.
            data.readMoreButton.visibility = if (fullTextShown) View.GONE else View.VISIBLE
        }

        fun setProp65Text(data: UiData) {
            // Null or empty warnings hide the warning text and its read-more button.
            if (data.warningParagraphs.isNullOrEmpty()) {
                data.prop65TextView.visibility = View.GONE
                data.prop65ReadMoreButton.visibility = View.GONE
                return
            }

            val warnings: List<ICProductAttributeData.WarningParagraph> = data.warningParagraphs
            if (warnings.isEmpty()) {
                data.prop65TextView.visibility = View.GONE
                data.prop65ReadMoreButton.visibility = View.GONE
                return
            }

            data.prop65TextView.visibility = View.VISIBLE
            // Only the first warning is shown; any further entries are ignored.
            val warning = warnings.first()
            val icon = ICIcon.fromType(warning.bodyIcon)
            val prop65Text = ILSpanTextBuilder()

            // With no icon for the type, or no drawable, the icon span and its trailing space are
            // skipped and the text starts at the bold prefix; otherwise the bodyIcon string is the
            // text the image span covers.
            val drawable = icon?.createDrawable(data.context, 12)
            if (drawable != null) {
                prop65Text
                    .pushSpan(BetterImageSpan(drawable, 2))
                    .append(warning.bodyIcon)
                    .popSpan()
                    .append(" ")
            }

            prop65Text
                .pushSpan(
                    ICSpan(ICSpanStyle(
                        typeface = ICContexts.getFontCompat(data.context, R.font.ds_bold))
                ))
                .append(warning.bodyPrefix)
                .popSpan()
                .append(warning.body)


            val charText = prop65Text.build()
            val expanded = data.prop65Expanded
            val fullTextShown = fullTextIsShown(
                data = data,
                charText = charText,
                fullTextIsShown = expanded
            )

            data.prop65TextView.apply {
                text = charText
                maxLines = if (fullTextShown) Integer.MAX_VALUE else data.collapsedMaxLines
            }

            data.prop65ReadMoreButton.visibility = if (fullTextShown) View.GONE else View.VISIBLE
        }

        fun fullTextIsShown(
            data: UiData,
            charText: CharSequence,
            fullTextIsShown: Boolean
        ): Boolean {
            // Expanded text counts as fully shown without measuring.
            if (fullTextIsShown) return true

            val alignment = Layout.Alignment.ALIGN_NORMAL
            // Both branches build the same layout without font padding: the builder API on M and
            // later, the older constructor below that. Warning text is measured with the body
            // view's paint and width too, so the result assumes the warning view shares those.
            val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StaticLayout.Builder
                    .obtain(charText, 0, charText.length, data.bodyView.paint, data.bodyWidth)
                    .setAlignment(alignment)
                    .setIncludePad(false).build()
            } else {
                StaticLayout(
                    charText,
                    data.bodyView.paint,
                    data.bodyWidth,
                    alignment,
                    0f,
                    0f,
                    false
                )
            }

            // Here the flag is already false, so the line count decides: with collapsedMaxLines 4,
            // text laying out to 4 lines counts as fully shown, while 5 lines gets clamped and
            // shows the button.
            return fullTextIsShown || layout.lineCount <= data.collapsedMaxLines
        }
    }
}
