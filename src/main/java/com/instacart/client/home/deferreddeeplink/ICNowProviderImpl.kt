/*
 * Declares no state or members and is constructed with no arguments.
 */
package com.instacart.client.home.deferreddeeplink

class ICNowProviderImpl()
