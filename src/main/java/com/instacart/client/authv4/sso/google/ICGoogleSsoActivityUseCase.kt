/*
 * Declares a memberless interface that ICGoogleSsoActivityUseCaseImpl implements.
 */
package com.instacart.client.authv4.sso.google

interface ICGoogleSsoActivityUseCase {
}
