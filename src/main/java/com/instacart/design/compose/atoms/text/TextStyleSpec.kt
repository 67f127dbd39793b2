package com.instacart.design.compose.atoms.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle
import com.instacart.design.compose.atoms.text.internal.TextStyleSpecCopy

/**
 * Base API for providing a spec that resolves to a text style.
 */
interface TextStyleSpec {
    @Composable
    fun value(): TextStyle

    /**
     * This style with the given fields replaced; fields left at their defaults keep this style's
     * values.
     */
    fun copy(
        color: ColorSpec? = null,
        background: ColorSpec? = null,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        textAlign: TextAlign? = null
    ): TextStyleSpec {
        return TextStyleSpecCopy(
            textStyle = TextStyle(fontSize = fontSize, fontWeight = fontWeight, textAlign = textAlign ?: TextAlign.Unspecified),
            wrappedStyle = this,
            color = color,
            background = background
        )
    }

    /**
     * Each entry reads its style from the current typography when value() runs.
     */
    companion object {
        val Title1: TextStyleSpec = DesignTextStyle { it.title1 }
        val Title2: TextStyleSpec = DesignTextStyle { it.title2 }
        val Subtitle1: TextStyleSpec = DesignTextStyle { it.subtitle1 }
        val Subtitle2: TextStyleSpec = DesignTextStyle { it.subtitle2 }
        val Subtitle3: TextStyleSpec = DesignTextStyle { it.subtitle3 }
        val BodyLarge1: TextStyleSpec = DesignTextStyle { it.bodyLarge1 }
        val BodyLarge2: TextStyleSpec = DesignTextStyle { it.bodyLarge2 }
        val BodyMedium1: TextStyleSpec = DesignTextStyle { it.bodyMedium1 }
        val BodyMedium2: TextStyleSpec = DesignTextStyle { it.bodyMedium2 }
        val BodyMedium3: TextStyleSpec = DesignTextStyle { it.bodyMedium3 }
        val BodySmall1: TextStyleSpec = DesignTextStyle { it.bodySmall1 }
        val BodySmall2: TextStyleSpec = DesignTextStyle { it.bodySmall2 }
        val BodySmall3: TextStyleSpec = DesignTextStyle { it.bodySmall3 }
        val LabelMedium: TextStyleSpec = DesignTextStyle { it.labelMedium }
        val LabelSmall: TextStyleSpec = DesignTextStyle { it.labelSmall }
    }
}
