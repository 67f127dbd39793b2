package com.instacart.design.delegates

import com.instacart.client.models.ICIdentifiable
import com.instacart.design.atoms.Dimension
import com.instacart.design.molecules.DividerView

/**
 * Divider rows come in four variants, and every variant defaults its id to an empty string, so two
 * rows with no id share the same one.
 */
sealed class ICDividerRenderModel : ICIdentifiable {
    data class Section(
        override val id: String = ""
    ) : ICDividerRenderModel()

    data class SubSection(
        override val id: String = ""
    ) : ICDividerRenderModel()

    data class CustomSpaceSection(
        override val id: String = "",
        val topSpace: Dimension? = null,
        val bottomSpace: Dimension? = null
    ) : ICDividerRenderModel()

    data class CustomStyleSection(
        override val id: String = "",
        val style: DividerView.Style
    ) : ICDividerRenderModel()
}
