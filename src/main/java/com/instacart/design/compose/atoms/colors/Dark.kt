/*
 * Defines a dark palette as fixed ARGB constants, grouped by token family. The names match the
 * Colors parameters, plus opaque grayscale tokens that Colors has no slot for.
 */
package com.instacart.design.compose.atoms.colors

import androidx.compose.ui.graphics.Color

object Dark {
    /**
     * Color(Long) reads 0xAARRGGBB, so grayscale 70 down to 10 share one RGB and differ only in
     * alpha: 0xFF is opaque, 0xA8 is 168/255 ≈ 66%, 0x47 ≈ 28%, 0x1F ≈ 12% and 0x0F ≈ 6%.
     */
    val SystemGrayscale70 = Color(0xFFF8F8FF)
    val SystemGrayscale50 = Color(0xA8F8F8FF)
    val SystemGrayscale30 = Color(0x47F8F8FF)
    val SystemGrayscale20 = Color(0x1FF8F8FF)
    val SystemGrayscale10 = Color(0x0FF8F8FF)
    val SystemGrayscale00 = Color(0xFF1C1E23)

    /**
     * These are all fully opaque, so stacking them does not blend with what lies beneath.
     * SolidSystemGrayscale00 has the same value as SystemGrayscale00.
     */
    val SolidSystemGrayscale30 = Color(0xFF595B61)
    val SolidSystemGrayscale20 = Color(0xFF36383D)
    val SolidSystemGrayscale10 = Color(0xFF292B30)
    val SolidSystemGrayscale00 = Color(0xFF1C1E23)
    val SolidSystemGrayscaleMinus20 = Color(0xFF0B0C0E)

    val SystemSuccessRegular = Color(0xFF0AAD0A)
    val SystemSuccessDark = Color(0xFF098A09)
    /**
     * This is SystemSuccessRegular's RGB at alpha 0x1F ≈ 12%.
     */
    val SystemSuccessLight = Color(0x1F0AAD0A)

    val SystemDetrimentalRegular = Color(0xFFE83736)
    val SystemDetrimentalDark = Color(0xFFEB5251)
    val SystemDetrimentalExtraDark = Color(0xFFEB7170)
    val SystemDetrimentalLight = Color(0x1FE83736)

    val BrandPrimaryRegular = Color(0xFF0AAD0A)
    val BrandPrimaryDark = Color(0xFF098A09)
    val BrandPrimaryExtraDark = Color(0xFF40C340)

    val BrandSecondaryRegular = Color(0xFF72767E)
    val BrandSecondaryDark = Color(0xFF343538)
    val BrandSecondaryLight = Color(0x0FF8F8FF)

    val BrandHighlightRegular = Color(0xFF2987E5)
    val BrandHighlightDark = Color(0xFF8AC4FF)
    val BrandHighlightLight = Color(0x292987E5)

    val BrandPromotionalRegular = Color(0xFFF23E97)
    val BrandPromotionalDark = Color(0xFFF25AA5)
    val BrandPromotionalLight = Color(0x29FF3699)

    val BrandLoyaltyRegular = Color(0xFFFFA752)
    val BrandLoyaltyDark = Color(0xFFF8DBBF)
    val BrandLoyaltyLight = Color(0x29FFA752)

    val BrandExpressRegular = Color(0xFFFFBE1D)
    val BrandExpressDark = Color(0xFFFFD869)
    val BrandExpressExtraDark = Color(0xFFFFF0BD)
    val BrandExpressLight = Color(0x29FFBE1D)
}
