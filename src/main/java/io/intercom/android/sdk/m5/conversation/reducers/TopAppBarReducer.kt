/*
 * Builds the top bar state, taking teammates from the header only when showTeammates is set, in
 * the same way as TeamPresenceReducer.
 */
package io.intercom.android.sdk.m5.conversation.reducers

import io.intercom.android.sdk.identity.AppConfig
import io.intercom.android.sdk.m5.conversation.states.TopAppBarUiState
import io.intercom.android.sdk.models.OpenMessengerResponse

/**
 * The title is the first non-null of conversationTitle, the header title and config.name, so when
 * both of the first two are null the app name is shown.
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
    conversationTitle ?: header?.title ?: config.name,
    if (showTeammates) header?.teammates.orEmpty() else emptyList(),
    showBackButton,
    showMenu,
    unreadConversationCount
)
