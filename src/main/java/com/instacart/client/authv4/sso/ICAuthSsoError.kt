/*
 * Unchecked exception whose message comes from the constructor and overrides Throwable.message.
 */
package com.instacart.client.authv4.sso

class ICAuthSsoError(override val message: String) : RuntimeException()
