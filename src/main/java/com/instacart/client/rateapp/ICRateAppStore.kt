/*
 * Holds the time, in epoch milliseconds, at which the rate-app prompt was last answered.
 */
package com.instacart.client.rateapp

interface ICRateAppStore {
    var rateAppTimestamp : Long
}
