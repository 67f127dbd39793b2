/*
 * Declares an empty interface for product attribute row factories.
 */
package com.instacart.client.modules.items.details

interface ICProductAttributeRowFactory
