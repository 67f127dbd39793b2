package com.instacart.client.auth

import com.instacart.client.api.dynamicdata.ICDynamicDataSendRequestActionData
import com.instacart.client.containers.ICComputedModule

/**
 * One send-request action of a container module: the module it came from, the action type
 * ("dynamic_data_send_request_user_log_in", "auth_token_single_sign_on", ...) and its data with the
 * form's values filled in.
 */
data class ICDynamicDataRequestDataWithType(
    val module: ICComputedModule<*>,
    val type: String,
    val data: ICDynamicDataSendRequestActionData
)
