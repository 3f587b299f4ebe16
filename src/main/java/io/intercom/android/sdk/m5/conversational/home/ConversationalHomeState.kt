/*
 * Models the conversational home screen as loading, failed, or showing content built from the
 * loaded data.
 */
package io.intercom.android.sdk.m5.conversational.home

import io.intercom.android.sdk.m5.conversation.states.TeamPresenceUiState
import io.intercom.android.sdk.m5.conversation.states.TopAppBarUiState

sealed class ConversationalHomeState {
    object Loading : ConversationalHomeState()

    object Error : ConversationalHomeState()

    /**
     * The only state that carries data; the view model sets it right after a successful home-cards
     * response.
     */
    data class Content(
        val topAppBarUiState: TopAppBarUiState,
        val teamPresenceUiState: TeamPresenceUiState,
        val recentConversationCardState: RecentConversationsState
    ) : ConversationalHomeState()
}
