/*
 * Everything the conversation top bar renders, with the title already resolved to non-null.
 */
package io.intercom.android.sdk.m5.conversation.states

data class TopAppBarUiState(
    val title: String,
    val teammates: List<String>,
    val showBackButton: Boolean,
    val showMenu: Boolean,
    val unreadConversationCount: Int
)
