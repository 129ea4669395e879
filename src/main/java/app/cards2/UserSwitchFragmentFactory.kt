package app.cards2

import app.librarycard.LibraryCardViewModel

/** A card switcher whose picked card becomes [cardViewModel]'s active card. */
fun UserSwitchFragment(cardViewModel: LibraryCardViewModel): UserSwitchFragment =
    UserSwitchFragment().apply { listener = Observer { card -> cardViewModel.addCard(card) } }
