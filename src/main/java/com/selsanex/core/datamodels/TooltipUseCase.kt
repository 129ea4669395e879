/*
 * One constant for each first-run tooltip whose seen state is stored.
 */
package com.selsanex.core.datamodels

/** The first-run tooltips a patron has seen, kept in the storage's `toolTipList`. */
enum class TooltipUseCase {
    CONSORTIA
}
