/*
 * Pairs the paragraphs, warnings and expanded flags for an item-information row with callbacks for
 * "view more" and Prop 65 expansion.
 */
package com.instacart.client.modules.items.details

import com.instacart.client.api.item.details.ICProductAttributeData

class ICItemInformationModel(
    val data: Data,
    val onViewMoreSelected: () -> Unit,
    val onProp65ExpandClicked: () -> Unit
) {
    /**
     * paragraphs may be null, while warningParagraphs is always a list.
     */
    class Data(
        val paragraphs: List<ICProductAttributeData.Paragraph>?,
        val warningParagraphs: List<ICProductAttributeData.WarningParagraph>,
        val isDetailsExpanded: Boolean,
        val isProp65Expanded: Boolean
    )

    companion object
}
