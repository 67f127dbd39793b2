/*
 * Header row text plus an untyped key that the differ compares for identity.
 */
package com.instacart.client.orderchanges.itemlist

import com.instacart.design.compose.atoms.text.TextSpec

data class ICItemHeaderSpec constructor(
    val text: TextSpec,
    val key: Any
)
