/*
 * Describes colors as specs that resolve to a Color inside composition rather than as fixed
 * values, and gathers the shared named specs in the interface's companion. Each named spec is a
 * DesignColor built from a lambda that reads exactly one property of the argument it is given. A
 * caller holds a ColorSpec and gets a concrete Color only by calling value() from composable code.
 * Entries are grouped by family and tone.
 */
package com.instacart.design.compose.atoms.colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.colors.internal.DesignColor

/**
 * Base API for providing a spec that resolves to a color value.
 **/
@Suppress("MemberVisibilityCanBePrivate")
interface ColorSpec {
    @Composable
    fun value(): Color

    /**
     * Members are reached as ColorSpec.Name; each val is created once, when the companion object
     * is first initialized, and that instance is then shared by every caller.
     */
    companion object {

        // Grayscale
        val SystemGrayscale70: ColorSpec = DesignColor { it.systemGrayscale70 }
        val SystemGrayscale50: ColorSpec = DesignColor { it.systemGrayscale50 }
        val SystemGrayscale30: ColorSpec = DesignColor { it.systemGrayscale30 }
        val SystemGrayscale20: ColorSpec = DesignColor { it.systemGrayscale20 }
        val SystemGrayscale10: ColorSpec = DesignColor { it.systemGrayscale10 }
        val SystemGrayscale00: ColorSpec = DesignColor { it.systemGrayscale00 }

        // System Success
        val SystemSuccessRegular: ColorSpec = DesignColor { it.systemSuccessRegular }
        val SystemSuccessDark: ColorSpec = DesignColor { it.systemSuccessDark }
        val SystemSuccessLight: ColorSpec = DesignColor { it.systemSuccessLight }

        // System Detrimental
        val SystemDetrimentalRegular: ColorSpec = DesignColor { it.systemDetrimentalRegular }
        val SystemDetrimentalDark: ColorSpec = DesignColor { it.systemDetrimentalDark }
        /**
         * Split over two lines only for length; it reads a single property like its neighbours.
         */
        val SystemDetrimentalExtraDark: ColorSpec =
            DesignColor { it.systemDetrimentalExtraDark }
        val SystemDetrimentalLight: ColorSpec = DesignColor { it.systemDetrimentalLight }


        // Brand Primary
        val BrandPrimaryRegular: ColorSpec = DesignColor { it.brandPrimaryRegular }
        val BrandPrimaryDark: ColorSpec = DesignColor { it.brandPrimaryDark }
        val BrandPrimaryExtraDark: ColorSpec = DesignColor { it.brandPrimaryExtraDark }

        // Brand Secondary
        val BrandSecondaryRegular: ColorSpec = DesignColor { it.brandSecondaryRegular }
        val BrandSecondaryDark: ColorSpec = DesignColor { it.brandSecondaryDark }
        /**
         * Secondary has Light but no ExtraDark, the reverse of Primary, which has ExtraDark but no
         * Light.
         */
        val BrandSecondaryLight: ColorSpec = DesignColor { it.brandSecondaryLight }

        // Brand Highlight
        val BrandHighlightRegular: ColorSpec = DesignColor { it.brandHighlightRegular }
        val BrandHighlightDark: ColorSpec = DesignColor { it.brandHighlightDark }
        val BrandHighlightLight: ColorSpec = DesignColor { it.brandHighlightLight }

        // Brand Promotional
        val BrandPromotionalRegular: ColorSpec = DesignColor { it.brandPromotionalRegular }
        val BrandPromotionalDark: ColorSpec = DesignColor { it.brandPromotionalDark }
        val BrandPromotionalLight: ColorSpec = DesignColor { it.brandPromotionalLight }

        // Brand Loyalty
        val BrandLoyaltyRegular: ColorSpec = DesignColor { it.brandLoyaltyRegular }
        val BrandLoyaltyDark: ColorSpec = DesignColor { it.brandLoyaltyDark }
        val BrandLoyaltyLight: ColorSpec = DesignColor { it.brandLoyaltyLight }

        // Brand Express
        val BrandExpressRegular: ColorSpec = DesignColor { it.brandExpressRegular }
        val BrandExpressDark: ColorSpec = DesignColor { it.brandExpressDark }
        val BrandExpressExtraDark: ColorSpec = DesignColor { it.brandExpressExtraDark }
        /**
         * Express and System Detrimental are the only families here with all four tones: Regular,
         * Dark, ExtraDark and Light.
         */
        val BrandExpressLight: ColorSpec = DesignColor { it.brandExpressLight }
    }
}
