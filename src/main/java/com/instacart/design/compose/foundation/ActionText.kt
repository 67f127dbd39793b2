/*
 * Renders rich text as a centered, brand-colored label that acts as a button, with a ripple
 * clipped to rounded corners. The order of the modifier chain matters: the outer padding comes
 * before clip and clickable, so the ripple is drawn 4dp inside the outer bounds, and the inner
 * padding fills out the rest of the keyline.
 */
package com.instacart.design.compose.foundation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec

/**
 * Corner shape used to clip the clickable area, so the ripple stays inside rounded bounds.
 */
internal val RippleShape = RoundedCornerShape(12.dp)

@Composable
fun ActionText(
        text: RichTextSpec,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        keyline: Dp = Keyline,
        fillMaxWidth: Boolean = true
) {
    val indication = rememberRipple()
    // Remembered so the same interaction source survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // The total inset equals the keyline. For example, a 16dp keyline gives 4dp outside the ripple
    // and 12dp inside it. A keyline under 4dp clamps the inner padding to 0dp, so the inset stays
    // 4dp.
    Text(
            spec = text,
            textAlign = TextAlign.Center,
            style = TextStyleSpec.BodyLarge1,
            color = LocalColors.current.brandPrimaryRegular,
            modifier = (if (fillMaxWidth) modifier.fillMaxWidth() else modifier)
                    .padding(4.dp)
                    .clip(RippleShape)
                    .clickable(
                            indication = indication,
                            interactionSource = interactionSource,
                            role = Role.Button,
                            onClick = onClick
                    )
                    .padding(all = (keyline - 4.dp).coerceAtLeast(0.dp))

    )
}
