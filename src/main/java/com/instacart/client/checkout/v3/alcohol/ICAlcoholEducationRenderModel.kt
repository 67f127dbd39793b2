/*
 * Holds the data for one alcohol education row and supplies the adapter delegate that draws it.
 */
package com.instacart.client.checkout.v3.alcohol

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable

data class ICAlcoholEducationRenderModel(
    override val id: String,
    val leadingImage: ICImageModel,
    val trailingIcon: String,
    val text: String,
    val onClick: () -> Unit
) : ICIdentifiable, ICUsesCustomPayload {
    companion object {
        /**
         * The delegate is keyed on this class and hands view creation to
         * ICAlcoholEducationViewFactory, which binds these fields.
         */
        fun Delegate(): ICItemDelegate<ICAlcoholEducationRenderModel> =
            ICAdapterDelegate.builder(ICAlcoholEducationRenderModel::class.java).build(ICAlcoholEducationViewFactory())
    }
}
