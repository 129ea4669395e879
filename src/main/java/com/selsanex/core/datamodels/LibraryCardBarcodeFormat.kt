package com.selsanex.core.datamodels

/** The barcode symbology printed on the library's cards. */
enum class LibraryCardBarcodeFormat { CODABAR, CODE_128, CODE_39, ITF }
