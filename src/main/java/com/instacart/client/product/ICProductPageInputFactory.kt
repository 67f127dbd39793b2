package com.instacart.client.product

/**
 * No members are declared.
 */
interface ICProductPageInputFactory {
}
