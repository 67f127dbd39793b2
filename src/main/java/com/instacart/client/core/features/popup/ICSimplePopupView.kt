/*
 * Binds an already inflated popup layout: it finds the child views, derives default colors, sizes
 * and drawables from resources and the activity theme, and forwards clicks to an optional
 * Listener. All lookups and derived values are computed once, at construction, from rootView. So
 * the layout must already contain every id looked up here, and rootView must belong to an activity
 * with a theme. The init block then attaches click handlers and backgrounds, so the views are
 * ready as soon as the constructor returns.
 */
package com.instacart.client.core.features.popup

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.button.MaterialButton
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.core.views.util.getActivity
import com.instacart.client.starmarket.R

class ICSimplePopupView(
    internal val rootView: View,
) {
    interface Listener {
        /**
         * Triggered when the main action button is selected
         */
        fun onMainActionSelected()

        /**
         * Triggered when the dismiss action button is selected
         */
        fun onDismissActionSelected()

        /**
         * Triggered when the link is selected
         */
        fun onLinkSelected()
    }

    internal val dismissButton: MaterialButton = rootView.findViewById(R.id.ic__core_button_dismiss)
    internal val mainButton: MaterialButton = rootView.findViewById(R.id.ic__core_button_main)
    internal val headerImageView: ImageView = rootView.findViewById(R.id.ic__core_image_header)
    internal val disclaimerTextView: TextView = rootView.findViewById(R.id.ic__core_text_disclaimer)
    internal val linkTextView: ICTextView = rootView.findViewById(R.id.ic__core_text_link)
    internal val messageTextView: TextView = rootView.findViewById(R.id.ic__core_text_message)
    internal val titleTextView: TextView = rootView.findViewById(R.id.ic__core_text_title)
    internal val gapFillerView: View = rootView.findViewById(R.id.ic__core_view_gap_filler1)
    internal val popupBodyView: View = rootView.findViewById(R.id.ic__core_view_popupbody)
    private val footerView: View = rootView.findViewById(R.id.ic__core_view_footer)

    internal val defaultBackgroundColor = ContextCompat.getColor(rootView.context, R.color.ic__backend_dialog_background)
    /**
     * Resolves the secondary text color from the activity theme through its resource id, falling
     * back to 0 when the attribute does not resolve.
     */
    internal val defaultTextColor = rootView.getActivity().let { activity ->
        val value = TypedValue()
        val theme = activity.theme
        if (theme.resolveAttribute(android.R.attr.textColorSecondary, value, true)) {
            ResourcesCompat.getColor(activity.resources, value.resourceId, theme)
        } else {
            0
        }
    }
    internal val dialogWidth = rootView.resources.getDimensionPixelSize(R.dimen.ic__core_width_backenddialog).toFloat()
    private val cornerRadius = rootView.resources.getDimensionPixelSize(R.dimen.ic__core_cornerradius_dialog).toFloat()

    /**
     * A getter rather than a stored value, so every read builds a fresh drawable. The eight radii
     * are x/y pairs for top-left, top-right, bottom-right and bottom-left, giving square top
     * corners and bottom corners rounded by cornerRadius.
     */
    private val background: ShapeDrawable
        get() = ShapeDrawable(
            RoundRectShape(
                floatArrayOf(
                    0f, 0f, 0f, 0f,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius
                ),
                RectF(),
                FloatArray(8)
            )
        ).apply {
            // SRC_ATOP paints defaultBackgroundColor only over the shape's own pixels, so the
            // rounded outline is kept.
            colorFilter = PorterDuffColorFilter(defaultBackgroundColor, PorterDuff.Mode.SRC_ATOP)
        }

    /**
     * Each of these two reads calls the getter, so footer and header get separate drawable
     * instances and do not share bounds or state.
     */
    internal val footerDrawable: Drawable = background
    internal val headerDrawable: Drawable = background

    internal val defaultActionColor: Int = run {
        val context: Context = rootView.context
        // Entries are matched in order, so the empty spec must stay last to act as the fallback
        // after disabled and pressed.
        val states = arrayOf(
            // disabled
            intArrayOf(-android.R.attr.state_enabled),
            // pressed
            intArrayOf(android.R.attr.state_pressed),
            // default state
            intArrayOf()
        )
        val color = ICAppStylingConfigProvider.getStyle(context).buttonActionStyle.bgColor

        val values = intArrayOf(
            ContextCompat.getColor(context, R.color.ic__text_quinary),
            ICColorUtils.darken(color),
            color
        )
        // The default color is the one paired with the empty state spec, so the result equals the
        // styling config's bgColor. The disabled and pressed colors do not affect this Int.
        ColorStateList(states, values).defaultColor
    }

    /**
     * Clicks that arrive while this is null are ignored, so the listener can be set or replaced at
     * any time after construction.
     */
    var listener: Listener? = null

    init {
        dismissButton.setOnClickListener {
            listener?.onDismissActionSelected()
        }
        linkTextView.setOnClickListener {
            listener?.onLinkSelected()
        }
        mainButton.setOnClickListener {
            listener?.onMainActionSelected()
        }

        // Gives the link text a rounded ripple as a foreground, since it has no button background
        // of its own to show press feedback.
        linkTextView.setPseudoForeground(ICRippleUtils.rounded(rootView))

        footerView.background = footerDrawable
        headerImageView.background = headerDrawable

    }
}
