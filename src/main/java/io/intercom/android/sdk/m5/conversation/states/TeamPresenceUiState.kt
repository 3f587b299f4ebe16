/*
 * Teammate names and an optional caption shown as team presence.
 */
package io.intercom.android.sdk.m5.conversation.states

data class TeamPresenceUiState(
    val teammates: List<String>,
    val caption: String?
)
