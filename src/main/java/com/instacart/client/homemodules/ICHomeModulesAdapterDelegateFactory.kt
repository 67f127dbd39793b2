/*
 * Declares an empty marker interface for the home-modules adapter delegate factory.
 */
package com.instacart.client.homemodules

interface ICHomeModulesAdapterDelegateFactory
