/*
 * Mirrors the server's color enum, with each entry holding its exact schema spelling as rawValue.
 * safeValueOf turns a received string back into an entry, and any name the client lacks becomes
 * UNKNOWN__ instead of failing.
 */
package com.instacart.client.promocode.type

import com.apollographql.apollo.api.EnumValue

/**
 * Matching on rawValue is exact and case-sensitive. For example, "brandExpressDark" gives
 * BRANDEXPRESSDARK, while "BrandExpressDark" or an empty string gives UNKNOWN__.
 */
enum class ViewColor(override val rawValue: String) : EnumValue {
    BRANDEXPRESSEXTRADARK("brandExpressExtraDark"),

    BRANDEXPRESSDARK("brandExpressDark"),

    BRANDEXPRESSREGULAR("brandExpressRegular"),

    BRANDEXPRESSLIGHT("brandExpressLight"),

    BRANDPRIMARYREGULAR("brandPrimaryRegular"),

    BRANDPRIMARYDARK("brandPrimaryDark"),

    BRANDPRIMARYEXTRADARK("brandPrimaryExtraDark"),

    BRANDSECONDARYDARK("brandSecondaryDark"),

    BRANDSECONDARYLIGHT("brandSecondaryLight"),

    BRANDSECONDARYREGULAR("brandSecondaryRegular"),

    BRANDHIGHLIGHTREGULAR("brandHighlightRegular"),

    BRANDHIGHLIGHTDARK("brandHighlightDark"),

    BRANDHIGHLIGHTLIGHT("brandHighlightLight"),

    BRANDPROMOTIONALDARK("brandPromotionalDark"),

    BRANDPROMOTIONALLIGHT("brandPromotionalLight"),

    BRANDPROMOTIONALREGULAR("brandPromotionalRegular"),

    BRANDLOYALTYDARK("brandLoyaltyDark"),

    BRANDLOYALTYLIGHT("brandLoyaltyLight"),

    BRANDLOYALTYREGULAR("brandLoyaltyRegular"),

    SYSTEMDETRIMENTALDARK("systemDetrimentalDark"),

    SYSTEMDETRIMENTALEXTRADARK("systemDetrimentalExtraDark"),

    SYSTEMDETRIMENTALLIGHT("systemDetrimentalLight"),

    SYSTEMDETRIMENTALREGULAR("systemDetrimentalRegular"),

    SYSTEMSUCCESSDARK("systemSuccessDark"),

    SYSTEMSUCCESSLIGHT("systemSuccessLight"),

    SYSTEMSUCCESSREGULAR("systemSuccessRegular"),

    /**
     * The grayscale steps go 00, 10, 20, 30, 40, 50, 70, 100. A name such as "systemGrayscale60"
     * therefore resolves to UNKNOWN__.
     */
    SYSTEMGRAYSCALE00("systemGrayscale00"),

    SYSTEMGRAYSCALE10("systemGrayscale10"),

    SYSTEMGRAYSCALE20("systemGrayscale20"),

    SYSTEMGRAYSCALE30("systemGrayscale30"),

    SYSTEMGRAYSCALE40("systemGrayscale40"),

    SYSTEMGRAYSCALE50("systemGrayscale50"),

    SYSTEMGRAYSCALE70("systemGrayscale70"),

    SYSTEMGRAYSCALE100("systemGrayscale100"),

    SYSTEMWHITE("systemWhite"),

    /**
     * A type unknown by the client.
     */
    UNKNOWN__("UNKNOWN__");

    /**
     * safeValueOf scans all 36 entries in declaration order, and each call allocates a fresh array
     * through values(). Passing "UNKNOWN__" matches that entry directly, which gives the same
     * result as the fallback.
     */
    companion object {
        /**
         * The color with this raw value, or UNKNOWN__ for a value the client doesn't know.
         */
        fun safeValueOf(rawValue: String): ViewColor = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
