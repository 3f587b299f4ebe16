// Stands in for the messenger's API server, in memory. Opening the messenger fails without a team.
package stubs

import io.intercom.android.sdk.api.MessengerApi
import io.intercom.android.sdk.helpcenter.utils.networking.NetworkResponse
import io.intercom.android.sdk.m5.home.data.HomeCards
import io.intercom.android.sdk.m5.home.data.HomeV2Response
import io.intercom.android.sdk.models.Conversation
import io.intercom.android.sdk.models.OpenMessengerResponse

/**
 * openMessenger gives ClientError without a team, and getHomeCards returns the given failure, else
 * one recent-conversations card.
 */
class InMemoryMessengerApi(
    private val team: OpenMessengerResponse.Header?,
    private val conversationIds: List<String>,
    private val homeCardsFailure: NetworkResponse<Nothing>? = null
) : MessengerApi {
    override suspend fun openMessenger() =
        team?.let { NetworkResponse.Success(OpenMessengerResponse(OpenMessengerResponse.NewConversationData(it))) }
            ?: NetworkResponse.ClientError

    override suspend fun getHomeCards() = homeCardsFailure ?: NetworkResponse.Success(
        HomeV2Response(listOf(HomeCards.HomeRecentConversationData("Recent conversations", conversationIds.map(Conversation::Builder))))
    )
}
