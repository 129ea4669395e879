package app.performance

/** Whether a traced step starts or finishes. */
enum class PerformanceEvent { START, FINISH }
