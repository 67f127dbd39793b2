/*
 * Wraps a selection callback as a row model for the list adapter.
 */
package com.instacart.client.receipt.rate.tip

import com.instacart.client.core.ICIdentical

data class ICSelectableModel(
    val onSelect: () -> Unit
) : ICIdentical()
