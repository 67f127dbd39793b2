package com.instacart.client.ordersatisfaction.tips.header

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.molecules.specs.SectionTitleSpec

/**
 * Equality of avatar and title decides whether the differ redraws the header.
 */
data class ICOrderSatisfactionTipHeaderSpec(
    val avatar: ContentSlot,
    val title: SectionTitleSpec
)
