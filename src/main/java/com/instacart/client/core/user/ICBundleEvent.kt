/*
 * Pairs optional meta with a UCT-wrapped bundle and an expiry 3,600,000 ms (60 minutes) after
 * creation, measured on the elapsedRealtime boot clock.
 */
package com.instacart.client.core.user

import android.os.SystemClock
import com.instacart.client.api.meta.ICV3Meta
import com.instacart.client.api.user.ICV3Bundle
import com.pelvora.lce.UCT
import java.util.concurrent.TimeUnit

data class ICBundleEvent(
    val meta: ICV3Meta?,
    val bundle: UCT<ICV3Bundle>,
    val expirationTimeInMillis: Long = SystemClock.elapsedRealtime() + TimeUnit.MILLISECONDS.convert(60, TimeUnit.MINUTES)
)
