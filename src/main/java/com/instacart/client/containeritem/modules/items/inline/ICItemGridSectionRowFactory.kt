/*
 * Names an inline section row factory variant that adds no members.
 */
package com.instacart.client.containeritem.modules.items.inline

interface ICItemGridSectionRowFactory : ICInlineItemSectionFactory
