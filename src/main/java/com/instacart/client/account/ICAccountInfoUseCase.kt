package com.instacart.client.account

import com.instacart.client.ICAppVersion
import com.instacart.client.persistence.ICConfiguration

/**
 * The app facts the account menu shows under its rows: the version and the install referrer.
 */
class ICAccountInfoUseCase(
    val appVersion: ICAppVersion,
    private val configuration: ICConfiguration,
) {
    /**
     * The referrer the install was attributed to, as ICConfiguration.setInstallReferrer stored it;
     * empty when none was stored.
     */
    val installReferrer: String
        get() = configuration.preferencesWrapper.getString("install referrer", null).orEmpty()
}
