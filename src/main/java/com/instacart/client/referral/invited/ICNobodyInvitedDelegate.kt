/*
 * Shows a fixed empty-state row for the Nobody marker only, matched by reference identity,
 * inflating a static layout that needs no binding.
 */
package com.instacart.client.referral.invited

import android.view.ViewGroup
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R

/**
 * A unique sentinel, so no other object, however built, passes the identity check.
 */
internal val Nobody = Any()

internal class ICNobodyInvitedDelegate : ICAdapterDelegate<ICNobodyInvitedViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item === Nobody
    }

    override fun onCreate(parent: ViewGroup): ICNobodyInvitedViewHolder {
        return ICNobodyInvitedViewHolder(parent.inflate(R.layout.ic__referral_row_nobody_invited))
    }

    override fun onBind(holder: ICNobodyInvitedViewHolder, model: Any, position: Int) {

    }
}
