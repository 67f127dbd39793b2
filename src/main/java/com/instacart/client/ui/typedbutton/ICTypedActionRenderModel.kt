/*
 * Describes one typed action button by its label, optional icon, enabled flag, type string and tap
 * callback. The companion factories set the type to "primary", "secondary" or "link_button", or
 * copy it from an ICTypedAction. ICTypedButtonContainer picks the button layout from that type
 * string.
 */
package com.instacart.client.ui.typedbutton

import android.graphics.drawable.Drawable

import com.instacart.client.api.action.ICTypedAction

data class ICTypedActionRenderModel(
    val label: CharSequence,
    val icon: Drawable? = null,
    val isEnabled: Boolean = true,
    val type: String,
    val functions: Functions
) {
    /**
     * Functions is a plain class, so the data-class equality compares it by reference. Models
     * built by separate factory calls are never equal, even when their other fields match.
     */
    class Functions(
        val onTap: () -> Unit
    )

    companion object {
        fun fromTypedAction(action: ICTypedAction, isEnabled: Boolean, onTap: () -> Unit): ICTypedActionRenderModel {
            // Label and type come from the action, and the icon is left null.
            return ICTypedActionRenderModel(
                label = action.labeledAction.label,
                isEnabled = isEnabled,
                type = action.type,
                functions = Functions { onTap() }
            )
        }

        fun primaryButton(label: CharSequence, icon: Drawable? = null, isEnabled: Boolean = true, onTap: () -> Unit): ICTypedActionRenderModel {
            return ICTypedActionRenderModel(
                label = label,
                icon = icon,
                isEnabled = isEnabled,
                type = "primary",
                functions = Functions { onTap() }
            )
        }

        // The icon is not applied to secondary buttons.
        fun secondaryButton(label: CharSequence, icon: Drawable?=null, isEnabled: Boolean = true, onTap: () -> Unit): ICTypedActionRenderModel {
            return ICTypedActionRenderModel(
                label = label,
                icon = null,
                isEnabled = isEnabled,
                type = "secondary",
                functions = Functions { onTap() }
            )
        }

        /**
         * Unlike the other builders, every argument here must be passed.
         */
        fun flatButton(label: CharSequence, icon: Drawable?, isEnabled: Boolean, onTap: () -> Unit): ICTypedActionRenderModel {
            return ICTypedActionRenderModel(
                label = label,
                icon = icon,
                isEnabled = isEnabled,
                type = "link_button",
                functions = Functions { onTap() }
            )
        }
    }
}
