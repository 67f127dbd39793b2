package com.instacart.design.compose.atoms.colors

import androidx.compose.ui.graphics.Color

// The light palette, the defaults of [Colors]. Each value is a 32-bit ARGB literal, alpha first.

val SystemGrayscale70 = Color(0xFF343538)
val SystemGrayscale50 = Color(0xFF72767E)
val SystemGrayscale30 = Color(0xFFC7C8CD)
val SystemGrayscale20 = Color(0xFFE8E9EB)
val SystemGrayscale10 = Color(0xFFF6F7F8)
val SystemGrayscale00 = Color(0xFFFFFFFF)

val SystemSuccessRegular = Color(0xFF0AAD0A)
val SystemSuccessDark = Color(0xFF098A09)
val SystemSuccessLight = Color(0x1F0AAD0A)

val SystemDetrimentalRegular = Color(0xFFDE3534)
val SystemDetrimentalDark = Color(0xFFC12D2C)
val SystemDetrimentalExtraDark = Color(0xFF9E2524)
val SystemDetrimentalLight = Color(0x1FDE3534)

val BrandPrimaryRegular = Color(0xFF0AAD0A)
val BrandPrimaryDark = Color(0xFF098A09)
val BrandPrimaryExtraDark = Color(0xFF066806)

val BrandSecondaryRegular = Color(0xFF343538)
val BrandSecondaryDark = Color(0xFF242529)
val BrandSecondaryLight = Color(0xFFF6F7F8)

val BrandHighlightRegular = Color(0xFF2987E5)
val BrandHighlightDark = Color(0xFF1A5FA8)
val BrandHighlightLight = Color(0x292987E5)

val BrandPromotionalRegular = Color(0xFFE0267F)
val BrandPromotionalDark = Color(0xFFB01A62)
val BrandPromotionalLight = Color(0x29FF3699)

val BrandLoyaltyRegular = Color(0xFFFFA752)
val BrandLoyaltyDark = Color(0xFF9C5A12)
val BrandLoyaltyLight = Color(0x29FFA752)

val BrandExpressRegular = Color(0xFFFFBE1D)
val BrandExpressDark = Color(0xFFB07A00)
val BrandExpressExtraDark = Color(0xFF6E4B00)
val BrandExpressLight = Color(0x29FFBE1D)
