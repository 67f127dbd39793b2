/*
 * Describes one storefront header row: a leading part that is either one icon-and-text option or a
 * pair of pills with an optional tooltip, plus trailing text and the callback run when the row is
 * tapped.
 */
package com.instacart.client.storefront.header.servicetype

import com.instacart.client.models.ICIdentifiable
import com.instacart.design.icon.IconResource
import com.instacart.design.selectors.Pill

internal data class ICServiceTypeRenderModel(
    override val id: String = "service-type-render-model",
    val leading: Leading,
    val trailing: Trailing
) : ICIdentifiable {

    sealed class Leading {
        data class SingleOption(
            val icon: IconResource,
            val text: CharSequence
        ): Leading()

        /**
         * A null or blank tooltip means the bind handler shows no coachmark for these pills.
         */
        data class Multiple(
            val leftType: Pill.RenderModel,
            val rightType: Pill.RenderModel,
            val tooltip: String?
        ): Leading()
    }

    data class Trailing(
        val text: CharSequence,
        val onSelected: () -> Unit
    )

    companion object {
        // Shared by all bound views so the pickup tooltip is shown only once.
        @JvmField
        internal var pickupTooltipAlreadyDisplayed = false
    }
}
