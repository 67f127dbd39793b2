package com.instacart.client.recipes.recipedetails.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec

/**
 * The recipe's creator (image and name) at the bottom of the header, followed by the header's
 * actions. Without a creator only the actions show.
 */
@Composable
internal fun ICHeaderPublisherRow(spec: ICHeaderPublisherRowSpec, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val creator = spec.creator
        creator?.image?.let { image ->
            val transformations = listOf(ICPublisherImageTransformation)
            val slot = image.fold(
                { model -> spec.imageFactory.image(model = model, transformations = transformations) },
                { url -> spec.imageFactory.image(url = url, transformations = transformations) }
            )
            ContentBox(contentSlot = slot, modifier = Modifier.size(PublisherImageSize))
            Spacer(Modifier.width(8.dp))
        }
        Box(modifier = Modifier.weight(1f)) {
            creator?.name?.let { name ->
                Text(
                    spec = name.toTextSpec(),
                    style = TextStyleSpec.BodyMedium2,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        spec.actions.forEach { action ->
            val description = action.type.contentDescription.stringValue()
            val clickModifier = when (val type = action.type) {
                is ICActionType.Clickable -> Modifier.clickable(onClick = type.onClick)
                is ICActionType.Togglable -> Modifier.toggleable(value = type.isToggled, onValueChange = type.onToggle)
            }
            Box(
                modifier = Modifier
                    .size(ActionTouchSize)
                    .then(clickModifier)
                    .semantics { contentDescription = description },
                contentAlignment = Alignment.Center
            ) {
                with(action) { Content() }
            }
        }
    }
}

private val PublisherImageSize = 32.dp
private val ActionTouchSize = 48.dp
