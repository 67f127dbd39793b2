/*
 * Marker interface with no members; the Facebook prompt lives on its implementation.
 */
package com.instacart.client.authv4.sso.facebook

interface ICFacebookSsoActivityUseCase
