/*
 * Holds everything the screen shows on each render: list rows, labels, enabled flags, and the
 * callbacks the reset and apply buttons invoke.
 */
package com.instacart.client.sortfilter

data class ICSortFilterRenderModel(
    val rows: List<Any>,
    val titleString: String,
    val resetButtonString: String,
    val applyButtonString: String,
    val isApplyEnabled: Boolean,
    val isResetEnabled: Boolean,
    val onReset: () -> Unit,
    val onApply: () -> Unit
)
