package com.instacart.client.orderstatus.totals

import com.instacart.client.lce.utils.ICRetryableException
import com.pelvora.lce.UCE

/**
 * The totals screen: its rows (title and payment lines, the split tender button), and the
 * callbacks the screen calls on back and on start.
 */
data class ICTotalsRenderModel(
    val rowsLce: UCE<List<Any>, ICRetryableException>,
    val onBack: () -> Unit,
    val onStart: () -> Unit
)
