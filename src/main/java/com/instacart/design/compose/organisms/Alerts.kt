/*
 * Builds design-system alert dialogs on top of Compose's Dialog. AlertBase puts any content inside
 * a Surface with the shared 12dp rounded shape, all within a Dialog. Alert turns an AlertSpec into
 * dialog properties and passes them to AlertBase. Private helpers style the action, title and
 * description parts with the design system's text styles, and read their colors from LocalColors
 * in the current composition.
 */
package com.instacart.design.compose.organisms

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.instacart.design.compose.atoms.BodyLarge1
import com.instacart.design.compose.atoms.BodyLarge2
import com.instacart.design.compose.atoms.BodyMedium2
import com.instacart.design.compose.atoms.Subtitle1
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.foundation.Surface
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.organisms.specs.AlertSpec

/**
 * Kept at file level so every dialog built by AlertBase uses the same 12dp corner radius.
 */
private val DialogShape = RoundedCornerShape(12.dp)

@Composable
fun AlertBase(
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    properties: DialogProperties = DialogProperties(),
) {
    // Compose's Dialog calls onDismissRequest on back press or an outside click only when the
    // matching flag in properties is true.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        Surface(
            modifier = modifier,
            shape = DialogShape,
            content = content
        )
    }
}

@Composable
fun Alert(
    spec: AlertSpec,
    modifier: Modifier = Modifier,
) {
    val shape = DialogShape
    // The alert can only be dismissed by back press or outside click when a dismiss callback exists
    val canDismiss = spec.onDismissRequest != null
    // Keyed on canDismiss, so the properties are rebuilt only when the spec gains or loses a
    // dismiss callback. Example: a null callback makes both flags false.
    val props = remember(canDismiss) {
        DialogProperties(
            dismissOnBackPress = canDismiss,
            dismissOnClickOutside = canDismiss,
        )
    }
    AlertBase(
        onDismissRequest = spec.onDismissRequest ?: {},
        content = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

            }
        },
        modifier = modifier,
        properties = props,
    )
}

@Composable
private fun Action(
    action: AlertSpec.Action,
    primary: Boolean,
    keyline: Dp,
) {
    // Draws a 1dp full-width divider in systemGrayscale20 above the action.
    Box(modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(LocalColors.current.systemGrayscale20))
    val indication = rememberRipple()
    // remember keeps one interaction source across recompositions, so press state is not lost.
    val source = remember { MutableInteractionSource() }
    val baseStyle = if (primary) BodyLarge1 else BodyLarge2
    val color = LocalColors.current.brandPrimaryRegular
    // Setting lineHeight to Unspecified drops the base style's line height, so the text falls back
    // to the font's default spacing.
    val style = baseStyle.copy(color = color, textAlign = TextAlign.Center, lineHeight = TextUnit.Unspecified)
}

@Composable
private fun ColumnScope.Title(
    title: AnnotatedString,
    keyline: Dp,
) {
    // Padded by keyline on the sides and top, which sets the title apart from the dialog edge.
    BasicText(
        text = title,
        modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = keyline)
                .padding(top = keyline),
        style = Subtitle1.copy(
            color = LocalColors.current.systemGrayscale70,
            textAlign = TextAlign.Center,
        ),
    )
}

@Composable
private fun ColumnScope.Description(
    description: AnnotatedString,
    keyline: Dp,
) {
    // Has only horizontal keyline padding, so it sits directly below whatever comes before it in
    // the column.
    BasicText(
        text = description,
        modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = keyline),
        style = BodyMedium2.copy(
            color = LocalColors.current.systemGrayscale70,
            textAlign = TextAlign.Center,
        ),
    )
}
