/*
 * Extension helpers that change views in place: list dividers and touch handling, click wiring,
 * accessibility announcements and delegates, margins, padding, height and snackbars. Several build
 * on each other. The single-margin setters read the current margins and pass them through
 * setMargins. The neutral snackbar call forwards to showSnackbar. Focusing a list item goes
 * through the delayed focus request. setButtonRole searches the leaf sequence from descendantsOf.
 * The margin helpers and setStartPadding do nothing when the layout params are not of the type
 * they cast to.
 */
package app.ui.webview

import com.selsanex.R
import app.accessibility.AccessibilityDelegate
import app.accessibility.AccessibilityHelper
import app.accessibility.AccessibilityHelperApi30
import app.library.AccessibilityRole
import app.navigation.NavControllerFinder2
import app.search.TextSearch
import com.google.android.material.snackbar.Snackbar
import app.snackbar.SnackbarAction
import app.config.StringProvider
import app.text.hasText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.tabs.TabLayout

/** 按SDK版本选择的辅助实例 */
val accessibilityHelper: AccessibilityHelper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    // The API 30 variant is built on Android R and above, and the older helper is built on earlier
    // versions.
    AccessibilityHelperApi30(13)
} else {
    AccessibilityHelper(13)
}

/** 对包含指定文本的View应用文本外观 */
fun TextSearch.applyTextAppearanceToTexts(textAppearance: Int) {
    val matchingViews = arrayListOf<View>()
    // This collects views in this subtree whose text contains the search text. Only the matches
    // that are TextViews are restyled, and the others are skipped.
    view.findViewsWithText(matchingViews, text, View.FIND_VIEWS_WITH_TEXT)

    matchingViews.forEach { textView ->
        if (textView is TextView) {
            textView.setTextAppearance(textAppearance)
        }
    }
}

/** 为RecyclerView添加分割线 */
fun RecyclerView.addDivider() {
    val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)

    val divider = context.getDrawable(R.drawable.simple_divider)
    // If the drawable fails to load, the decoration keeps its default divider taken from the
    // theme's listDivider attribute.
    if (divider != null) {
        dividerItemDecoration.setDrawable(divider)
    }
    addItemDecoration(dividerItemDecoration)
}

/** 为RecyclerView添加内嵌分割线 */
fun RecyclerView.addInsetDivider() {
    // 原始可绘制实例
    val divider = context.getDrawable(R.drawable.simple_divider)

    // 默认分割线属性，读取后即回收
    val defaultDivider: TypedArray = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))

    val defaultInset: Int = resources.getDimensionPixelSize(R.dimen.default_divider_inset)
    // The divider is inset horizontally only. For example, a 16px inset leaves 16px blank at both
    // ends of each row line, with no vertical inset.
    val insetDivider: Drawable = InsetDrawable(
        divider,
        defaultInset,
        0,
        defaultInset,
        0
    )
    defaultDivider.recycle()

    val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    val drawable = context.getDrawable(R.drawable.simple_divider)
    if (drawable != null) {
        dividerItemDecoration.setDrawable(drawable)
    }
    // setDrawable keeps only the latest drawable, so the inset version is what the decoration
    // draws.
    dividerItemDecoration.setDrawable(insetDivider)
    addItemDecoration(dividerItemDecoration)
}

/** 点击监听器的简写 */
fun View.setOnClickHandler(onClicked: (View) -> Unit) {
    // The handler is wrapped in DebouncedClickListener, while onClick below calls its action
    // directly on every click.
    setOnClickListener(DebouncedClickListener(onClicked))
}

/** Runs the action on every click (the log-in and forgot-PIN screens' buttons). */
fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

/** 为屏幕阅读器宣布可访问性状态 */
fun View.announceForAccessibility(value: String) {
    val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    // This check matters because AccessibilityManager throws when asked to send events while
    // accessibility is disabled. When it is off, nothing is announced.
    if (accessibilityManager.isEnabled) {
        val event = AccessibilityEvent.obtain()
        event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
        // The concrete runtime class name is used, so subclasses report their own name.
        event.className = javaClass.name
        event.packageName = context.packageName
        event.text.add(value)
        accessibilityManager.sendAccessibilityEvent(event)
    }
}

/** 延迟请求焦点 */
fun View.runDelayed(milliseconds: Long) {
    // The only delayed action is requestFocus, posted to this view's message queue to run after
    // the given milliseconds.
    postDelayed({
                        requestFocus()
                    }, milliseconds
    )
}

/**
 * The action is called on this group first, then on the children depth-first. Nested groups are
 * passed as well, because each recursive call starts with action(this), unlike descendantsOf,
 * which yields leaves only.
 */
fun ViewGroup.forEachDescendant(action: (View) -> Unit) {
    action(this)
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child is ViewGroup) {
            child.forEachDescendant(action)
        } else {
            action(child)
        }
    }
}

/** 将此View树中所有View重置 */
fun ViewGroup.resetViewTree(): Unit = children.forEach { child ->
    (child as? ViewGroup)?.resetViewTree()
    (child.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = 0
    // Each child is reset after its own subtree. The receiving group itself is never changed. Only
    // the left margin is zeroed, and only when the params support margins.
    child.background = null
    child.setPadding(0, 0, 0, 0)
}

/** 为View设置无障碍数据 */
@JvmOverloads
fun View.setButtonRole(
    role: AccessibilityRole = AccessibilityRole.BUTTON,
    stringsDataSource: StringProvider,
) {
    // 自身无内容描述时，取树中第一个有内容描述的子View
    val focusableStructureView = when {
        // The order of choice is this view if it has a description, otherwise the first leaf in
        // tree order that has one. Intermediate groups are never chosen because descendantsOf
        // skips them.
        this.contentDescription != null -> {
            this
        }

        this is ViewGroup -> {
            descendantsOf().firstOrNull { child -> child.contentDescription != null }
        }

        else -> {
            // A plain view without a description gets no delegate.
            null
        }
    }

    // 仅在找到的View上设置
    focusableStructureView?.let { focusedView ->
        ViewCompat.setAccessibilityDelegate(focusedView, AccessibilityDelegate(stringsDataSource, role))
    }
}

/** 返回View.VISIBLE或View.GONE */
fun visibilityOf(visible: Boolean): Int {
    if (visible) {
        return View.VISIBLE
    }
    // GONE is used rather than INVISIBLE, so a hidden view takes no layout space.
    return View.GONE
}

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)
        ?.setMargins(left, top, right, bottom)
}

fun ViewGroup.setTopMargin(topMargin: Int) {
    val originalStartMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
    val originalBottomMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    val originalEndMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
    // Only the top margin changes. For example, with start 8, top 4, end 8, bottom 12,
    // setTopMargin(20) passes 8, 20, 8, 12.
    setMargins(originalStartMargin, topMargin, originalEndMargin, originalBottomMargin)
}

fun ViewGroup.setBottomMargin(bottomMargin: Int) {
    val originalStartMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
    val originalTopMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    val originalEndMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
    // This works the same way as setTopMargin, but replaces only the bottom value.
    setMargins(originalStartMargin, originalTopMargin, originalEndMargin, bottomMargin)
}

/** Sets the view's layout height in pixels. */
fun View.setHeight(height: Int) {
    // Reassigning layoutParams makes the view request a new layout with the new height.
    layoutParams = layoutParams?.apply { this.height = height }
}

/** 以默认中性级别显示提示消息 */
fun View.showNeutralSnackbar(
    message: String,
    level: StatusLevel = StatusLevel.NEUTRAL,
) = showSnackbar(
    message = message,
    messageSeverityLevel = level
)

/** 显示吐司提示消息 */
fun View.showSnackbar(
    message: String,
    messageSeverityLevel: StatusLevel,
    supportAction: Boolean? = false,
    actionRedirectText: String? = null,
    action: SnackbarAction? = null,
): Snackbar {
    val snackbar: Snackbar = NavControllerFinder2.createSnackbar(this)
    NavControllerFinder2.applyMessage(snackbar, message, messageSeverityLevel)
    val actionTextColor = snackbar.context.getColor(R.color.black)
    // The casts expect the snackbar's first child to be the Material SnackbarContentLayout that
    // holds the message and action views.
    val view = snackbar.view as ViewGroup

    (view.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(actionTextColor)

    val tv = (view.getChildAt(0) as SnackbarContentLayout).actionView

    // 添加动作
    if (supportAction == true) {
        // A supportAction of null or false leaves the action view as created. Only true configures
        // it here.
        when {
            // 若动作文本为空或无动作，隐藏actionView
            TextUtils.isEmpty(actionRedirectText) || action == null -> {
                // A null or empty action text, or a null action, hides the action view and clears
                // both its listener and the snackbar's action.
                tv.visibility = View.GONE

                // 不设置按钮点击事件
                tv.setOnClickListener(null)

                // 设置不显示动作
                snackbar.setAction(null as CharSequence?, null)
            }

            else -> {
                // 设置显示动作
                // setAction's listener runs the action and dismisses the snackbar.
                snackbar.setAction(actionRedirectText) { action() }
                tv.visibility = View.VISIBLE

                tv.text = actionRedirectText
            }
        }
    }


    // 显示吐司消息
    snackbar.show()
    // The snackbar is returned after show so callers can keep a reference, for example to dismiss
    // it.
    return snackbar
}

/** 设置View左侧内部填充 */
fun TextView.setStartPadding(padding: Int) {
    val layoutParams: ViewGroup.LayoutParams? = layoutParams
    (layoutParams as? ConstraintLayout.LayoutParams)?.let {
        // The top, end and bottom padding are kept. Nothing happens unless the params are
        // ConstraintLayout.LayoutParams.
        setPadding(
            padding,
            paddingTop,
            paddingEnd,
            paddingBottom
    ) }
}

/** 应用文本外观到TabLayout的第一个标签 */
fun TabLayout.applyTabTextAppearance() {
    // The first child is taken as the tab strip and its first child as the first tab. Only
    // TextViews directly inside that tab are restyled, and later tabs are left alone.
    val tabStrip = getChildAt(0) as ViewGroup
    val tabView = tabStrip.getChildAt(0) as ViewGroup
    for (j in 0 until tabView.childCount) {
        val tabChildAt = tabView.getChildAt(j)
        if (tabChildAt is TextView) {
            tabChildAt.setTextAppearance(R.style.ITabLayoutTab)
        }
    }
}

/** 添加条目触摸监听器 */
fun RecyclerView.addScrollCallback(scroll: (View) -> Boolean) { addOnItemTouchListener(
    RecyclerTouchInterceptor(scroll)
) }

/** 为TextView设置内容描述 */
fun TextView.setTextAndDescription(message: String?, description: String?) {
    this.text = message

    // When hasText rejects the description, the message doubles as the description. For example,
    // ("Pay", null) sets both to Pay.
    this.contentDescription = if (hasText(description)) description else message
}

/** 延迟聚焦指定位置的条目 */
fun RecyclerView.focusViewHolderAt(position: Int) {
    // This is null when no laid-out holder exists for that position, and then nothing is focused.
    // Otherwise focus is requested 50 ms later.
    val viewHolder = findViewHolderForAdapterPosition(position)
    viewHolder?.itemView?.runDelayed(50)
}
