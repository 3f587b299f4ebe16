/*
 * Holds the recent-conversations card's title and its built conversations for display.
 */
package io.intercom.android.sdk.m5.conversational.home

import io.intercom.android.sdk.models.Conversation

data class RecentConversationsState(
    val title: String,
    val conversations: List<Conversation>
)
