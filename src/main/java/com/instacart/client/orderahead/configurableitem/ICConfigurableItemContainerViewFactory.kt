/*
 * Bundles a container grid view factory with a disclaimer delegate factory so both pass as one
 * dependency.
 */
package com.instacart.client.orderahead.configurableitem

import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.ui.disclaimer.ICDisclaimerDelegateFactory

class ICConfigurableItemContainerViewFactory(
    val gridViewFactory: ICContainerGridViewFactory,
    val disclaimerDelegateFactory: ICDisclaimerDelegateFactory
)
