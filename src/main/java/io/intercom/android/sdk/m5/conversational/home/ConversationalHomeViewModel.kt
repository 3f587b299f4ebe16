/*
 * Loads the messenger-open response and then the home cards off the main thread when the view
 * model is created, and publishes the outcome on stateFlow, which starts at Loading. A failed
 * home-cards response yields Error. A successful one yields Content, which combines a top bar and
 * team presence derived from the messenger header with the recent-conversations card. Depending on
 * how many recent conversations exist, a navigation effect may be emitted on effect before Content
 * is set. Instances are obtained through create, which goes through the companion factory.
 */
package io.intercom.android.sdk.m5.conversational.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import io.intercom.android.sdk.Injector
import io.intercom.android.sdk.helpcenter.utils.networking.NetworkResponse
import io.intercom.android.sdk.identity.AppConfig
import io.intercom.android.sdk.m5.conversation.reducers.TeamPresenceReducer
import io.intercom.android.sdk.m5.conversation.reducers.reduceTopAppBarUiState
import io.intercom.android.sdk.m5.data.CommonRepository
import io.intercom.android.sdk.m5.home.data.HomeCards
import io.intercom.android.sdk.m5.home.data.HomeRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * Dispatcher and config have defaults, so the factory supplies only the two repositories; callers
 * may pass another dispatcher to run the loading work elsewhere.
 */
class ConversationalHomeViewModel(
    private val homeRepository: HomeRepository,
    internal val commonRepository: CommonRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val config: AppConfig = Injector.get().appConfigProvider.get()
) : ViewModel() {

    /**
     * Starts at Loading and is written once per load, either to Error or to Content; only
     * fetchHomeData changes it.
     */
    private val _stateFlow: MutableStateFlow<ConversationalHomeState> =
        MutableStateFlow(ConversationalHomeState.Loading)

    val stateFlow: StateFlow<ConversationalHomeState> = _stateFlow

    /**
     * Has no replay or buffer, so emit suspends until the eager shareIn collector below takes each
     * effect.
     */
    private val _effect: MutableSharedFlow<ConversationalHomeEffects> = MutableSharedFlow()

    /**
     * Shared eagerly in viewModelScope with shareIn's default of no replay, so a collector that
     * subscribes after an effect was emitted does not receive it.
     */
    val effect: SharedFlow<ConversationalHomeEffects> = _effect.shareIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly
    )

    /**
     * Loading begins as soon as the view model is constructed; there is no public call to reload.
     */
    init {
        viewModelScope.launch {
            fetchHomeData()
        }
    }

    /**
     * Runs on dispatcher, which is IO by default. Any failure of the home-cards request sets
     * Error, while a null messenger response only leaves the header null.
     */
    private fun fetchHomeData() {
        viewModelScope.launch(dispatcher) {
            val openMessengerResponseData = async {
                commonRepository.openMessenger()
            }

            // The messenger response is awaited before the home-cards request is made, so the two
            // calls run one after the other.
            val openMessengerResponse = openMessengerResponseData.await()
            val homeCardsResponse = homeRepository.getHomeCards()
            when (homeCardsResponse) {
                is NetworkResponse.ClientError,
                is NetworkResponse.ServerError,
                is NetworkResponse.NetworkError,
                -> _stateFlow.value = ConversationalHomeState.Error
                is NetworkResponse.Success -> {
                    // Expects a recent-conversations card among the cards. Otherwise first() throws.
                    val data = homeCardsResponse.body
                        .cards
                        .first { it is HomeCards.HomeRecentConversationData } as HomeCards.HomeRecentConversationData

                    // Every conversation is passed through build(), so the card state holds
                    // Conversation models rather than the raw card entries.
                    val recentConversationsState = RecentConversationsState(
                        data.cardTitle,
                        data.conversations.map { it.build() }
                    )
                    // With no conversations start a new one; with exactly one, open it directly
                    when (data.conversations.size) {
                        0 -> _effect.emit(ConversationalHomeEffects.NavigateToNewConversation)
                        // The id comes from building the first entry again, using the same
                        // conversion as the card state above.
                        1 -> _effect.emit(ConversationalHomeEffects.NavigateToConversation(data.conversations.first().build().id))
                        else -> {}
                    }

                    // Null when openMessenger returns null or has no new-conversation data; both
                    // reducers below accept this nullable header.
                    val header = openMessengerResponse?.newConversationData?.header

                    // Only header and config come from loaded data; the remaining arguments are
                    // fixed here.
                    val topAppBarUiState = reduceTopAppBarUiState(
                        true,
                        false,
                        null,
                        header,
                        true,
                        config,
                        0
                    )
                    val teamPresenceUiState = TeamPresenceReducer.getTeamPresenceUiState(
                        header,
                        null,
                        true
                    )
                    // Set after any navigation effect above has been emitted, so Content is the
                    // last thing published.
                    _stateFlow.value = ConversationalHomeState.Content(
                        topAppBarUiState,
                        teamPresenceUiState,
                        recentConversationsState
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Builds the view model with new repository instances and the default dispatcher and
         * config, whatever modelClass is requested.
         */
        private fun factory() = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ConversationalHomeViewModel(
                    homeRepository = HomeRepository(),
                    commonRepository = CommonRepository(Injector.get().messengerApi, Injector.get().dataLayer)
                ) as T
            }
        }

        /**
         * Returns the instance stored in the owner's ViewModelStore and uses factory only on the
         * first request, so repeated calls with the same owner share one load.
         */
        fun create(owner: ViewModelStoreOwner): ConversationalHomeViewModel {
            val viewModelProvider = ViewModelProvider(
                owner,
                factory()
            )
            return viewModelProvider.get(ConversationalHomeViewModel::class.java)
        }
    }
}
