/*
 * Exposes a nullable SSO type string; ICButton counts any non-null value as SSO.
 */
package com.instacart.client.api.primitive

interface HasSsoType {
    val ssoType: String?
}
