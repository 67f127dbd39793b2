package com.instacart.design.compose.atoms.colors

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The palette of the enclosing DesignTheme; the light palette when no theme is provided.
 */
val LocalColors = staticCompositionLocalOf { Colors() }

/**
 * Whether the enclosing DesignTheme is light; true when no theme is provided.
 */
val LocalLightMode = staticCompositionLocalOf { true }

/**
 * The dark palette, built field by field from [Dark].
 */
val DarkColors = Colors(
    systemGrayscale70 = Dark.SystemGrayscale70,
    systemGrayscale50 = Dark.SystemGrayscale50,
    systemGrayscale30 = Dark.SystemGrayscale30,
    systemGrayscale20 = Dark.SystemGrayscale20,
    systemGrayscale10 = Dark.SystemGrayscale10,
    systemGrayscale00 = Dark.SystemGrayscale00,
    systemSuccessRegular = Dark.SystemSuccessRegular,
    systemSuccessDark = Dark.SystemSuccessDark,
    systemSuccessLight = Dark.SystemSuccessLight,
    systemDetrimentalRegular = Dark.SystemDetrimentalRegular,
    systemDetrimentalDark = Dark.SystemDetrimentalDark,
    systemDetrimentalExtraDark = Dark.SystemDetrimentalExtraDark,
    systemDetrimentalLight = Dark.SystemDetrimentalLight,
    brandPrimaryRegular = Dark.BrandPrimaryRegular,
    brandPrimaryDark = Dark.BrandPrimaryDark,
    brandPrimaryExtraDark = Dark.BrandPrimaryExtraDark,
    brandSecondaryRegular = Dark.BrandSecondaryRegular,
    brandSecondaryDark = Dark.BrandSecondaryDark,
    brandSecondaryLight = Dark.BrandSecondaryLight,
    brandHighlightRegular = Dark.BrandHighlightRegular,
    brandHighlightDark = Dark.BrandHighlightDark,
    brandHighlightLight = Dark.BrandHighlightLight,
    brandPromotionalRegular = Dark.BrandPromotionalRegular,
    brandPromotionalDark = Dark.BrandPromotionalDark,
    brandPromotionalLight = Dark.BrandPromotionalLight,
    brandLoyaltyRegular = Dark.BrandLoyaltyRegular,
    brandLoyaltyDark = Dark.BrandLoyaltyDark,
    brandLoyaltyLight = Dark.BrandLoyaltyLight,
    brandExpressRegular = Dark.BrandExpressRegular,
    brandExpressDark = Dark.BrandExpressDark,
    brandExpressExtraDark = Dark.BrandExpressExtraDark,
    brandExpressLight = Dark.BrandExpressLight
)
