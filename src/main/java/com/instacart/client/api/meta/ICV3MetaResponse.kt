/*
 * Lets callers read the shared metadata from any response type.
 */
package com.instacart.client.api.meta

interface ICV3MetaResponse {
    val meta: ICV3Meta?
}
