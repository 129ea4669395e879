/*
 * Binds a web content Card into a RecyclerView row: it sizes the content area and title margin by
 * whether a date is shown, sets title, date and accessibility text, loads the cover with Glide,
 * and routes clicks to the home fragment. Layout defaults are read once at construction so dated
 * cards can restore them on recycled rows, and the cover target is kept between binds so the next
 * bind can cancel the earlier request.
 */
package app.home

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.core.datamodels.webcontent.Card
import com.selsanex.core.datamodels.webcontent.WebContentPostType
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import com.selsanex.ui.viewhelpers.FrameLayoutButton
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import app.images.BitmapImageTarget
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.ui.webview.setOnClickHandler
import app.ui.webview.setTextAndDescription
import app.library.support.ConnectivityHelper
import app.library.support.HtmlUtils
import app.library.support.formatDate
import app.databinding.WebContentCardBinding
import app.recycler.ItemBinder
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.selsanex.R

class WebContentCardViewHolder(
    val homeFragment: HomeFragment,
    val binding: WebContentCardBinding
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    /**
     * Read before any bind changes the layout, so dated cards get back the original sizes after an
     * undated card used the row.
     */
    private val defaultContentHeight = binding.contentLayout.layoutParams.height
    private val defaultTitleTopMargin =
        (binding.titleView.layoutParams as LinearLayout.LayoutParams).topMargin
    private val baseTitleMinHeight = binding.titleView.minHeight
    /**
     * Target of the current cover load; null when the last card had no image URL.
     */
    private var coverTarget: BitmapImageTarget? = null

    override fun bind(data: Any) {
        val card = data as Card
        val lp = binding.contentLayout.layoutParams as FrameLayout.LayoutParams

        // Undated cards, including every online-resources card, take a fixed height and title
        // margin from dimension resources.
        if (!hasPublishedDate(card)) {
            lp.height =
                homeFragment.resources.getDimension(R.dimen.web_content_card_view_height).toInt()
        } else {
            lp.height = defaultContentHeight
        }
        binding.titleView.text = card.title.text
        val lp_txt = binding.titleView.layoutParams as LinearLayout.LayoutParams
        if (!hasPublishedDate(card)) {
            lp_txt.topMargin = binding.titleView.resources
                .getDimension(R.dimen.web_content_margin).toInt()

        } else {
            lp_txt.topMargin = defaultTitleTopMargin
        }
        if (hasPublishedDate(card)) {
            binding.dateView.visibility = View.VISIBLE
            binding.dateView.isAllCaps = false
            binding.dateView.setTextAndDescription(card.datePublished?.formatDate() ?: "", null)
        } else {
            binding.dateView.visibility = View.GONE
        }
        val context = homeFragment.context
        // Only the large-font case raises the minimum height from the base: a base of 40 px at
        // scale 1.3 gives 52 px plus dpToPx(10); a null context counts as scale 1.0.
        if (ConnectivityHelper.hasLargeFont(context)) {
            val scale: Float = context?.resources?.configuration?.fontScale ?: 1.0f;
            binding.titleView.minHeight =
                (baseTitleMinHeight * scale).toInt() + ConnectivityHelper.dpToPx(
                    10
                );
        }

        // An image is loaded only when the card has a bwCardImage21 URL. Otherwise the view is
        // left without an image.
        coverTarget?.let { Glide.with(binding.coverImage).clear(it) }
        coverTarget = null
        // With the old target cleared and the drawable reset, a slow load for the card this row
        // showed before cannot appear here.
        binding.coverImage.setImageDrawable(null)
        card.image?.bwCardImage21?.url?.let { url ->
            val ctx = homeFragment.requireContext()
            val cb = CoverBitmapCallback(binding, 1)
            val coverBitmapCallback = { homeFragment.requireContext().getDrawable(2131230942)?.toBitmap()?.let { binding.coverImage.setImageBitmap(it) } }
            val target = BitmapImageTarget(2, cb)
            coverTarget = target
            val imageListener = object : RequestListener<Bitmap> {
                // Returning false lets Glide hand the bitmap to the target; onLoadFailed returns
                // true, so Glide skips the target's own failure handling.
                override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean) = false

                // A failed load shows the fallback cover instead.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                    coverBitmapCallback()
                    return true
                }
            }
            // Decoded images are cached on disk, and the fixed ObjectKey signature adds the same
            // key part to every entry, so only the URL tells entries apart.
            val request = Glide.with(ctx).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).listener(imageListener).signature(ObjectKey(0L))
            request.into(target)
        }


        // Reads the formatted date, then the title; undated cards pass only the title because the
        // null entry is filtered out.
        val description = HtmlUtils.join(
            listOfNotNull(
                if (hasPublishedDate(card)) card.datePublished?.formatDate() ?: "" else null,
                card.title.text
            )
        )

        binding.cardButton.contentDescription = description

        binding.cardButton.setOnClickHandler {
            homeFragment.avoidFastDoubleClick((it as FrameLayoutButton))
            homeFragment.onCardClick(card)
        }

    }

    companion object {
        /**
         * Null or empty dates count as undated, and online-resources posts stay undated even with
         * a date, so such a card returns false.
         */
        fun hasPublishedDate(card: Card): Boolean {
            return !card.datePublished.isNullOrEmpty() && card.postType != WebContentPostType.ONLINE_RESOURCES.value
        }
    }
}
