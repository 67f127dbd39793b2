/*
 * Provides a fixed app-information record built from constants; a shared factory instance sits in
 * InstanceHolder.
 */
package com.instacart.client.core

import com.instacart.client.ICAppInfo
import javax.inject.Provider

class ICConfigurationModule_ProvideAppInfoFactory : Provider<ICAppInfo> {

    /**
     * The string comparisons are constant, so both evaluate to false. Each call builds a new
     * ICAppInfo with identical values.
     */
    override fun get(): ICAppInfo = ICAppInfo(
        "com.instacart.client.starmarket", 68600000, "6.86.0", "6.86.0", "6.86.0",
        "starmarketNoDrawer", true, "starmarket" == "beta",
        "noDrawer" == "drawer", true, false, false, false, false, true, false, false, false,
        false, true, "", "", 10L
    )

    /**
     * Holds one factory instance, which JVM callers can reach as a static field.
     */
    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = ICConfigurationModule_ProvideAppInfoFactory()
        }
    }
}
