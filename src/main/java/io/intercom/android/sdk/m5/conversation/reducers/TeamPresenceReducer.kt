package io.intercom.android.sdk.m5.conversation.reducers

import io.intercom.android.sdk.m5.conversation.states.TeamPresenceUiState
import io.intercom.android.sdk.models.OpenMessengerResponse

object TeamPresenceReducer {
    /**
     * With no header, as when the messenger could not be opened, no teammates are shown.
     */
    fun getTeamPresenceUiState(
        header: OpenMessengerResponse.Header?,
        caption: String?,
        showTeammates: Boolean
    ) = TeamPresenceUiState(
        teammates = if (showTeammates) header?.teammates.orEmpty() else emptyList(),
        caption = caption
    )
}
