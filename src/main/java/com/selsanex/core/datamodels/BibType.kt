package com.selsanex.core.datamodels

/** Whether a title is a physical item or a digital one; sent by name. */
enum class BibType { PHYSICAL, DIGITAL }
