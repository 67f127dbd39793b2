package com.instacart.client.delegates

/**
 * Only passed on to the bind step, which does not read it.
 */
class ICExpressToolkitPlanCardDelegateFactory
