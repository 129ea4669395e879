package app.performance

/** Which side of the web bridge a traced step runs on. */
enum class BridgeDirection { NATIVE, WEB, WEB_TO_NATIVE }
