/*
 * Declares no members, so the feature factory casts it before creating input.
 */
package com.instacart.client.ordersuccess

interface ICOrderSuccessInputFactory
