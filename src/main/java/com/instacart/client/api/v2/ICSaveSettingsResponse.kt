/*
 * This response type has no fields; only its type carries meaning.
 */
package com.instacart.client.api.v2

class ICSaveSettingsResponse
