package com.selsanex.core.datamodels

/** The gateway payload's entities: the libraries by id (as a string key). */
data class Entities(val libraries: Map<Long, LibraryEntityData>?)
