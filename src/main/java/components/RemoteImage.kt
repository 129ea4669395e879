/*
 * Displays a remote image in Compose. A remembered Bitmap state, reset whenever url changes,
 * starts as null. A LaunchedEffect keyed on url loads the bitmap with Glide on the IO dispatcher
 * and stores it. Until the bitmap is there, or if loading fails, an empty Box with the same
 * modifier takes the image's place.
 */
package components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** An image loaded from [url] with Glide; the space stays empty until it has loaded or when it fails. */
@Composable
fun RemoteImage(url: String, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
  val context = LocalContext.current
  // Keyed on url, so a new url starts again from null and does not show the previous image.
  var bitmap by remember(url) { mutableStateOf<Bitmap?>(null) }
  // A change of url cancels the running effect and starts a new load.
  LaunchedEffect(url) {
    bitmap = withContext(Dispatchers.IO) {
      // submit().get() blocks, which is why it runs on Dispatchers.IO. runCatching turns any
      // failure into null.
      runCatching { Glide.with(context).asBitmap().load(url).submit().get() }.getOrNull()
    }
  }
  val loaded = bitmap
  // The image has no content description, so accessibility services do not announce it.
  if (loaded != null) Image(loaded.asImageBitmap(), null, modifier, contentScale = contentScale)
  else Box(modifier)
}

/** A whole item that reacts to a click and is announced as a button. */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = clickable(role = Role.Button, onClick = onClick)
