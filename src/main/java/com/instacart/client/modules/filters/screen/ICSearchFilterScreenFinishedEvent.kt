/*
 * Holds optional filter data and a reset-sort flag, false by default.
 */
package com.instacart.client.modules.filters.screen

import com.instacart.client.modules.filters.ICSearchFilterDataState

class ICSearchFilterScreenFinishedEvent(
    val data: ICSearchFilterDataState?,
    val resetSort: Boolean = false
)
