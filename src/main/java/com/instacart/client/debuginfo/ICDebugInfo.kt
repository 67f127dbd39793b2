/*
 * A parcelable debug payload: a title and a map of named properties. toString turns it into plain
 * text.
 */
package com.instacart.client.debuginfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class ICDebugInfo(
    val title: String,
    val properties: Map<String, @RawValue Any?>,
) : Parcelable {
    override fun toString(): String {
        return buildString {
            append("title: ${title}\n")
            // For title "X" and properties {a=null}, the result is "title: X\na: -\n".
            properties.forEach { (k, v) ->
                append("$k: ${v ?: "-"}\n")
            }
        }
    }
}
