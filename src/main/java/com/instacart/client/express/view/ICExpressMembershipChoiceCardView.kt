/*
 * Renders one membership tier as a selectable card. onFinishInflate builds the background border,
 * the bold span and the checkmark drawable once. bind then fills the child views from an
 * ICExpressMembership carried inside an ICExpressSelectableRenderModel. bind uses boldSpan and
 * checkDrawable, so it must not run before inflation finishes. The tier color drives the
 * foreground frame, the header tint and the separator. The button passes the tier's action back
 * through the model.
 */
package com.instacart.client.express.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.instacart.client.api.express.tiers.model.ICExpressMembership
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICContexts
import com.instacart.client.core.bindView
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.views.util.ICTextViews
import com.instacart.client.express.modules.ICExpressSelectableRenderModel
import com.instacart.client.express.modules.showTextObject
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICBindableView
import com.instacart.client.ui.drawable.ICBorderShape
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.views.shapes.ILColorCircle
import com.instacart.library.widgets.ILForegroundLinearLayout

class ICExpressMembershipChoiceCardView(
    context: Context,
    attrs: AttributeSet?
) : ILForegroundLinearLayout(context, attrs, 0), ICBindableView<Any?> {

    /**
     * Pixel sizes for the corner radius and for the height of the top and bottom bars drawn by
     * ICExpressMembershipShape.
     */
    val radii = ILDisplayUtils.dpToPx(4f)
    val topBottomBorderHeight = ILDisplayUtils.dpToPx(4f)

    val button: Button by bindView(R.id.ic__membership_choice_button)
    val details: TextView by bindView(R.id.ic__membership_choice_text_details)
    val header: TextView by bindView(R.id.ic__membership_choice_text_header)
    val subheader: TextView by bindView(R.id.ic__membership_choice_text_subheader)
    val suggestion: TextView by bindView(R.id.ic__membership_choice_text_suggestion)
    val message: TextView by bindView(R.id.ic__membership_choice_text_message)
    val status: TextView by bindView(R.id.ic__membership_choice_text_status)
    val period: TextView by bindView(R.id.ic__membership_choice_text_period)
    val price: TextView by bindView(R.id.ic__membership_choice_text_price)
    val restrictions: TextView by bindView(R.id.ic__membership_choice_text_restrictions)
    val headerContainer: View by bindView(R.id.ic__membership_choice_view_header_container)
    val separator: ICBorderView by bindView(R.id.ic__membership_choice_view_separator)
    val spaceUnderStatus: View by bindView(R.id.ic__membership_choice_view_under_status)

    /**
     * Both are lateinit and set in onFinishInflate; touching them before that throws.
     */
    private lateinit var boldSpan: ICSpan
    private lateinit var checkDrawable: Drawable

    override fun onFinishInflate() {
        super.onFinishInflate()

        boldSpan = ICSpan(ICSpanStyle(typeface = ICContexts.getFontCompat(context, R.font.ds_bold)))

        // Draws a bottom border in the contour color over the surface color as the card's own
        // background.
        val membershipBorder = ICBorderShape(
            ICBorderShape.Border.BOTTOM.value,
            ContextCompat.getColor(context, R.color.ic__express_countour_account),
            ContextCompat.getColor(context, R.color.ic__surface)
        )

        background = ShapeDrawable(membershipBorder)

        val checkCircleColor = ICAppStylingConfigProvider.getStyle(context).primaryActionColor

        val circleDrawable = ShapeDrawable(ILColorCircle(checkCircleColor))
        val checkDrawable = ICContexts.getDrawableCompatTintInt(context, R.drawable.snacks_checkmark, ContextCompat.getColor(context, R.color.ic__text_on_accent))

        // The filled circle is drawn first and the checkmark is drawn over it.
        val layers = LayerDrawable(arrayOf<Drawable?>(circleDrawable, checkDrawable))

        // Layer gravity exists only from API 23. On older versions the checkmark layer keeps the
        // default layout inside the layer bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layers.setLayerGravity(1, Gravity.CENTER)
        }

        this.checkDrawable = layers

        // setCompoundDrawables does not size drawables, so explicit 24dp bounds are needed for the
        // checkmark to appear next to the status text.
        val checkDrawableSize = ILDisplayUtils.dpToPx(24)
        this.checkDrawable.bounds = Rect(0, 0, checkDrawableSize, checkDrawableSize)
    }

    override fun bind(model: Any?) {
        // Casts without checks, so any other model type makes bind throw ClassCastException.
        model as ICExpressSelectableRenderModel<*>
        val selectable = model.data as ICExpressMembership

        // An unparseable or missing tier color becomes gray, and the gray is used everywhere the
        // tier color is used.
        val tierColor = ICColorUtils.parse(selectable.tierColor, Color.GRAY)
        // Tier color with its alpha bits flipped, keeping at least 0x1A alpha
        val backgroundColor = (0xFF000000.toInt() xor tierColor) or 0x1A000000
        // A new frame shape is created on each bind, because the color and size come from the
        // bound tier.
        foreground = ShapeDrawable(ICExpressMembershipShape(tierColor, radii.toFloat(), topBottomBorderHeight.toFloat()))
        // The gap under the status line is kept only for the current plan or the renewal plan.
        val shouldHideSpaceUnderStatus = !selectable.isRenewalPlan && !selectable.isCurrentPlan

        spaceUnderStatus.visibility = if (shouldHideSpaceUnderStatus) View.GONE else View.VISIBLE
        // A null call-to-action falls back to the generic select-plan label.
        button.text = selectable.cta ?: resources.getString(R.string.ic__membership_choice_text_select_plan)
        ICTextViews.showText(details, selectable.details)
        header.text = selectable.header

        subheader.text = selectable.subheader

        // For an opaque tier color such as 0xFF336699, the header gets 0x1A336699, a faint tint of
        // the same hue.
        headerContainer.setBackgroundColor(backgroundColor)

        separator.color = tierColor

        ICTextViews.showText(status, selectable.status)
        ICTextViews.showText(suggestion, selectable.suggestion)
        ICTextViews.showText(price, selectable.price)
        ICTextViews.showText(period, selectable.priceTerm)
        message.showTextObject(selectable.message, boldSpan)
        restrictions.showTextObject(selectable.restrictions, boldSpan)
        // The checkmark is passed only for the current plan. Passing null otherwise clears a
        // checkmark left over from an earlier binding.
        status.setCompoundDrawables(if (selectable.isCurrentPlan) checkDrawable else null, null, null, null)
        // Renewal and current plans color the status with the app's primary action color; other
        // tiers use the passive status color.
        if (selectable.isRenewalPlan || selectable.isCurrentPlan) {
            status.setTextColor(ICAppStylingConfigProvider.getStyle(context).primaryActionColor)
        } else {
            ICTextViews.setTextColorResId(status, R.color.ic__membership_choice_text_status_passive)
        }

        // Replaces any earlier listener, so a tap always reports the action of the most recently
        // bound tier.
        button.setOnClickListener { model.onSelect(selectable.action) }
    }
}
