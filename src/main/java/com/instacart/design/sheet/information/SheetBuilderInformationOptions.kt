/*
 * Declares a chainable builder for an information sheet: each setter returns the same options type
 * so calls link, ending in build().
 */
package com.instacart.design.sheet.information

import android.widget.ImageView
import com.instacart.design.atoms.Image
import com.instacart.design.sheet.Label

interface SheetBuilderInformationOptions {
    fun illustration(
        image: Image,
        contentDescription: String?,
        scaleType: ImageView.ScaleType,
    ): SheetBuilderInformationOptions
    fun title(title: Label?): SheetBuilderInformationOptions
    fun build(): InformationSheet
}
