/*
 * Builds the team presence state: teammates come from the header only when showTeammates is set, a
 * missing header gives an empty list, and caption passes through.
 */
package io.intercom.android.sdk.m5.conversation.reducers

import io.intercom.android.sdk.m5.conversation.states.TeamPresenceUiState
import io.intercom.android.sdk.models.OpenMessengerResponse

object TeamPresenceReducer {
    fun getTeamPresenceUiState(header: OpenMessengerResponse.Header?, caption: String?, showTeammates: Boolean) =
        TeamPresenceUiState(if (showTeammates) header?.teammates.orEmpty() else emptyList(), caption)
}
