package com.instacart.client.authv4.getstarted.delegates

/**
 * Empty class with no members or behaviour of its own.
 */
class ICNonInteractiveInputDelegateFactory
