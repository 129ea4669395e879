package home

/** The home screen's role as the navigator of its sections; the screen declares its own routes, so no member is shared. */
interface HomeNavigator
