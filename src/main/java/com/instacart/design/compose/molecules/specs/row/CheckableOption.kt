/*
 * Row options with a checked flag and a nullable change callback implement this.
 */
package com.instacart.design.compose.molecules.specs.row

interface CheckableOption {
    val isChecked: Boolean
    val onChecked: ((Boolean) -> Unit)?
}
