package com.instacart.client.account.notifications

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.lce.ui.ICLceRenderModelFactory

/**
 * Holds the resource and LCE factories; no generation logic is defined in this class.
 */
class ICAccountNotificationRenderModelGenerator(
    private val resourceLocator: ICResourceLocator,
    private val lceRenderModelFactory: ICLceRenderModelFactory
)
