/*
 * Describes the divider variants a list can show, each carrying an id so it can sit among other
 * identifiable items. The companion builds the delegate that inflates divider rows and hands each
 * model to DividerBinder, which picks the look by subtype.
 */
package com.instacart.design.delegates

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.atoms.Dimension
import com.instacart.design.molecules.DividerView

sealed class ICDividerRenderModel : ICIdentifiable {
    data class Section(
        override val id: String = ""
    ) : ICDividerRenderModel()

    data class SubSection(
        override val id: String = ""
    ) : ICDividerRenderModel()

    /**
     * Both spaces are optional, and DividerBinder passes them to setVerticalSpace as given,
     * including null. This variant leaves the divider's style unchanged.
     */
    data class CustomSpaceSection(
        override val id: String = "",
        val topSpace: Dimension? = null,
        val bottomSpace: Dimension? = null
    ) : ICDividerRenderModel()

    data class CustomStyleSection(
        override val id: String = "",
        val style: DividerView.Style
    ) : ICDividerRenderModel()

    companion object {
        /**
         * The list delegate that shows these models as dividers; with [includeInAccessibilityFocus]
         * false, dividers are left out of the accessibility item count.
         */
        fun icUiAdapterDelegate(includeInAccessibilityFocus: Boolean = true): ICItemDelegate<ICDividerRenderModel> =
            itemDelegate(ICDividerRenderModel::class.java, shouldCountForAccessibility = includeInAccessibilityFocus, create = DividerViewBuilder())

        /**
         * The three accessors below all return icUiAdapterDelegate with its default argument, so
         * their dividers are counted for accessibility.
         */
        fun Delegate(): ICItemDelegate<ICDividerRenderModel> = icUiAdapterDelegate()

        fun delegate(): ICItemDelegate<ICDividerRenderModel> = icUiAdapterDelegate()

        fun adapterDelegate(): ICItemDelegate<ICDividerRenderModel> = icUiAdapterDelegate()
    }
}
