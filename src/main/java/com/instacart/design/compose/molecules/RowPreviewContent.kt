/*
 * Renders the given row spec with DsRow for previews.
 */
package com.instacart.design.compose.molecules

import androidx.compose.runtime.Composable

import com.instacart.design.compose.molecules.specs.row.DsRowSpec

@Composable
internal fun RowPreview(row: DsRowSpec) {
    DsRow(row)
}
