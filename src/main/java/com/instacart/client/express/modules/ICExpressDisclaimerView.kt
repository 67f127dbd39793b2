/*
 * Renders a disclaimer module as a single text view: the disclaimer, a line break, then the
 * call-to-action in bold as a clickable span. Each bind builds a fresh span. When the data carries
 * an action, the span's click reports it through the render model's onSelect. With touch
 * exploration on, taps anywhere on the view go through that same span.
 */
package com.instacart.client.express.modules

import android.content.Context
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.api.express.modules.ICDisclaimerData
import com.instacart.client.core.bindView
import com.instacart.client.core.span.ICClickableSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICBindableView
import com.instacart.library.util.ILSpannedTextUtil

class ICExpressDisclaimerView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), ICBindableView<ICExpressSelectableRenderModel<ICDisclaimerData>> {

    private val disclaimerView: TextView by bindView(R.id.ic__disclaimer_text)
    private val accessibilityService = context.getSystemService<ICAccessibilityManager>(ICAccessibilityManager::class.java)

    override fun bind(renderModel: ICExpressSelectableRenderModel<ICDisclaimerData>) {
        val data = renderModel.data
        val highlightSpanStyle = ICSpanStyle(typeface = Typeface.DEFAULT_BOLD)

        // onClick stays null when data.action is null; otherwise a tap calls renderModel.onSelect
        // with that action.
        val span = ICClickableSpan(
            style = highlightSpanStyle,
            onClick = data.action?.let { action ->
                { renderModel.onSelect(action) }
            },
        )

        // With touch exploration the link span can't be tapped directly, so the whole text acts as the link
        if (accessibilityService.isTouchExplorationEnabled()) {
            disclaimerView.setOnClickListener {
                span.onClick(this)
            }
        }

        // The newline puts the call-to-action on its own line after the disclaimer, and spanText
        // marks that part for the bold clickable span.
        disclaimerView.text = ILSpannedTextUtil.getSpannedTextBuilder(
            baseString = data.disclaimer + "\n" + data.cta,
            spanText = data.cta,
            span = span,
        )

        // Without LinkMovementMethod the span gets no touch events, so taps on the call-to-action
        // would do nothing.
        disclaimerView.movementMethod = LinkMovementMethod.getInstance()
    }
}
