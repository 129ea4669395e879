package com.selsanex.core.datamodels

/** The library the gateway payload is about; its id keys the entity in [Entities.libraries]. */
data class Library(val id: Long?)
