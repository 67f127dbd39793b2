/*
 * Holds a single auto-advance config with a 4000 ms delay, created lazily on first access and
 * reused afterwards.
 */
package com.instacart.client.announcementbanner.homehero

import com.instacart.design.organisms.visualheader.AutoAdvanceConfig

class ICAutoAdvanceConfigProviderImpl : ICAutoAdvanceConfigProvider {
    val autoAdvanceConfig: AutoAdvanceConfig by lazy {
        AutoAdvanceConfig(
            delayMs = 4000L
        )
    }
}
