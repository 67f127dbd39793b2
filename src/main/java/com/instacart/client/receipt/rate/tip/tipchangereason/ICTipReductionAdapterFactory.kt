/*
 * Holds an ICGeneralAdapterDelegateFactory. ICTipReductionScreenCreator resolves this type through
 * ICAndroidDi.
 */
package com.instacart.client.receipt.rate.tip.tipchangereason

import com.instacart.client.containers.ui.ICGeneralAdapterDelegateFactory

class ICTipReductionAdapterFactory(
    val generalAdapterDelegateFactory: ICGeneralAdapterDelegateFactory
)
