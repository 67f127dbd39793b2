/*
 * Groups nine dependencies into one object with public read-only properties and no logic of its
 * own, so a caller can receive them all through a single constructor.
 */
package com.instacart.client

import com.instacart.client.core.logging.ICLoggingManager
import com.instacart.client.datadog.ICDataDog
import com.instacart.client.forter.ICForterSdkDelegate
import com.instacart.client.notification.ICChannelController
import com.instacart.client.persistence.ICConfiguration
import com.instacart.client.referrer.ICButtonReferrerDelegate
import com.instacart.client.ujet.ICUjetController
import com.instacart.library.network.images.ICImageLoaderFactory

/**
 * Four of these properties are nullable (channelController, ujetController, dataDogController,
 * imageLoaderFactory), so any code reading them must handle null first.
 */
class ICAppLaunchHandler(
    val appInfo: ICAppInfo,
    val buttonReferrerDelegate: ICButtonReferrerDelegate,
    val configuration: ICConfiguration,
    val channelController: ICChannelController?,
    val loggingManager: ICLoggingManager,
    val forterSdkDelegate: ICForterSdkDelegate,
    val ujetController: ICUjetController?,
    val dataDogController: ICDataDog?,
    val imageLoaderFactory: ICImageLoaderFactory?,
)
