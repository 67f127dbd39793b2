package com.instacart.design.compose.atoms.text

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.instacart.design.compose.atoms.colors.LocalColors

/**
 * Draws [spec] in [style]. [color] overrides the style's colour; with neither set the text takes
 * the palette's grayscale 70. When the spec has an annotation click handler, a tap on an annotated
 * range calls it with that range.
 */
@Composable
fun Text(
    spec: RichTextSpec,
    modifier: Modifier = Modifier,
    style: TextStyleSpec = TextStyleSpec.BodyMedium2,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    val text = spec.value()
    val resolved = style.value()
    val textColor = when {
        color != Color.Unspecified -> color
        resolved.color != Color.Unspecified -> resolved.color
        else -> LocalColors.current.systemGrayscale70
    }
    val textStyle = resolved.merge(TextStyle(color = textColor, textAlign = textAlign ?: TextAlign.Unspecified))
    val onClick = spec.onAnnotatedStringClick()
    if (onClick == null) {
        BasicText(
            text = text,
            modifier = modifier,
            style = textStyle,
            onTextLayout = onTextLayout,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            inlineContent = spec.inlineContent()
        )
    } else {
        ClickableText(
            text = text,
            modifier = modifier,
            style = textStyle,
            softWrap = softWrap,
            overflow = overflow,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
            onClick = { offset -> text.getStringAnnotations(offset, offset).firstOrNull()?.let(onClick) }
        )
    }
}
