package com.instacart.client.express.account.partnerships.delegates

/**
 * Holds no state or members; it is passed through the inflater into the binder, which keeps it but
 * never calls anything on it.
 */
class ICExpressPartnershipBenefitsSectionDelegateFactory
