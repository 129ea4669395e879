package app.device

/** The graph's shared performance engine (AppComponent.performanceEngine); one per app. */
class DeviceInfoProvider
