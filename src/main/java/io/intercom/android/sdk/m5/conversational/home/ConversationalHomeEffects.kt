package io.intercom.android.sdk.m5.conversational.home

/**
 * One-off navigation that the home screen asks for once the recent conversations are known.
 */
sealed class ConversationalHomeEffects {
    data object NavigateToNewConversation : ConversationalHomeEffects()

    data class NavigateToConversation(val conversationId: String) : ConversationalHomeEffects()
}
