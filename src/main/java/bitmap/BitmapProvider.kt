package bitmap

import javax.inject.Inject

/**
 * The barcode views' bitmap provider, injected into the card page and handed to its binding: a
 * [com.selsanex.widget.BarcodeImageView] draws its barcode only once one is set. The code calls no
 * member of it.
 */
class BitmapProvider @Inject constructor()
