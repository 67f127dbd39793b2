/*
 * Supplies text from an Android string resource id, looked up through stringResource each time
 * stringValue runs in composition.
 */
package com.instacart.design.compose.atoms.text.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.instacart.design.compose.atoms.text.TextSpec

internal data class ResourceText(val resource: Int) : TextSpec {
    @Composable
    override fun stringValue(): String {
        return stringResource(id = resource)
    }
}
