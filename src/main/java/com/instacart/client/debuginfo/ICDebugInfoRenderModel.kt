/*
 * The screen state: a title, the row items for the list adapter, and the copy click handler.
 */
package com.instacart.client.debuginfo

data class ICDebugInfoRenderModel(
    val title: String,
    val rows: List<Any>,
    val onCopyToClipboardClick: () -> Unit,
)
