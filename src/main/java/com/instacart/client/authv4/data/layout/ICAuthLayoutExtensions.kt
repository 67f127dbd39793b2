/*
 * Helpers over formatted-string piece lists: one picks out the keyed pieces, the other rebuilds a
 * template string.
 */
package com.instacart.client.authv4.data.layout

/**
 * Pieces with a null or blank key are dropped before transform runs, and null results from
 * transform are skipped too.
 */
inline fun <R> List<ICAuthFormattedStringPiece>.mapNotNullKeyPiece(transform: (piece: ICAuthFormattedStringPiece) -> R?): List<R> {
    return this.filter { !it.key.isNullOrBlank() }
        .mapNotNull(transform)
}

// Keyed pieces become "{key}" placeholders, the rest keep their literal value.
fun List<ICAuthFormattedStringPiece>.toTextTemplate(): String {
    var result = ""
    for (piece in this) {
        val key = piece.key?.let { "{$it}" }
        val value = piece.value
        val textValue = key ?: value
        result += textValue
    }
    return result
}
