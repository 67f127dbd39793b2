/*
 * Renders one checkout totals row. It shows a label that is either plain text or rich text with
 * tappable spans, a value, an optional leading icon, and a trailing icon. The trailing icon either
 * opens a coachmark with extra information or fires an icon action. onFinishInflate prepares the
 * trailing icon once after inflation. setState is then called for each item to fill in text,
 * visibility and listeners, while setBold and setTextSize restyle the label and value. Every
 * action ends up at the one onGeneralActionClick passed to setState, and nothing fires when that
 * callback is null.
 */
package com.instacart.client.checkout.v3.totals

import android.content.Context
import android.graphics.Rect
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICActionableIcon
import com.instacart.client.api.checkout.v3.ICCheckoutLineItem
import com.instacart.client.api.images.ICColoredIcon
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.api.modules.text.hasAction
import com.instacart.client.api.modules.text.isEmpty
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.bindView
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.toCharSequence
import com.instacart.client.core.views.util.loadIcon
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.coachmarks.Coachmark
import com.instacart.design.organisms.coachmarks.CoachmarkComponentImpl
import com.instacart.snacks.icon.Icon
import com.instacart.snacks.utils.SnacksUtils

@Suppress("unused")
class ICCheckoutLineItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val label: TextView by bindView(R.id.ic__checkout_line_text_label)
    private val labelClick: TextView by bindView(R.id.ic__checkout_line_text_label_2)
    private val additionalInfoIcon: android.widget.ImageView by bindView(R.id.ic__checkout_line_additional_info_icon)
    private val lineIcon: android.widget.ImageView by bindView(R.id.ic__checkout_line_icon)
    private val value: TextView by bindView(R.id.ic__checkout_line_text_value)

    /**
     * Shows a coachmark anchored on the trailing icon, with all formatted entries joined as its
     * text; it is reached only through the icon's click listener set in setState.
     */
    private fun showAdditionalInfo(additionalInformationFormatted: List<ICFormattedText>) {
        CoachmarkComponentImpl(
            additionalInfoIcon,
            null,
            false,
            0
        ).show(
            Coachmark(
                text = additionalInformationFormatted.toCharSequence(context)
            )
        )
    }

    /**
     * An item with no segments, or with only whitespace segments, counts as empty, so setState
     * falls back to the plain label string.
     */
    fun ICFormattedText.isTextNotEmpty(): Boolean {
        return strings.any { formattedString -> formattedString.value.isNotBlank() }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        additionalInfoIcon.setImageDrawable(Icon.INFO.toDrawable(context, 20))
        additionalInfoIcon.background = ICRippleUtils.flat(additionalInfoIcon, null)

        // Enlarges the info icon's touch area on every side once the parent has been laid out.
        val touchPadding = SnacksUtils.dpToPx(4, context)
        // Casts the direct parent to View; the delegate installed below replaces any touch
        // delegate that parent already had.
        val parent = additionalInfoIcon.parent as View
        // Posting waits for layout so getHitRect returns real bounds instead of an empty rect; at
        // density 2, 4dp becomes 8px, turning a 40px icon into a 56px touch square.
        parent.post {
            val hitRect = Rect()
            additionalInfoIcon.getHitRect(hitRect)
            hitRect.left -= touchPadding
            hitRect.top -= touchPadding
            hitRect.right += touchPadding
            hitRect.bottom += touchPadding
            parent.touchDelegate = TouchDelegate(hitRect, additionalInfoIcon)
        }

        // Without this movement method, the clickable spans built in setState would not react to
        // taps.
        labelClick.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setBold(isBold: Boolean) {
        // Only label and value get the typeface; labelClick keeps its own styling.
        val typeface = ICContexts.getFontCompat(context, if (isBold) R.font.ds_semibold else R.font.ds_regular)
        label.setTypeface(typeface)
        value.setTypeface(typeface)
    }

    fun setState(lineItem: ICCheckoutLineItem, onGeneralActionClick: ((ICAction) -> Unit)?) {
        val hasAction = lineItem.labelFormatted.hasAction()
        labelClick.isVisible = hasAction
        // Since && binds tighter than ||, the plain label hides when there is an action, or when
        // both the formatted and plain labels are empty.
        label.isGone = hasAction || !lineItem.labelFormatted.isTextNotEmpty() && lineItem.label.isBlank()

        when {
            hasAction -> {
                labelClick.text = lineItem.labelFormatted.toCharSequence(
                    context,
                    actionHandler = { action -> onGeneralActionClick?.invoke(action) }
                )
                // The accessibility dependency is looked up again on every setState call that has
                // an action.
                val isAccessibilityManagerEnabled = (ICAndroidDi.getDependency(
                    context,
                    ICAccessibilityManager::class.java.name
                ) as ICAccessibilityManager).isAccessibilityManagerEnabled()
                // Takes the action of the whole label first, then the first non-empty segment
                // action, else EMPTY.
                val action = lineItem.labelFormatted.action.takeIf { it.isNotEmpty() } ?: lineItem.labelFormatted.strings
                    .firstNotNullOfOrNull { it.action.takeIf { action -> action.isNotEmpty() } }
                    ?: ICAction.EMPTY
                // A whole-view click listener is added only when the accessibility manager reports
                // enabled; otherwise taps reach the individual spans alone.
                if (action.isNotEmpty() && isAccessibilityManagerEnabled) {
                    labelClick.setOnClickListener {
                        onGeneralActionClick?.invoke(action)
                    }
                } else {
                    // Clears any listener left from an earlier item when this view is bound again.
                    labelClick.setOnClickListener(null)
                }
            }

            lineItem.labelFormatted.isTextNotEmpty() -> label.text = lineItem.labelFormatted.toCharSequence(context)
            else -> label.text = lineItem.label
        }
        // A non-null, non-empty formatted value wins; otherwise the plain value string is shown.
        value.text = lineItem.valueFormatted?.takeIf { !it.isEmpty() }
            ?.let {
                it.toCharSequence(
                    context,
                    actionHandler = { action -> onGeneralActionClick?.invoke(action) }
                )
            } ?: lineItem.value
        // Uses the plain label when there is no action and it has text, otherwise the clickable
        // label, giving an empty string when both are empty.
        val contentDescriptionLabel = (label.text.takeIf { it.isNotEmpty() && !hasAction } ?: labelClick.text)?.toString().orEmpty()

        with(lineItem.additionalInformationFormatted) {
            val hasInfo = isNotEmpty()
            additionalInfoIcon.isVisible = hasInfo
            // When there is no info, the old listener and description stay on the icon, but it is
            // hidden.
            if (hasInfo) {
                // The drawable is set again because the actionable-icon branch below may have
                // replaced it on an earlier bind.
                additionalInfoIcon.setImageDrawable(Icon.INFO.toDrawable(context, 20))
                additionalInfoIcon.setOnClickListener { showAdditionalInfo(this) }
                additionalInfoIcon.contentDescription =
                    context.getString(R.string.ic__checkout_v3_additional_information_content_description, contentDescriptionLabel)
            }
        }

        // An actionable icon is used only when there is no additional information. If it is null,
        // the icon stays hidden as set above.
        if (!lineItem.additionalInformationFormatted.isNotEmpty()) {
            lineItem.actionableIcon?.let { actionableIcon ->
                val hasIcon = actionableIcon != ICActionableIcon.EMPTY
                additionalInfoIcon.isVisible = hasIcon
                if (hasIcon) {
                    additionalInfoIcon.loadIcon(
                        actionableIcon.icon,
                        R.color.ic__text_quaternary
                    )
                    additionalInfoIcon.setOnClickListener {
                        onGeneralActionClick?.invoke(actionableIcon.action)
                    }
                }
            }
        }

        isFocusable = true

        // Hidden when the icon equals the EMPTY sentinel, yet loadIcon still runs in that case.
        lineIcon.isVisible = lineItem.icon != ICColoredIcon.EMPTY
        lineIcon.loadIcon(lineItem.icon, R.color.ic__text_quaternary, false)
    }

    /**
     * The size is in sp, through TextView.textSize, and labelClick is left unchanged.
     */
    fun setTextSize(textSizeSp: Float) {
        label.textSize = textSizeSp
        value.textSize = textSizeSp
    }
}
