package com.instacart.client.authv4.sms

/**
 * Marker type for binding; the implementation exposes its methods directly.
 */
interface ICGoogleSmsRetrieverUseCase {

}
