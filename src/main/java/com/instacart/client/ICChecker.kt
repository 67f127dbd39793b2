/*
 * Holder that exposes the ICAppInfo supplied at construction and defines no behaviour.
 */
package com.instacart.client

class ICChecker(
    val appInfo: ICAppInfo
)
