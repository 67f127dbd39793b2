/*
 * Response holding the JSON "action" field, which defaults to ICAction.EMPTY.
 */
package com.instacart.client.api.checkout

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction

data class ICCompletePinPadResponse(

        @JsonProperty("action")
        val action: ICAction = ICAction.EMPTY

)
