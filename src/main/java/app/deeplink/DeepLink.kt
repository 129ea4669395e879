package app.deeplink

/** A link in a web page that opens a screen of the app (or, as [ExternalLink], the browser). */
abstract class DeepLink
