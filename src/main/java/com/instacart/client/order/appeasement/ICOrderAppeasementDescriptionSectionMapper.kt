package com.instacart.client.order.appeasement

import com.instacart.client.appeasement.AppeasementQuery

/**
 * Maps a description section to its text, using the picker's name in place of the "shopper" section.
 */
internal class ICOrderAppeasementDescriptionSectionMapper(private val pickerName: String) : (AppeasementQuery.Section) -> CharSequence {
    /**
     * Sections named exactly "shopper" show the picker's name; every other section keeps its own
     * content.
     */
    override fun invoke(section: AppeasementQuery.Section): CharSequence {
        return if (section.name == "shopper") pickerName else section.content
    }
}
