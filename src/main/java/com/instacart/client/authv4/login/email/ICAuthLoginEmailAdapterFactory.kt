/*
 * Bundles four UI delegate factories into one injectable object; it holds them as public
 * properties and has no behavior of its own.
 */
package com.instacart.client.authv4.login.email

import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowDelegateFactory
import com.instacart.client.authv4.ui.delegates.servicemessage.ICAuthServiceMessageDelegateFactoryImpl
import com.instacart.client.authv4.ui.delegates.wordedseparator.ICAuthWordedSeparatorDelegateFactory
import com.instacart.client.ui.delegates.ICExternalButtonDelegateFactory

/**
 * ICAuthLoginEmailFeatureFactory exposes an instance of this through both its Dependencies and
 * Component interfaces.
 */
class ICAuthLoginEmailAdapterFactory(
        val wordedSeparatorFactory: ICAuthWordedSeparatorDelegateFactory,
        val authActionableRowDelegateFactory: ICAuthActionableRowDelegateFactory,
        val externalButtonFactory: ICExternalButtonDelegateFactory,
        val serviceMessageFactory: ICAuthServiceMessageDelegateFactoryImpl
)
