/*
 * Runs one of two showcase steps on a FancyShowCaseView, chosen by action. Action 0 reads a
 * boolean from SharedPreferences and, when it is set, calls the skipped callback instead of
 * showing anything. Otherwise it shows the overlay at once, or after the focused view's layout if
 * the focus area has no size yet. Any other action attaches the overlay to the activity's root
 * view, unless a view with the same tag is already there. It then adds a full-size image layer and
 * finally either the default title layout or a custom tooltip that is filled from a ShowCaseGuide
 * step.
 */
package app.showcase

import android.content.SharedPreferences
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.databinding.ShowcaseTooltipBinding
import app.library.support.rootView
import app.library.support.waitForLayout
import app.network.HttpClientConfig
import app.ui.webview.runDelayed
import app.ui.webview.setOnClickHandler
import hb.a_2
import hb.d_2
import hb.e_2
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.internal.FancyImageView

internal class ShowCaseRunnable(
    private val showCaseView: FancyShowCaseView,
    private val action: Int
) : Runnable {
    override fun run() {
        val view = showCaseView
        when (action) {
            0 -> {
                val presenter = view.presenter
                // Built up front so the same onShow.a() call serves both the immediate path and
                // the deferred path.
                val onShow = a_2(view, 2)
                val props = presenter.j
                // A true flag means nothing is shown; the skipped callback runs only when that
                // config is present.
                if ((presenter.h.G as SharedPreferences).getBoolean("", false)) {
                    (props.i as HttpClientConfig?)?.onSkipped()
                } else {
                    val focused = props.j
                    // A focused view without size is shown once it has been laid out
                    if (focused != null && focused.width() == 0 && focused.height() == 0) {
                        props.j?.let {
                            val show = { onShow.a() }
                            it.view.waitForLayout { show() }
                        }
                    } else {
                        onShow.a()
                    }
                }
            }

            else -> {
                // Nothing is attached while the activity is finishing.
                if (!view.activity.isFinishing) {
                    // The tag lookup allows only one overlay per root; if another already exists,
                    // this view is only made clickable and is never added.
                    val existing = view.activity.rootView()
                        .findViewWithTag<FancyShowCaseView>("ShowCaseViewTag")
                    view.isClickable = true
                    if (existing == null) {
                        view.tag = "ShowCaseViewTag"
                        view.id = d_2.fscv_id
                        // -1 is MATCH_PARENT, so the overlay covers the whole root in both
                        // directions.
                        view.layoutParams = ViewGroup.LayoutParams(-1, -1)
                        view.N?.addView(view)
                        // Returning true consumes every touch, so the content under the overlay
                        // receives none.
                        view.setOnTouchListener { _, _ -> true }
                        val presenter = view.presenter
                        if (presenter.a) {
                            view.L = presenter.b
                            view.M = presenter.c
                        }

                        val imageProps = view.I
                        val imageView = FancyImageView(view.activity, null, 0, 0)
                        imageView.T = 1.0
                        imageView.U = 1.0
                        imageView.a0 = 20
                        imageView.b0 = true
                        imageView.d()
                        imageView.presenter = presenter
                        imageView.setBgColor(imageProps.a)
                        imageView.setFocusAnimationMaxValue(20.0)
                        imageView.setFocusAnimationStep(1.0)
                        imageView.setFocusAnimationEnabled(true)
                        // Border colour 0 is transparent and the size is 0, so no focus border is
                        // drawn.
                        imageView.setFocusBorderColor(0)
                        imageView.setFocusBorderSize(0)
                        imageView.setRoundRectRadius(imageProps.e)
                        FancyImageView.a(imageView)
                        imageView.layoutParams = FrameLayout.LayoutParams(-1, -1)
                        // Added before the title or tooltip, so those later children draw on top
                        // of the image layer.
                        view.addView(imageView)

                        val props = view.I
                        val layoutId = props.d
                        // A layout id of 0 means no custom layout was given, so the default title
                        // layout is used.
                        if (layoutId == 0) {
                            val titleLayout = view.activity.layoutInflater
                                .inflate(e_2.fancy_showcase_view_layout_title, view, false)
                            if (titleLayout != null) {
                                view.addView(titleLayout)
                                val title = titleLayout.findViewById<View>(d_2.fscv_title) as TextView
                                val textContainer =
                                    titleLayout.findViewById<RelativeLayout>(d_2.fcsv_title_container)
                                title.setTextAppearance(view.I.c)
                                textContainer.gravity = view.I.b
                                // The title text is cleared, so the default layout shows no text.
                                title.text = null
                            }
                        } else {
                            // When this pair is absent, the custom view is added as inflated,
                            // without texts, click handling or positioning.
                            val inflateListener = props.h
                            val customView = view.activity.layoutInflater.inflate(layoutId, view, false)
                            if (customView != null) {
                                view.addView(customView)
                                if (inflateListener != null) {
                                    val binding = ShowcaseTooltipBinding.bind(customView)
                                    val guide = inflateListener.first as ShowCaseGuide
                                    val step = inflateListener.second as ShowCaseStep
                                    // A null textSource leaves the title, message and content
                                    // description null.
                                    binding.title.text = guide.textSource?.text(step.titleKey)
                                    binding.message.text = guide.textSource?.text(step.messageKey)
                                    binding.root.contentDescription =
                                        guide.textSource?.text(step.contentDescriptionKey)
                                    // Focus and accessibility importance are set so that a screen
                                    // reader lands on the tooltip.
                                    binding.root.requestFocus()
                                    binding.root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                                    binding.root.runDelayed(50L)
                                    // Clicking the tooltip moves the guide on from this step.
                                    customView.setOnClickHandler { guide.showNext(step) }

                                    // Place the tooltip below the focused area and the arrow at its center
                                    (customView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                                        val centerY = guide.showCaseView?.focusCenterY ?: 0
                                        // With no showCaseView every focus value is 0. For
                                        // example, a centerY of 400 and a focusHeight of 200 give
                                        // a focusBottom of 500, so at density 2 the topMargin is
                                        // 528; the arrow below, with a centerX of 300 at density
                                        // 2, gets a leftMargin of 274.
                                        val focusBottom = (guide.showCaseView?.focusHeight ?: 0) / 2 + centerY
                                        // Multiplying 14 by density keeps the gap the same size on
                                        // any screen; at density 2 the margin is 28 plus focusBottom.
                                        params.topMargin =
                                            (14 * Resources.getSystem().displayMetrics.density).toInt() + focusBottom
                                    }
                                    (binding.arrow.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                                        val centerX = guide.showCaseView?.focusCenterX ?: 0
                                        // Shifts the arrow left of the focus center by 13 multiplied
                                        // by density, so it lines up with the center.
                                        params.leftMargin =
                                            centerX - (13 * Resources.getSystem().displayMetrics.density).toInt()
                                    }
                                }
                            }
                        }

                        // This last step runs only when the checked value is non-null, and only
                        // after the overlay has been laid out.
                        if ((view.animationPresenter.G as jb.a_2).a != null) {
                            view.waitForLayout(a_2(view, 0))
                        }
                    }
                }
            }
        }
    }
}
