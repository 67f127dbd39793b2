/*
 * Draws a warning string as centred LabelSmall text in the theme's systemGrayscale70 colour. The
 * text sits in a box 140dp wide, and longer text wraps inside it.
 */
package com.instacart.design.compose.organisms.stepper

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.LabelSmall
import com.instacart.design.compose.atoms.colors.LocalColors

@Composable
fun WarningLabel(label: String) {
    val style = LabelSmall.copy(
        color = LocalColors.current.systemGrayscale70,
        textAlign = TextAlign.Center,
    )
    // width() pins the width to 140dp, so the fillMaxWidth after it cannot widen the text. The
    // 12dp side padding comes before width(), so the whole label takes up 164dp across.
    val maxWidth = 140.dp

    BasicText(
        text = label,
        modifier = Modifier
            .padding(top = 2.dp, bottom = 6.dp)
            .padding(horizontal = 12.dp)
            .width(maxWidth)
            .fillMaxWidth(),
        style = style,
    )
}
