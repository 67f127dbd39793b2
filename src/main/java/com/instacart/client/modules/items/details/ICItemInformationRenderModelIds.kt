/*
 * Holds one item-information row: the paragraphs, the Prop 65 warning paragraphs and the two
 * expanded flags in Data, plus the two click callbacks that the binder attaches to the read-more
 * buttons.
 */
package com.instacart.client.modules.items.details

import com.instacart.client.api.item.details.ICProductAttributeData

data class ICItemInformationRenderModelIds(
    val data: Data,
    val onViewMoreSelected: () -> Unit,
    val onProp65ExpandClicked: () -> Unit
) {
    data class Data(
        val paragraphs: List<ICProductAttributeData.Paragraph>,
        val warningParagraphs: List<ICProductAttributeData.WarningParagraph>,
        val isDetailsExpanded: Boolean,
        val isProp65Expanded: Boolean
    )
}
