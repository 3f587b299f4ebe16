/*
 * Home screen payload: a list of cards, where the recent-conversations card pairs a title with
 * unbuilt Conversation builders.
 */
package io.intercom.android.sdk.m5.home.data

import io.intercom.android.sdk.models.Conversation

data class HomeV2Response(val cards: List<HomeCards>)

sealed class HomeCards {
    data class HomeRecentConversationData(val cardTitle: String, val conversations: List<Conversation.Builder>) : HomeCards()
}
