package com.instacart.client.main.integrations

import com.instacart.client.browse.containers.ICBrowseContainerFormulaFactory
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter

/**
 * Holds the browse container formula factory together with the relay and router that its
 * containers are wired to.
 */
class ICBrowseTabContainerFactory(
    private val factory: ICBrowseContainerFormulaFactory,
    private val effectRelay: ICMainEffectRelay,
    private val router: ICMainRouter
)
