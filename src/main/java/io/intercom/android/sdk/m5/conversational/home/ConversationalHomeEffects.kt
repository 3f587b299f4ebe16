/*
 * One-off navigation events from the home: start a new conversation, or open an existing one by
 * id.
 */
package io.intercom.android.sdk.m5.conversational.home

sealed class ConversationalHomeEffects {
    data object NavigateToNewConversation : ConversationalHomeEffects()

    data class NavigateToConversation(val conversationId: String) : ConversationalHomeEffects()
}
