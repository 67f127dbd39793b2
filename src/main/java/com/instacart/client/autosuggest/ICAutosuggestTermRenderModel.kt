/*
 * Holds what one autosuggest term row shows and does when clicked, and supplies the list delegate
 * that builds and binds such rows.
 */
package com.instacart.client.autosuggest

import androidx.annotation.DrawableRes
import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.atoms.Image
import com.instacart.design.compose.atoms.ContentSlot

data class ICAutosuggestTermRenderModel(
    val term: ICFormattedText,
    val termAsString: String,
    val thumbnail: Image?,
    val thumbnailContentSlot: ContentSlot?,
    val contentDescription: String,
    @DrawableRes val iconRes: Int?,
    val autosuggestionType: ICAutosuggestionType,
    val onClick: () -> Unit
) : ICIdentifiable {
    /**
     * The id is the term's string form followed by the type's name, so the same term listed under
     * RECENT and under POPULAR gets two different ids.
     */
    override val id: String = "" + term + autosuggestionType

    companion object {
        /**
         * Items are compared by ICIdentifiableDiffer, and rows are made by
         * AutosuggestTermViewCreator, which pairs each row with AutosuggestTermBinder.
         */
        fun Delegate(): ICItemDelegate<ICAutosuggestTermRenderModel> =
            ICAdapterDelegate.builder<ICAutosuggestTermRenderModel>(differ = ICIdentifiableDiffer)
                .build(AutosuggestTermViewCreator())
    }
}
