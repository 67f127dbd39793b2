/*
 * Holds one collaborator's id, display name and avatar URL as plain strings.
 */
package com.instacart.client.groupcart.model

data class ICGroupCartCollaboratorRenderModel(val id: String, val name: String, val avatarUrl: String)
