/*
 * Stateless marker item that the standalone row's inner list shows while loading.
 */
package com.instacart.client.ui.itemcards

object ICItemCardStandaloneLockup
