/*
 * Marker type narrowing ICItemsListSectionProviderDecorator; it adds no members.
 */
package com.instacart.client.containeritem.modules.items

interface ICCondensedItemListSectionDecorator : ICItemsListSectionProviderDecorator
