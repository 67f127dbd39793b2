package com.instacart.client.referrer

import com.instacart.client.configuration.pbi.ICAppPbiConfigProvider
import javax.inject.Inject

class ICButtonReferrerDelegate @Inject constructor() {

    /**
     * Read once at construction; later config changes are not reflected.
     */
    val isButtonAvailable: Boolean = !ICAppPbiConfigProvider.config.isPbi
}
