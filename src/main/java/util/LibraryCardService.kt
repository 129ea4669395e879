package util

import javax.inject.Inject

/** Injected into the cards dialog (`LibraryCardFragment`); the code calls no member of it. */
class LibraryCardService @Inject constructor()
