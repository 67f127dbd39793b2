package com.instacart.client.core.views

/**
 * A render model whose view is tagged with [tag] when one is given.
 */
interface ICHasTag {
    val tag: String?
}
