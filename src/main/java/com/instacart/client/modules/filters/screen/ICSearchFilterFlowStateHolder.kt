/*
 * Wraps a possibly null flow state in a non-null value.
 */
package com.instacart.client.modules.filters.screen

import com.instacart.client.modules.filters.screen.state.ICSearchFilterFlowState

internal data class ICSearchFilterFlowStateHolder(val state: ICSearchFilterFlowState?)
