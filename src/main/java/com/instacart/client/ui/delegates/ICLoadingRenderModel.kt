package com.instacart.client.ui.delegates

import com.instacart.client.models.ICIdentifiable

/**
 * A loading row; [accessibilityTestTag] also identifies it among the rows.
 */
data class ICLoadingRenderModel(
    val accessibilityTestTag: String
) : ICIdentifiable {
    override val id: String
        get() = accessibilityTestTag
}
