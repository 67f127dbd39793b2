package com.instacart.client.qualityguarantee

import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label

// Wraps a plain string into a sheet label.
internal fun String.toLabel(): Label = Label(Text.value(this))
