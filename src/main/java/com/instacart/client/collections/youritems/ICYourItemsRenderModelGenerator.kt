/*
 * Turns a title and the carousel rows into a render model, putting a section header before the
 * rows.
 */
package com.instacart.client.collections.youritems

import com.instacart.client.starmarket.R
import com.instacart.design.molecules.Section

class ICYourItemsRenderModelGenerator {

    operator fun invoke(
        title: String,
        rows: List<Any>?,
    ): ICYourItemsRenderModel {
        // Null or empty rows give the shared EMPTY model, so a header never appears on its own.
        if (rows.isNullOrEmpty()) return ICYourItemsRenderModel.EMPTY
        return ICYourItemsRenderModel(
            buildList {
                // The title is used both as the header text and as its id.
                add(
                    Section(
                        title = title,
                        titleTextStyle = R.style.ds_subtitle_large,
                        id = title,
                        spacing = Section.Spacing.CLASSIC
                    )
                )
                addAll(rows)
            }
        )
    }
}
