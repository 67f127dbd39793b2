/*
 * Describes one button row in a list, and its companion builds the list delegate that shows these
 * models. The delegate uses ICButtonRowViewFactory to inflate each row, and that factory hands
 * back an ICButtonRowBinder, which pushes each model onto the row's root view.
 */
package com.instacart.design.delegates

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.molecules.Button

/**
 * By default the button is enabled only when it has an onTap. Its id defaults to the text, so two
 * buttons with the same text share an id.
 */
data class ICButtonRenderModel(
    val style: Button.Style = Button.Style.PRIMARY,
    val text: String,
    val onTap: (() -> Unit)? = null,
    val isEnabled: Boolean = onTap != null,
    val isLoading: Boolean = false,
    override val id: String = text,
) : ICIdentifiable, ICUsesCustomPayload {
    companion object {
        /**
         * The list delegate that shows these models as design buttons.
         */
        fun Delegate(differ: ICDiffer<in ICButtonRenderModel>? = null): ICItemDelegate<ICButtonRenderModel> =
            itemDelegate(ICButtonRenderModel::class.java, differ, create = ICButtonRowViewFactory())

        /**
         * Each call builds a new delegate with no differ.
         */
        fun adapterDelegate(): ICItemDelegate<ICButtonRenderModel> = Delegate()

        fun icUiAdapterDelegate(): ICItemDelegate<ICButtonRenderModel> = Delegate()
    }
}
