package io.intercom.android.sdk.m5.home.data

data class HomeV2Response(val cards: List<HomeCards>)
