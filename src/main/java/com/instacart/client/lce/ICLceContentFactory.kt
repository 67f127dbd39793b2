package com.instacart.client.lce

import com.pelvora.lce.Type

/**
 * Creates a [Type.Content] holding [value]; [content] is only checked for null.
 */
object ICLceContentFactory {

    @JvmStatic
    fun <I: Any, O: Any> create(content: Type.Content<I>, value: O): Type.Content<O> {
        // The result holds only value; nothing from content is carried over.
        return Type.Content(value)
    }
}
