/*
 * Entry kinds, each paired with a lowercase string key.
 */
package com.instacart.client.promosandcreditshistory.models

enum class TransactionType(val transactionType: String) {
    CREDIT("credit"),
    DEBIT("debit"),
    HEADER("header")
}
