/*
 * Declares a class with no members or state. The subscribe callback takes it as a constructor
 * argument.
 */
package com.instacart.client.home.carousel

class ICRecyclerViewItemSeenTracker
