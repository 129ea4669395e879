package com.selsanex.ui.fragments.settings.interaction.unregisteraccount

import com.selsanex.database.entities.LibraryCard

/** The key of the card a closing library-card screen hands back under "LIBRARY_CARD". */
const val CARDS_KEY = "CARDS_KEY"

/** The key of the returned card's community (its home library) passed on under "isCardSwitched". */
const val COMMUNITY_NAME_RESULT_KEY = "COMMUNITY_NAME_RESULT_KEY"

/** The community a card belongs to: its home library's subdomain. */
val LibraryCard.communityName: String?
    get() = homeLibrarySubdomain
