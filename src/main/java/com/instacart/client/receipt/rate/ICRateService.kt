/*
 * Empty class with no members and no constructor parameters.
 */
package com.instacart.client.receipt.rate

class ICRateService
