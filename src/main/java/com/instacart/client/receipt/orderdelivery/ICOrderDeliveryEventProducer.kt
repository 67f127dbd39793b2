package com.instacart.client.receipt.orderdelivery

import com.instacart.client.account.notifications.ICAccountNotificationSettingsUseCase
import com.instacart.client.analytics.path.ICTimeToInteractiveFormula
import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.v2.ICUserBundleV2UseCase
import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.datadependencies.ICDataDependenciesUseCase

/**
 * Groups the dependencies for producing order delivery events: notification settings, API server,
 * order repo, user bundle use cases, data dependencies and time-to-interactive metrics. Every one
 * is required at construction.
 */
class ICOrderDeliveryEventProducer(
    val notificationSettingsUseCase: ICAccountNotificationSettingsUseCase,
    val apiServer: ICInstacartApiServer,
    val orderRepo: ICOrderV2Repo,
    val v2BundleUseCase: ICUserBundleV2UseCase,
    val dataDependenciesUseCase: ICDataDependenciesUseCase,
    val userBundleManager: ICUserBundleManager,
    val pathMetricsFormula: ICTimeToInteractiveFormula
)
