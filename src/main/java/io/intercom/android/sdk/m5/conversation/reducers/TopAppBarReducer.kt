package io.intercom.android.sdk.m5.conversation.reducers

import io.intercom.android.sdk.identity.AppConfig
import io.intercom.android.sdk.m5.conversation.states.TopAppBarUiState
import io.intercom.android.sdk.models.OpenMessengerResponse

/**
 * The title is the conversation's when there is one, else the team header's, else the app's name.
 */
fun reduceTopAppBarUiState(
    showBackButton: Boolean,
    showMenu: Boolean,
    conversationTitle: String?,
    header: OpenMessengerResponse.Header?,
    showTeammates: Boolean,
    config: AppConfig,
    unreadConversationCount: Int
) = TopAppBarUiState(
    title = conversationTitle ?: header?.title ?: config.name,
    teammates = if (showTeammates) header?.teammates.orEmpty() else emptyList(),
    showBackButton = showBackButton,
    showMenu = showMenu,
    unreadConversationCount = unreadConversationCount
)
