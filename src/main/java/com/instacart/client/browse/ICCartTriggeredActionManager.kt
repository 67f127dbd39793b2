package com.instacart.client.browse

import com.instacart.client.browse.notification.ICCartEventProducer

/**
 * Encapsulates any logic regarding handling of cart triggered actions
 */
class ICCartTriggeredActionManager(
    @Suppress("UNUSED")
    val cartEventProducer: ICCartEventProducer
)
