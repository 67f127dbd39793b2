/*
 * Carries what the screen renders plus back handling and close tracking, delegating BackCallback
 * to the supplied callback so the model itself answers back presses.
 */
package com.instacart.client.alternateretailer

import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.core.nav.ICHasCloseAnalytics
import com.instacart.formula.android.BackCallback
import com.pelvora.lce.UCT

data class ICAlternateRetailerRenderModel(
    val contentLce: UCT<*>,
    val containerRenderModel: ICContainerGridRenderModel?,
    val backCallback: BackCallback,
    override val trackCloseEvent: () -> Unit
) : ICHasCloseAnalytics, BackCallback by backCallback
