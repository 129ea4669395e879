/*
 * Turns Glide's two outcomes into one completion signal, so a caller can end its waiting state
 * whether the image loaded or failed.
 */
package imageloading

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Glide listener that runs [onFinished] once the image has loaded or failed, and lets Glide set the result. */
class ImageLoadListener(private val onFinished: () -> Unit) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        onFinished()
        // Returning false leaves the outcome to Glide, which goes on to put its error placeholder,
        // if any, on the target; the same holds for the loaded image below.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onFinished()
        return false
    }
}
