/*
 * Drives ConversationalHomeViewModel with the in-memory API; events builds a view model on the
 * main test dispatcher and records its effects and states in arrival order. The tests cover one
 * view model per store, where Content takes its title and teammates, Error on a failed cards
 * request, and the navigation effect sent before Content.
 */
package io.intercom.android.sdk.m5.conversational.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import io.intercom.android.sdk.Injector
import io.intercom.android.sdk.helpcenter.utils.networking.NetworkResponse
import io.intercom.android.sdk.identity.AppConfig
import io.intercom.android.sdk.m5.conversational.home.ConversationalHomeEffects.*
import io.intercom.android.sdk.m5.conversational.home.ConversationalHomeState.*
import io.intercom.android.sdk.m5.data.CommonRepository
import io.intercom.android.sdk.m5.data.IntercomDataLayer
import io.intercom.android.sdk.m5.home.data.HomeRepository
import io.intercom.android.sdk.models.OpenMessengerResponse.Header
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.*
import org.junit.Assert.*
import org.junit.Test
import stubs.InMemoryMessengerApi

class ConversationalHomeViewModelTest {
    /**
     * Built for each test instance and set as Main, so runTest reuses its scheduler, and
     * runCurrent also drives the work the view model queues on main.
     */
    private val main = StandardTestDispatcher().also { Dispatchers.setMain(it) }
    private val team = Header("Support", listOf("Alice"))

    /** States and effects in the order that they reach collectors. */
    private fun TestScope.events(api: InMemoryMessengerApi): List<Any> {
        val viewModel = ConversationalHomeViewModel(
            HomeRepository(api), CommonRepository(api, IntercomDataLayer()), main, AppConfig("App")
        )
        val events = mutableListOf<Any>()
        // The effect collector starts first, and both collectors append to one list, so the list
        // shows how effects interleave with states.
        backgroundScope.launch { viewModel.effect.collect { events += it } }
        backgroundScope.launch { viewModel.stateFlow.collect { events += it } }
        // Runs every task due at the current virtual time, so both collectors subscribe and
        // loading finishes before the list is returned.
        runCurrent()
        return events
    }

    private fun owner() = object : ViewModelStoreOwner {
        override val viewModelStore = ViewModelStore()
    }

    @Test
    fun createKeepsOneViewModelPerStore() = runTest {
        // Injector.init runs before create, which takes only a store owner; the lambda serves as
        // the AppConfig Provider.
        Injector.init(InMemoryMessengerApi(team, listOf("c1", "c2"))) { AppConfig("App") }
        val owner = owner()
        val viewModel = ConversationalHomeViewModel.create(owner)
        assertSame(viewModel, ConversationalHomeViewModel.create(owner))
        assertNotSame(viewModel, ConversationalHomeViewModel.create(owner()))
        assertTrue(viewModel.stateFlow.first { it != Loading } is Content)
    }

    @Test
    fun contentTakesTheCardAndTheHeaderElseTheAppName() = runTest {
        val content = events(InMemoryMessengerApi(team, listOf("c2", "c1"))).last() as Content
        assertEquals("Recent conversations", content.recentConversationCardState.title)
        assertEquals(listOf("c2", "c1"), content.recentConversationCardState.conversations.map { it.id })
        assertEquals("Support", content.topAppBarUiState.title)
        assertEquals(team.teammates, content.teamPresenceUiState.teammates)
        // No team: opening the messenger fails.
        val noHeader = events(InMemoryMessengerApi(null, listOf("c1", "c2"))).last() as Content
        // With no header, the title falls back to the AppConfig name that events passes, and the
        // teammate list is empty.
        assertEquals("App", noHeader.topAppBarUiState.title)
        assertEquals(emptyList<String>(), noHeader.teamPresenceUiState.teammates)
    }

    @Test
    fun failedHomeCardsRequestGivesError() = runTest {
        assertEquals(listOf(Loading, Error), events(InMemoryMessengerApi(team, listOf("c1"), NetworkResponse.ServerError)))
    }

    @Test
    fun navigationGoesOutBeforeContent() = runTest {
        fun effects(ids: List<String>) = events(InMemoryMessengerApi(team, ids)).let {
            assertTrue(it.last() is Content)
            // Drops the leading Loading and the final Content, leaving only the effects emitted
            // between them.
            it.drop(1).dropLast(1)
        }
        // Zero conversations ask for a new one, exactly one opens it by id, and two give no
        // effect.
        assertEquals(listOf(NavigateToNewConversation), effects(emptyList()))
        assertEquals(listOf(NavigateToConversation("c1")), effects(listOf("c1")))
        assertEquals(emptyList<Any>(), effects(listOf("c1", "c2")))
    }
}
