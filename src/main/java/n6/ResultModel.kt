package n6

/** What is handed to the stored cards after a log-in: the log-in (LoginRequest) or its failure (ErrorState). */
abstract class ResultModel
