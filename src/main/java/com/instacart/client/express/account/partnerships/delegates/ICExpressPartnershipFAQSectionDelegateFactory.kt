package com.instacart.client.express.account.partnerships.delegates

/**
 * Carries no members; it is passed through the view instance factory into the binder, which stores
 * it without reading it.
 */
class ICExpressPartnershipFAQSectionDelegateFactory
