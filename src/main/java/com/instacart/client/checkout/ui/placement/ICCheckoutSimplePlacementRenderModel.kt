/*
 * Holds a placement's id, its message and optional colors; a null color makes the binder use a
 * brand default.
 */
package com.instacart.client.checkout.ui.placement

import com.instacart.client.models.ICIdentifiable
import com.instacart.design.atoms.Color

internal data class ICCheckoutSimplePlacementRenderModel(
    override val id: String,
    val message: String,
    val messageColor: Color?,
    val backgroundColor: Color?
) : ICIdentifiable
