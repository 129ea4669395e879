/*
 * Two classes with no fields, used only as screen-state types.
 */
package app.account

/**
 * The states AnalyticsViewModel publishes as pageStateView and screenStateView. Nothing in the
 * code sets or reads them yet, so they carry no fields.
 */
class CurrentScreenState

class Screen
