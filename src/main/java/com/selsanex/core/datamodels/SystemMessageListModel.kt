package com.selsanex.core.datamodels

/**
 * The ids of the system messages; the messages are in DashboardEntities.systemMessages.
 */
data class SystemMessageListModel(val items: List<Long>?)
