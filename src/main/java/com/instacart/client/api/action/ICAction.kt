package com.instacart.client.api.action

import com.instacart.client.api.analytics.ICTrackable

/**
 * Generic action which allows us to parse the data field separately
 */
data class ICAction(
    override val type: String,
    override val data: Data = ICDefaultActionData()
) : ICBaseAction<ICAction.Data> {

    /**
     * Data-class equality, so any action with an empty type and data equal to a fresh
     * ICDefaultActionData counts as empty, not just the EMPTY instance.
     */
    fun isEmpty() = this == EMPTY
    fun isNotEmpty() = !isEmpty()

    /**
     * Used within [ICActionDeserializer] to acquire the registered [Data] class to deserialize
     */
    interface Data : ICTrackable

    companion object {
        @JvmField
        val EMPTY = create(null)

        @JvmStatic
        fun create(type: String?, data: Data = ICDefaultActionData()) = ICAction(
            type = type.orEmpty(),
            data = data
        )
    }
}
