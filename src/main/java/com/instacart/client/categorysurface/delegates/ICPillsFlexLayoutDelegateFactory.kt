package com.instacart.client.categorysurface.delegates

/**
 * Empty marker class with no members, so it holds no state and exposes no behaviour.
 */
class ICPillsFlexLayoutDelegateFactory
