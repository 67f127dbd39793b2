/*
 * Android view that renders a StoreRow as a padded, clickable row with logo, label, name,
 * availability lines, extra text, badges, caret and attributes. The layout is inflated first, then
 * its child views are collected into a binding that setRow reaches through casts. setRow updates
 * only the parts whose StoreRow property differs from the previously bound row. It then stores the
 * row, which the click handler reads to call its onSelected callback.
 */
package com.instacart.design.organisms

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.instacart.client.starmarket.R
import com.instacart.design.databinding.DsTileBBinding
import com.instacart.design.internal.tint
import com.instacart.design.molecules.MarkerView
import com.instacart.design.organisms.internal.RetailerLogoView
import com.instacart.design.view.ViewUtils

class StoreRowView : ConstraintLayout {
    /**
     * Row bound by the latest setRow call; null until the first bind, which forces every view to
     * be set.
     */
    private var last: StoreRow? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Must stay before the binding initializer: Kotlin runs initializers in declaration order, and
     * requireView would throw if the layout were not inflated yet.
     */
    init {
        inflate(context, R.layout.ds_internal_store_row, this)
    }

    private val binding = DsTileBBinding(
        this,
        requireView(R.id.additional_service_availability_view) as AppCompatTextView,
        requireView(R.id.attributes_view) as AppCompatTextView,
        requireView(R.id.badges) as Flow,
        requireView(R.id.badges_container) as ConstraintLayout,
        requireView(R.id.chevron_icon) as AppCompatImageView,
        requireView(R.id.extra_view) as AppCompatTextView,
        requireView(R.id.label_view) as AppCompatTextView,
        requireView(R.id.logo_view) as RetailerLogoView,
        requireView(R.id.name_view) as AppCompatTextView,
        requireView(R.id.service_availability_view) as AppCompatTextView
    )

    init {
        // The callback is looked up at click time, so a click before any setRow, or on a row
        // without onSelected, does nothing.
        ViewUtils.setOnClick(this) {
            last?.onSelected?.invoke()
        }

        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.ds_keyline_1)
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.ds_space_12pt)
        setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )

        // The ripple uses a light gray, and the content layer is a StateListDrawable whose single
        // empty-state entry matches every state, so the background color always shows. No mask
        // layer is passed.
        background = RippleDrawable(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.ds_system_grayscale_20
                )
            ),
            StateListDrawable().apply {
                addState(
                    intArrayOf(),
                    ColorDrawable(
                        ContextCompat.getColor(
                            context,
                            R.color.ds_background
                        )
                    )
                )
            },
            null
        )
    }

    // Looks up a view of the inflated layout, failing when the layout lacks it
    private fun requireView(id: Int): View =
        findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Shows the view only when the resolved text is non-blank. It applies the given text style, or
     * ds_body_medium_2 by default, and copies that style's lineHeight when one is defined. The
     * optional icon is sized, tinted and set as the start compound drawable, and passing null
     * clears an icon left from an earlier row.
     */
    fun configureServiceAvailabilityView(view: TextView, serviceAvailability: StoreRow.ServiceAvailability) {
        val text = serviceAvailability.text.asText(view)
        view.apply {
            isVisible = text.isNotBlank()
            this.text = text

            @StyleRes val textStyle = serviceAvailability.textStyle ?: R.style.ds_body_medium_2
            TextViewCompat.setTextAppearance(this, textStyle)
            val array = context.obtainStyledAttributes(
                textStyle, intArrayOf(
                    com.stripe.android.R.attr.lineHeight
                )
            )
            // Yields -1 when the style defines no lineHeight, and the check below then keeps the
            // line height from the text appearance.
            val textLineHeight = array.getDimensionPixelSize(0, -1)
            array.recycle()
            if (textLineHeight > 0) {
                TextViewCompat.setLineHeight(this, textLineHeight)
            }
        }
        val icon = serviceAvailability.icon?.icon?.toDrawable(
            context = context,
            sizeDp = serviceAvailability.icon?.sizeDp
        )?.also { drawable ->
            serviceAvailability.icon?.color?.let { drawable.tint(it.value(view)) }
        }
        view.setCompoundDrawables(icon, null, null, null)
    }

    /**
     * Each block updates its views only when its property differs from the last bound row. A null
     * last value (the first call) updates every block. Enabled state and alpha are reapplied on
     * every call.
     */
    fun setRow(row: StoreRow) {
        val last = last
        // Do not place this as a one liner and follow the checks below. The below code uses smart casts to ensure properties are set and no longer null
        if (last == null || last.logoImage != row.logoImage) {
            row.logoImage.apply(binding.image as RetailerLogoView)
        }

        val label = row.label
        if (last == null || last.label != label) {
            (binding.gridImage2 as AppCompatTextView).apply {
                // A null label hides the view but leaves its previous text and color in place,
                // since the branch below is skipped.
                isVisible = !label?.text.isNullOrBlank()
            }
            if (label != null) {
                (binding.gridImage2 as AppCompatTextView).apply {
                    text = label.text
                    setTextColor(label.color.value(binding.gridImage2 as AppCompatTextView))
                }
            }
        }
        val name = row.name
        if (last == null || last.name != name) {
            (binding.gridImage4 as AppCompatTextView).text = name
        }

        val serviceAvailability = row.serviceAvailability
        if (last == null || last.serviceAvailability != serviceAvailability) {
            (binding.imageBarrier as AppCompatTextView).apply {
                // Visibility depends only on nullity here; configureServiceAvailabilityView may
                // hide the view again when the text resolves to blank.
                isVisible = serviceAvailability != null
            }
            if (serviceAvailability != null) {
                configureServiceAvailabilityView(binding.imageBarrier as AppCompatTextView, serviceAvailability)
            }
        }
        val additionalServiceAvailability = row.additionalServiceAvailability
        if (last == null || last.additionalServiceAvailability != additionalServiceAvailability) {
            binding.description.apply {
                isVisible = additionalServiceAvailability != null
            }
            if (additionalServiceAvailability != null) {
                configureServiceAvailabilityView(binding.description, additionalServiceAvailability)
            }
        }
        val extra = row.extra
        if (last == null || last.extra != extra) {
            (binding.gridImage1 as AppCompatTextView).text = extra
            (binding.gridImage1 as AppCompatTextView).isVisible = !extra.isNullOrBlank()
        }
        val badges = row.badges
        // Badges are rebuilt whenever the list changes: old marker views are removed from the
        // container and the Flow is emptied, then one new MarkerView is created and added per
        // badge.
        if (last == null || last.badges != badges) {
            (binding.rootView as ConstraintLayout).isVisible = badges.isNotEmpty()
            (binding.tileContent as Flow).apply {
                // Each old id is resolved with findViewById on this row before removal.
                referencedIds.forEach {
                    (binding.rootView as ConstraintLayout).removeView(this@StoreRowView.findViewById(it))
                }
                referencedIds = IntArray(0)
                for (badge in badges) {
                    val markerView = MarkerView(context).apply {
                        val lp = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                        id = View.generateViewId()
                        layoutParams = lp
                        // The generated id is appended to the Flow's referenced ids, so the Flow
                        // lays the marker out after addView.
                        referencedIds += id
                    }
                    (binding.rootView as ConstraintLayout).addView(markerView)
                    markerView.setConfiguration(badge)
                }
            }
        }
        val showCaret = row.showCaret
        if (last == null || last.showCaret != showCaret) {
            (binding.gridImage3 as AppCompatImageView).apply {
                isVisible = showCaret
            }
        }
        val categoryAttributes = row.categoryAttributes
        if (last == null || last.categoryAttributes != categoryAttributes) {
            binding.title.apply {
                // Shown for any non-null value, including an empty string, unlike extra, which is
                // hidden when blank.
                isVisible = categoryAttributes != null
            }
            binding.title.text = categoryAttributes
        }
        isEnabled = row.isEnabled
        // A disabled row is drawn at half opacity, e.g. isEnabled=false gives alpha 0.5.
        alpha = if (row.isEnabled) 1f else 0.5f
        // Stored last, so the next call compares against this row and the click handler uses its
        // onSelected callback.
        this.last = row
    }
}
