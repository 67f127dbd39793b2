/*
 * Holds the delegate factories that the login list's row types are rendered with, with no logic of
 * its own; both the feature factory's Dependencies and its Component expose it.
 */
package com.instacart.client.authv4.login

import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowDelegateFactory
import com.instacart.client.authv4.ui.delegates.servicemessage.ICAuthServiceMessageDelegateFactoryImpl
import com.instacart.client.authv4.ui.delegates.wordedseparator.ICAuthWordedSeparatorDelegateFactory
import com.instacart.client.ui.delegates.ICExternalButtonDelegateFactory
import com.instacart.client.ui.delegates.ICLoadingDelegateFactory

/**
 * Every factory is a constructor property, so the object graph decides which instances are used.
 */
class ICAuthLoginAdapterFactory(
    val wordedSeparatorFactory: ICAuthWordedSeparatorDelegateFactory,
    val authActionableRowDelegateFactory: ICAuthActionableRowDelegateFactory,
    val externalButtonFactory: ICExternalButtonDelegateFactory,
    val serviceMessageFactory: ICAuthServiceMessageDelegateFactoryImpl,
    val loadingDelegateFactory: ICLoadingDelegateFactory
)
