package com.selsanex.core.datamodels

/**
 * The branch status is either OPEN or CLOSED
 */
enum class BranchStatus {
    OPEN,
    CLOSED
}
