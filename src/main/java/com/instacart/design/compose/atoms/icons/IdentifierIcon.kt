/*
 * Draws an identifier icon by mapping its constant to a drawable resource. Both overloads pick a
 * drawable through an exhaustive when, load it with painterResource and show it in an Image,
 * passing the optional description as a resolved string; they differ only in the resource set.
 */
package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.text.TextSpec

@Composable
fun IdentifierIcon(
    id: IdentifierIcons,
    contentDescription: TextSpec? = null,
    modifier: Modifier = Modifier
) {
    // Every constant has a branch and there is no else, so a new enum constant without a drawable
    // here fails to compile.
    val painter = painterResource(
        id = when (id) {
            IdentifierIcons.A -> R.drawable.cp_id_a
            IdentifierIcons.B -> R.drawable.cp_id_b
            IdentifierIcons.C -> R.drawable.cp_id_c
            IdentifierIcons.D -> R.drawable.cp_id_d
            IdentifierIcons.E -> R.drawable.cp_id_e
            IdentifierIcons.F -> R.drawable.cp_id_f
            IdentifierIcons.G -> R.drawable.cp_id_g
            IdentifierIcons.H -> R.drawable.cp_id_h
            IdentifierIcons.J -> R.drawable.cp_id_j
            IdentifierIcons.K -> R.drawable.cp_id_k
        }
    )

    // Fit scales the drawable to the bounds while keeping its aspect ratio; with a null
    // description the image gets no accessibility label.
    Image(
        painter = painter,
        contentDescription = contentDescription?.stringValue(),
        modifier = modifier,
        contentScale = ContentScale.Fit
    )
}

/**
 * Overload resolution picks this version when the argument's static type is IdentifierIcons.Large,
 * which gives the large drawable set.
 */
@Composable
fun IdentifierIcon(
    id: IdentifierIcons.Large,
    contentDescription: TextSpec? = null,
    modifier: Modifier = Modifier
) {
    val painter = painterResource(
        id = when (id) {
            IdentifierIcons.Large.A -> R.drawable.cp_id_large_a
            IdentifierIcons.Large.B -> R.drawable.cp_id_large_b
            IdentifierIcons.Large.C -> R.drawable.cp_id_large_c
            IdentifierIcons.Large.D -> R.drawable.cp_id_large_d
            IdentifierIcons.Large.E -> R.drawable.cp_id_large_e
            IdentifierIcons.Large.F -> R.drawable.cp_id_large_f
            IdentifierIcons.Large.G -> R.drawable.cp_id_large_g
            IdentifierIcons.Large.H -> R.drawable.cp_id_large_h
            IdentifierIcons.Large.J -> R.drawable.cp_id_large_j
            IdentifierIcons.Large.K -> R.drawable.cp_id_large_k
        }
    )

    Image(
        painter = painter,
        contentDescription = contentDescription?.stringValue(),
        modifier = modifier,
        contentScale = ContentScale.Fit
    )
}
