/*
 * Holds the modal that Jackson reads from the "modal" JSON field of an auxiliary modal action.
 */
package com.instacart.client.api.replacement

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICRenderGraphicModalData

data class ICAuxiliaryModalActionData(
    @JsonProperty("modal")
    val modal: ICRenderGraphicModalData.Modal
) {
    companion object {
        /**
         * This fallback is built from the modal's own empty value.
         */
        val EMPTY = ICAuxiliaryModalActionData(modal = ICRenderGraphicModalData.Modal.EMPTY)
    }
}
