package dashboard

/** The adapter of the home tab's row of account tiles; the screen keeps a slot for it. */
class FlexboxAdapter
