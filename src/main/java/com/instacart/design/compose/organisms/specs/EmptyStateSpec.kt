/*
 * Describes an empty-state screen through image, title, description and action properties, and
 * supplies a fixed set of illustrations. Each Illustration constant carries a drawable id and
 * draws itself, so a caller can pass the enum value wherever a ContentSlot is expected.
 */
package com.instacart.design.compose.organisms.specs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.RichTextSpec

class EmptyStateSpec {
    val image: ContentSlot get() = throw NullPointerException()

    val title: RichTextSpec get() = throw NullPointerException()

    val description: RichTextSpec get() = throw NullPointerException()

    val action: Action get() = throw NullPointerException()

    class Action

    enum class Illustration(val resourceId: Int) : ContentSlot {
        ConsumerProducts(R.drawable.cp_empty_state_consumer_product),
        Generic(R.drawable.cp_empty_state_generic),
        Grocery(R.drawable.cp_empty_state_grocery),
        Shopper(R.drawable.cp_empty_state_shopper);

        @Composable
        override fun BoxScope.Content() {
            Image(
                painter = painterResource(id = resourceId),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .widthIn(max = 12.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.Inside
            )
        }
    }
}
