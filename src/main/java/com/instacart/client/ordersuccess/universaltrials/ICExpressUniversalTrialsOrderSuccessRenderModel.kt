/*
 * Holds one trial row's state: the module data, the callbacks bound by the provider, and the
 * subscribed and loading flags, which StartTrialResponseReducer rewrites through copy.
 */
package com.instacart.client.ordersuccess.universaltrials

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsOrderSuccessModuleData
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable

data class ICExpressUniversalTrialsOrderSuccessRenderModel(
    override val id: String,
    val data: ICExpressUniversalTrialsOrderSuccessModuleData,
    val onTrackViewEvent: () -> Unit,
    val onTrackCustomEvent: (String) -> Unit,
    val onAction: (ICAction) -> Unit,
    val hasSubscribed: Boolean,
    val isLoading: Boolean
) : ICIdentifiable, ICUsesCustomPayload
