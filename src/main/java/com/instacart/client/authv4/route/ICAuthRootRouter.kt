/*
 * Declares an empty router type with no members, state or behavior.
 */
package com.instacart.client.authv4.route

class ICAuthRootRouter
