/*
 * Holds one Compose Color per design token as a single immutable palette value. Every parameter
 * has a default, so Colors() yields a complete palette, and copy(...) replaces only the named
 * tokens while the rest keep their values.
 */
package com.instacart.design.compose.atoms.colors

import androidx.compose.ui.graphics.Color

/**
 * The unqualified defaults resolve to same-named package-level values, not to the members of Dark.
 * A dark palette therefore needs them passed explicitly, e.g. Colors(systemGrayscale00 =
 * Dark.SystemGrayscale00). Because this is a data class, two palettes with equal colors compare
 * equal.
 */
data class Colors(
    val systemGrayscale70: Color = SystemGrayscale70,
    val systemGrayscale50: Color = SystemGrayscale50,
    val systemGrayscale30: Color = SystemGrayscale30,
    val systemGrayscale20: Color = SystemGrayscale20,
    val systemGrayscale10: Color = SystemGrayscale10,
    val systemGrayscale00: Color = SystemGrayscale00,

    val systemSuccessRegular: Color = SystemSuccessRegular,
    val systemSuccessDark: Color = SystemSuccessDark,
    val systemSuccessLight: Color = SystemSuccessLight,

    val systemDetrimentalRegular: Color = SystemDetrimentalRegular,
    val systemDetrimentalDark: Color = SystemDetrimentalDark,
    val systemDetrimentalExtraDark: Color = SystemDetrimentalExtraDark,
    val systemDetrimentalLight: Color = SystemDetrimentalLight,

    val brandPrimaryRegular: Color = BrandPrimaryRegular,
    val brandPrimaryDark: Color = BrandPrimaryDark,
    val brandPrimaryExtraDark: Color = BrandPrimaryExtraDark,

    val brandSecondaryRegular: Color = BrandSecondaryRegular,
    val brandSecondaryDark: Color = BrandSecondaryDark,
    val brandSecondaryLight: Color = BrandSecondaryLight,

    val brandHighlightRegular: Color = BrandHighlightRegular,
    val brandHighlightDark: Color = BrandHighlightDark,
    val brandHighlightLight: Color = BrandHighlightLight,

    val brandPromotionalRegular: Color = BrandPromotionalRegular,
    val brandPromotionalDark: Color = BrandPromotionalDark,
    val brandPromotionalLight: Color = BrandPromotionalLight,

    val brandLoyaltyRegular: Color = BrandLoyaltyRegular,
    val brandLoyaltyDark: Color = BrandLoyaltyDark,
    val brandLoyaltyLight: Color = BrandLoyaltyLight,

    val brandExpressRegular: Color = BrandExpressRegular,
    val brandExpressDark: Color = BrandExpressDark,
    val brandExpressExtraDark: Color = BrandExpressExtraDark,
    val brandExpressLight: Color = BrandExpressLight
)
