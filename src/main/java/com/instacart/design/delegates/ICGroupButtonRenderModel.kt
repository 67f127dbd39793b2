/*
 * Models one group-button row. The binder shows its text, enabled state and tap handler, and the
 * companion builds the list delegate that inflates rows for this model class.
 */
package com.instacart.design.delegates

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.models.ICIdentifiable

data class ICGroupButtonRenderModel(
    val text: String? = null,
    val onTap: (() -> Unit)? = null,
    val isEnabled: Boolean = false,
    val isLoading: Boolean = false,
    override val id: String = "",
) : ICIdentifiable {
    companion object {
        fun Delegate(): ICItemDelegate<ICGroupButtonRenderModel> =
            itemDelegate(ICGroupButtonRenderModel::class.java, create = GroupButtonViewBuilder())
    }
}
