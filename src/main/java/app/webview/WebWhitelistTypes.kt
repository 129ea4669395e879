package app.webview

/** The library web pages the in-app browser treats specially: log-in, home and the cookie reset. */
enum class WebWhitelistTypes { LOGIN, HOME, COOKIE_RESET }
