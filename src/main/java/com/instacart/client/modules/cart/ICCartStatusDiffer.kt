/*
 * Treats any two cart statuses as the same item and tags every change with one fixed payload
 * string.
 */
package com.instacart.client.modules.cart

import com.instacart.client.api.cart.ICCartStatus
import com.instacart.client.core.recycler.diff.ICDiffer

class ICCartStatusDiffer : ICDiffer<ICCartStatus> {
    override fun areItemsTheSame(old: ICCartStatus, new: ICCartStatus): Boolean = true

    override fun getChangePayload(old: ICCartStatus, new: ICCartStatus): Any = "progress change"
}
