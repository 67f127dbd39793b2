package com.instacart.client.winddown

/**
 * Declares no members, so nothing can be called through this type.
 */
interface ICWindDownInputFactory {
}
