package app.performance

/** The performance tracer the graph hands to the screens (AppComponent.provideWebBridge). */
class AnalyticsTracer
