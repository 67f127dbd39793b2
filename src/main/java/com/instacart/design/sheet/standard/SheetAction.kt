/*
 * Pairs a sheet button label with the callback run when it is selected.
 */
package com.instacart.design.sheet.standard

import com.instacart.design.sheet.Label

public data class SheetAction(
    public val label: Label,
    public val onSelected: () -> Unit
)
