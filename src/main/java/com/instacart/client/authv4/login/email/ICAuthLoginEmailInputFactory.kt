/*
 * Declares an empty interface with no members.
 */
package com.instacart.client.authv4.login.email

interface ICAuthLoginEmailInputFactory
