/*
 * An empty type with no members, optionally carried by HomeHeaderData.
 */
package com.instacart.client.home.devshortcut

class ICHomeDevShortcut
