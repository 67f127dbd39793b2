/*
 * Binds a RenderModel to an external-style button row, setting its label, background colour,
 * optional icon, horizontal alignment, accessibility text and click handler. isForObject routes
 * only RenderModel items here, and onCreate builds the ViewHolder that caches the container and
 * button lookups. onBind rewrites each of these button properties on every bind, so recycled views
 * pick up the current model. Alignment is applied by editing the button's FrameLayout params in
 * place and assigning them back after bind.
 */
package com.instacart.client.primitive.delegate

import android.graphics.drawable.InsetDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.primitive.ICButton
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.ICColor
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.views.ICHasTag
import com.instacart.client.icon.ICIcon
import com.instacart.client.starmarket.R
import com.instacart.design.molecules.ExternalButton
import com.instacart.design.internal.tint
import com.instacart.client.primitive.bind

class ICExternalButtonDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ICViewGroups.inflate<View>(parent, R.layout.ic__primitive_external_button, false)
        return ViewHolder(view)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        with(holder as ViewHolder) {
            val renderModel = item as RenderModel
            renderModel.tag?.let {
                buttonContainer.tag = it
            }
            val button = renderModel.button
            buttonView.setButtonText(button.labelText)
            // A colour override that parses is applied with setButtonBackground; otherwise any
            // background tint is cleared, so a recycled row does not keep the previous colour.
            val color = ICColorUtils.parse(button.colorOverride)
                ?.let { ICColor(it.toInt()) }
                ?.colorInt
            if (color == null) {
                ViewCompat.setBackgroundTintList(buttonView, null)
            } else {
                buttonView.setButtonBackground(color)
            }

            val icon = button.icon
            // A null or blank icon name clears the icon. A name that ICIcon.fromSnacks cannot
            // resolve, or a drawable that cannot be built, leaves setIcon uncalled.
            if (icon.isNullOrBlank()) {
                buttonView.setIcon(null)
            } else {
                val icResource = ICIcon.fromSnacks(icon, true)
                if (icResource != null) {
                    val iconDrawable = icResource.toDrawable(buttonView.context)
                    if (iconDrawable != null) {
                        val iconColor = ICColorUtils.parse(button.iconColorOverride)
                            ?.let { ICColor(it.toInt()) }
                            ?.colorInt
                        // The icon colour override is skipped in dark mode, so there the drawable
                        // keeps its own colours.
                        if (!ICContexts.isAppInDarkMode(buttonView.context) && iconColor != null) {
                            iconDrawable.tint(iconColor)
                        }
                        val startPadding = buttonView.context.resources.getDimensionPixelSize(R.dimen.ds_space_1)
                        // InsetDrawable takes left, top, right and bottom insets in that order, so
                        // the ds_space_1 gap is added on the drawable's right edge.
                        val finalDrawable = InsetDrawable(iconDrawable, 0, 0, startPadding, 0)
                        buttonView.setIcon(finalDrawable)
                    }
                }
            }

            // Unknown or null alignment values fall back to START; for example "center" gives
            // CENTER_HORIZONTAL and "left" gives START.
            val gravity = when (button.alignment) {
                "right" -> Gravity.END
                "center" -> Gravity.CENTER_HORIZONTAL
                else -> Gravity.START
            }
            val layoutParams = buttonView.layoutParams as FrameLayout.LayoutParams
            // Size is only touched when the gravity changes: centred buttons fill the parent in
            // both directions, while the other alignments wrap their content.
            if (layoutParams.gravity != gravity) {
                layoutParams.gravity = gravity
                if (gravity == Gravity.CENTER_HORIZONTAL) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            buttonView.bind(button, layoutParams)
            // Assigning the params back makes the view apply the edited gravity and size, since
            // they were changed in place.
            buttonView.layoutParams = layoutParams

            // If button text is available, do not use Icon Accessibility Description.
            buttonView.contentDescription = button.labelText ?: button.iconAccessibilityDescription
            buttonView.setOnClickListener { renderModel.onClick(button) }
        }
    }

    data class RenderModel(
        override val tag: String?,
        val button: ICButton,
        val onClick: (ICButton) -> Unit
    ) : ICHasTag

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val buttonContainer: View = itemView.findViewById(R.id.ic__primitive_external_button_container)
        val buttonView: ExternalButton = itemView.findViewById(R.id.button)
    }
}
