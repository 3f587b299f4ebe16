// Stands in for the messenger's API server, which can't be had here: it answers in memory from the
// team (the header) and the recent conversations that it is given.
package stubs

import io.intercom.android.sdk.api.MessengerApi
import io.intercom.android.sdk.helpcenter.utils.networking.NetworkResponse
import io.intercom.android.sdk.m5.home.data.HomeCards
import io.intercom.android.sdk.m5.home.data.HomeV2Response
import io.intercom.android.sdk.models.Conversation
import io.intercom.android.sdk.models.OpenMessengerResponse

/**
 * With no team the open-messenger request fails; with a homeCardsFailure the home cards request
 * answers that failure.
 */
class InMemoryMessengerApi(
    private val team: OpenMessengerResponse.Header?,
    private val conversationIds: List<String>,
    private val homeCardsFailure: NetworkResponse<Nothing>? = null
) : MessengerApi {
    override suspend fun openMessenger(): NetworkResponse<OpenMessengerResponse> =
        team?.let { NetworkResponse.Success(OpenMessengerResponse(OpenMessengerResponse.NewConversationData(it))) }
            ?: NetworkResponse.ClientError

    override suspend fun getHomeCards(): NetworkResponse<HomeV2Response> = homeCardsFailure
        ?: NetworkResponse.Success(
            HomeV2Response(
                listOf(HomeCards.HomeRecentConversationData("Recent conversations", conversationIds.map { Conversation.Builder(it) }))
            )
        )
}
