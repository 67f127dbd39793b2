/*
 * Holds the compose delegate factory for item change rows, while the top-level lambda passes each
 * spec straight to ItemChange.
 */
package com.instacart.client.orderchanges.change

import androidx.compose.runtime.Composable
import com.instacart.client.compose.delegates.ICComposeDelegateFactory

class ICItemChangeDelegate(val composeDelegateFactory: ICComposeDelegateFactory)

// Renders a single item change row.
val itemChangeLambda: @Composable (ICItemChangeSpec) -> Unit = { spec -> ItemChange(spec) }
