/*
 * Lets a type expose the service option dependencies it holds as strings.
 */
package com.instacart.client.api.checkout.v3

interface ICHasServiceOptionDependencies {
    val serviceOptionDependencies: List<String>
}
