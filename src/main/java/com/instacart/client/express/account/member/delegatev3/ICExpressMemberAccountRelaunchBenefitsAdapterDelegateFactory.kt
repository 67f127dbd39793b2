package com.instacart.client.express.account.member.delegatev3

/**
 * Has no members of its own; it serves as the receiver for the relaunch binder extension.
 */
class ICExpressMemberAccountRelaunchBenefitsAdapterDelegateFactory
