/*
 * Acts as one adapter for many unrelated callbacks: each instance pairs an integer kind with a
 * single delegate object, and each method casts that delegate to the type it needs. The
 * constructors fix both values. Methods that serve several roles, such as r, s and onModel, branch
 * on kind, so a kind paired with the wrong delegate fails with a ClassCastException at the first
 * cast. The card methods pass this holder into coroutine blocks so those blocks can call back into
 * it. F, G and d share one y_2 map from a key to either a single scope or a C_2 set of scopes.
 */
package app.delegate

import A8.X_2
import C1.q_2
import C1.r0_2
import D1.o_2
import Ja.O_2
import K.C_2
import K.y_2
import Xa.N_2
import Xa.x
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.I_2
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.n_2
import androidx.camera.core.impl.D_2
import androidx.camera.core.impl.H_2
import androidx.fragment.app.M
import androidx.viewpager2.widget.ViewPager2
import c5.s_2
import cards.CardRepository
import cards.LoadCardBlock
import cards.LoadCardsBlock
import cards.LoadDefaultCardBlock
import cards.LoginAction
import cards.SaveCardBlock
import cards.StartUpdateBlock
import com.selsanex.core.datamodels.EventsFilterCategory
import com.selsanex.core.datamodels.SessionData
import com.selsanex.database.entities.LibraryCard
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingFragment
import com.selsanex.ui.fragments.mainfragments.home.filters.events.EventsFilterFragment
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.strings2.CommonStringKey
import app.strings2.PickCardColorCoroutine
import app.ui.navigation.DismissAction
import app.dismiss.DismissActionDescriptionProvider
import eventactions.SelectCategoryAction
import eventmappers.EventsFilterCategoryMapper
import eventmodels.EventsFilterOptionModel
import events.Event
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringWriter
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.coroutineContext
import feedback.FeedbackEntry
import feedback.FeedbackInput
import licenses.FeedbackInputModel
import licenses.FeedbackModel
import feedback.FeedbackUrl
import licenses.FeedbackUrlModel
import feedback.LicensesViewModel
import app.config.LocalizedStrings
import models.BorrowingModel
import n.j_2
import n.l_2
import app.library.support.r2_2
import observers.ModelListener
import org.json.JSONException
import org.json.JSONObject

/**
 * kind chooses the branch taken in r, s and onModel, and delegate is the one object every method
 * casts to the type it expects.
 */
class DelegateHolder(
    @JvmField val kind: Int, @JvmField val delegate: Any?) :
    ModelListener, CardRepository, DismissActionDescriptionProvider, ab.f_2<Any?>, j_2, n_2, H_2, o_2, x5.a_2, q_2 {

    /**
     * Uses kind 2 with the file com.crashlytics.settings.json inside the directory held in
     * fileStore.I, which E later reads.
     */
    constructor(fileStore: O7.c_2) : this(2, File(fileStore.I as File, "com.crashlytics.settings.json"))

    /**
     * Uses kind 7 with the EditText wrapped in O_2.
     */
    constructor(text: EditText) : this(7, O_2(text))

    /**
     * The kind also picks the starting delegate: 20 gives J8.a_2, 25 gives the y_2 map that F, G
     * and d cast to, and any other kind gives an empty HashSet.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            20 -> J8.a_2()
            25 -> y_2<Any?, Any?>()
            else -> HashSet<Any?>()
        }
    )

    /**
     * Uses kind 15 and stores the suspend block, which t runs against each collector it is given.
     */
    constructor(block: suspend ab.g<Any?>.() -> Unit) : this(15, block)

    /**
     * Uses kind 0 and keeps only target; options is not stored.
     */
    constructor(target: DelegateTarget, options: DelegateOptions) : this(0, target)

    /**
     * StartUpdateBlock gets this holder, so the block can reach the card methods below.
     */
    fun startUpdate() {
        x.m(N_2.F, null, null, StartUpdateBlock(this, null), 3)
    }

    /**
     * The holder is wrapped in O_2 and passed as the repository, and the credentials, the
     * default-card flag and the session go into LoginAction. Both are chained into one
     * PickCardColorCoroutine, which is handed to x.m.
     */
    fun login(username: String, password: String, isDefaultCard: Boolean, sessionData: SessionData) {
        val repository = O_2(this)
        val cardColorService = LoginAction(sessionData, username, password, isDefaultCard, this)
        val corCoroutine = PickCardColorCoroutine(repository, cardColorService, null)
        x.m(N_2.F, null, null, corCoroutine, 3)
    }

    /**
     * Takes an explicit Continuation and returns whatever x.t returns, so callers use the
     * continuation-passing form of a suspend call.
     */
    fun loadCards(continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        return x.t(eb.e_2.H, LoadCardsBlock(this, null), continuation)

    }

    fun saveLibraryCard(libraryCard: LibraryCard) {
        x.m(N_2.F, null, null, SaveCardBlock(this, libraryCard, null), 3)
    }

    fun loadDefaultCard(continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        return x.t(eb.e_2.H, LoadDefaultCardBlock(this, null), continuation)
    }

    /**
     * cardKey is forwarded unchanged to LoadCardBlock, which chooses the card to load.
     */
    fun loadCard(cardKey: String, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        return x.t(eb.e_2.H, LoadCardBlock(this, cardKey, null), continuation)
    }

    /**
     * Reads the current page from the view that was passed in, but moves the pager held in X_2.J,
     * and only when that pager's W flag is set. With currentItem 3 it smooth-scrolls to 2, and at
     * item 0 it passes -1 unchanged. It returns true in every case.
     */
    override fun k(view: View): Boolean {
        val viewPager2 = view as ViewPager2
        val item = viewPager2.currentItem - 1
        val viewPager22 = (delegate as X_2).J as ViewPager2
        if (viewPager22.W) {
            viewPager22.d(item, true)
        }
        return true
    }

    /**
     * Ordinal 0 maps to the "navigate up" string and ordinal 1 to "navigate close"; every other
     * action gets an empty string.
     */
    override fun getDismissActionDescription(action: DismissAction): String {
        val index = action.ordinal
        val strings = delegate as LocalizedStrings

        return when (index) {
            1 -> strings.get(CommonStringKey.NAVIGATE_CLOSE.key())
            0 -> strings.get(CommonStringKey.NAVIGATE_UP.key())
            else -> ""
        }
    }

    override fun o(): androidx.camera.core.impl.n_2 {
        return D_2.H
    }

    /**
     * Builds s_2 from the seven fields G through M of the c_2 delegate, in that order, casting
     * each one. A field of an unexpected type throws.
     */
    override fun q(): Any {
        val bundle = delegate as O7.c_2

        return s_2(
            bundle.G as f5.e_2,
            bundle.H as f5.e_2, bundle.I as f5.e_2,
            bundle.J as f5.e_2, bundle.K as c5.o_2,
            bundle.L as c5.o_2, bundle.M as r2_2
        )
    }

    /**
     * Kind 16 never handles an item. In the other kinds the ActionMenuView's i0 listener must
     * itself be a DelegateHolder that wraps a Toolbar.
     */
    override fun r(menu: l_2, item: MenuItem): Boolean {
        when (kind) {
            16 -> {
                return false
            }
            else -> {
                val listener = (delegate as ActionMenuView).i0 ?: return false
                val toolbar = (listener as DelegateHolder).delegate as Toolbar
                // Menu providers get the item first, then the toolbar's own listener.
                val iterator = (toolbar.o0.G as CopyOnWriteArrayList<*>).iterator()
                // The loop stops at the first provider whose a.p() returns true, so later
                // providers and the toolbar listener never see the item.
                var handled = false
                while (iterator.hasNext()) {
                    if ((iterator.next() as M).a.p()) {
                        handled = true
                        break
                    }
                }
                if (handled) {
                    return true
                }
                // When no provider handles the item, it goes to the toolbar's q0 listener with
                // feature id 0. With no q0 the item is reported as unhandled.
                val q0 = toolbar.q0
                return if (q0 != null) {
                    (q0 as androidx.appcompat.app.H_2).a.c.F.onMenuItemSelected(0, item)
                } else {
                    false
                }
            }
        }
    }

    /**
     * For kind 16, a true result from a.p() closes panel 108. Otherwise the menu is reported open
     * for 108 only when onPreparePanel agrees for panel 0. Other kinds forward to the
     * ActionMenuView's d0 listener when one is set.
     */
    override fun s(menu: l_2) {
        when (kind) {
            16 -> {
                val actionBarMenu = delegate as I_2
                val isOverflowShowing = actionBarMenu.b.a.p()
                val callback = actionBarMenu.c
                if (isOverflowShowing) {
                    callback.onPanelClosed(108, menu)
                } else if (callback.onPreparePanel(0, null, menu)) {
                    callback.onMenuOpened(108, menu)
                }
            }
            else -> {
                val onMenuItemSelectedListener = (delegate as ActionMenuView).d0
                onMenuItemSelectedListener?.s(menu)
            }
        }
    }

    /**
     * The stored block emits through a bb.s_2 wrapper bound to the caller's coroutine context
     * rather than through the raw collector.
     */
    override suspend fun t(collector: ab.g<Any?>) {
        val safeCollector = bb.s_2(collector, coroutineContext)
        try {
            (delegate as suspend ab.g<Any?>.() -> Unit).invoke(safeCollector)
        } finally {
            // Runs in finally, so the wrapper is released even when the block throws or is
            // cancelled.
            safeCollector.releaseIntercepted()
        }
    }

    override fun j(view: View, insets: r0_2): r0_2 {

        val layout = delegate as CollapsingToolbarLayout
        var newInsets: r0_2? = insets
        // A layout that does not fit system windows stores null instead of the insets.
        if (!layout.fitsSystemWindows) {
            newInsets = null
        }
        // requestLayout runs only when the stored insets actually change, so repeated equal insets
        // do not trigger a relayout.
        if (!Objects.equals(layout.i0, newInsets)) {
            layout.i0 = newInsets
            layout.requestLayout()
        }
        // The return value comes from insets.a.c(), not from the insets as received.
        return insets.a.c()
    }

    override fun onModel(model: Any?) {
        val delegate = delegate
        when (kind) {
            // Kind 1 turns each feedback model into a FeedbackInput or FeedbackUrl event and posts
            // it through events.j. A null view model drops the model, and any other FeedbackModel
            // subtype throws NoWhenBranchMatchedException.
            1 -> {
                val feedbackModel = model as FeedbackModel
                val viewModel = delegate as LicensesViewModel?
                if (viewModel != null) {
                    val events = viewModel.events
                    val message: FeedbackEntry = if (feedbackModel is FeedbackInputModel) {
                        FeedbackInput(feedbackModel.label, feedbackModel.value)
                    } else if (feedbackModel is FeedbackUrlModel) {
                        FeedbackUrl(feedbackModel.url)
                    } else throw kotlin.NoWhenBranchMatchedException()
                    events.j(Event(message))
                }
            }
            10 -> {
                val borrowingModel = model as BorrowingModel
                (delegate as BorrowingFragment).handleModel(borrowingModel)
            }
            else -> {
                // Every kind other than 1 and 10 treats the model as an events filter option. A
                // key the mapper does not know returns null and is ignored.
                val optionModel = model as EventsFilterOptionModel
                val option: EventsFilterCategory? = EventsFilterCategoryMapper.fromKey(optionModel.key)
                if (option != null) {
                    (delegate as EventsFilterFragment).handleAction(SelectCategoryAction(option))
                }
            }
        }
    }

    /**
     * Serializes item with an X7.e_2 writer built from the four fields of the X7.d_2 delegate. The
     * writer is flushed before the text is read. An IOException is swallowed, so the result can be
     * partial or empty.
     */
    fun v(item: Any?): String {
        val stringWriter = StringWriter()

        try {
            val config = delegate as X7.d_2
            val writer = X7.e_2(stringWriter, config.a, config.b, config.c, config.d)
            writer.h(item)
            writer.j()
            writer.b.flush()
        } catch (_: IOException) {
        }

        return stringWriter.toString()
    }

    fun E(): JSONObject? {
        // Level 3 equals Log.DEBUG, so this message appears only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable(TAG, 3)) Log.d(
            TAG,
            "Checking for cached settings...",
            null
        )
        var fileInputStream: FileInputStream? = null
        try {
            val settingsFile = delegate as File

            if (!settingsFile.exists()) {
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(
                        TAG,
                        "Settings file does not exist.",
                        null
                    )
                }
                // This return happens before the stream opens, so the finally block receives a
                // null stream.
                return null
            }
            fileInputStream = FileInputStream(settingsFile)
            return JSONObject(I7.f_2.i(fileInputStream))
        } catch (exception: Exception) {
            Log.e(TAG, "Failed to fetch cached settings", exception)
            return null
        } finally {
            // Runs on every path, including the early return and the exception path.
            I7.f_2.b(fileInputStream, "Error while closing settings cache file.")
        }
    }

    /**
     * Hides the view only when it has a parent, but calls bar.a(0) either way.
     */
    fun z(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        val bar = delegate as X6.g
        bar.a(0)
    }

    /**
     * A missing or non-integer settings_version makes getInt throw JSONException, which is passed
     * on to the caller.
     */
    @Throws(JSONException::class)
    fun B(settingsJson: JSONObject): Q7.b_2 {
        val version = settingsJson.getInt("settings_version")
        val transform: Q7.d_2
        // Only version 3 gets the Q5.e_2 transform. Any other version, for example 2, is logged
        // and falls back to J8.a_2.
        if (version != 3) {
            Log.e(
                TAG,
                "Could not determine SettingsJsonTransform for settings version " + version
                        + ". Using default settings values.",
                null
            )
            transform = J8.a_2()
        } else {
            transform = Q5.e_2()
        }
        // Whichever transform is chosen, it receives the Q5.e_2 delegate along with the JSON.
        return transform.g(delegate as Q5.e_2, settingsJson)
    }

    /**
     * Returns true only when something was removed. For a set entry the key is dropped once j
     * reports a removal and g() is then true. A single entry is removed when it equals scope by
     * ==.
     */
    fun F(key: Any?, scope: Any?): Boolean {
        val map = delegate as y_2<Any?, Any?>
        val value = map.e(key)
        if (value != null) {
            if (value is C_2<*>) {
                val set = value as C_2<Any?>
                val removed = set.j(scope)
                if (removed && set.g()) {
                    map.g(key)
                }
                return removed
            }
            if (value == scope) {
                map.g(key)
                return true
            }
        }
        return false
    }

    /**
     * Removes scope from every entry in the map. Set entries are dropped when g() is true after
     * j(scope), and single entries only when they are the same object as scope.
     */
    fun G(scope: Any?) {
        val map = delegate as y_2<Any?, Any?>
        val metadata = map.a
        // The last group to scan is size - 2. With a metadata array of size 3, lastIndex is 1, so
        // groups 0 and 1 are visited.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var groupIndex = 0
            while (true) {
                var group = metadata[groupIndex]
                // Each group holds 8 control bytes; skip groups with no occupied slot.
                if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Gives 8 slots for every group before lastIndex and 7 for the group at
                    // lastIndex, because the inverted difference is negative only there. In the
                    // example above, group 0 scans 8 slots and group 1 scans 7.
                    val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // The low byte of group is the current slot's control byte, and a value
                        // below 128 marks an occupied slot.
                        if ((group and 0xffL) < 128L) {
                            // Each group covers 8 slots, so group 1, slot 2 is entry index 10.
                            val index = (groupIndex shl 3) + slot
                            val value = map.c[index]
                            val removed: Boolean
                            if (value is C_2<*>) {
                                val set = value as C_2<Any?>
                                set.j(scope)
                                removed = set.g()
                            } else {
                                removed = value === scope
                            }
                            if (removed) {
                                map.h(index)
                            }
                        }
                        // The shift brings the next slot's control byte into the low byte.
                        group = group shr 8
                    }
                    // A partial group is always the last one, so the scan ends here.
                    if (slotCount != 8) {
                        return
                    }
                }
                if (groupIndex == lastIndex) {
                    return
                }
                groupIndex++
            }
        }
    }

    /**
     * Adds scope under key. A single scope is stored directly, a different second scope turns the
     * entry into a set, and an identical scope leaves the entry as it is.
     */
    fun d(key: Any?, scope: Any?) {
        val map = delegate as y_2<Any?, Any?>
        val index = map.d(key)
        // map.d returns a negative index for an absent key, and inverting it gives the insertion
        // slot: -5 becomes 4.
        val isNew = index < 0
        val existing: Any? = if (isNew) null else map.c[index]
        var value = scope
        // A present key with a null value is handled like a new value, so scope is stored
        // directly.
        if (existing != null) {
            if (existing is C_2<*>) {
                (existing as C_2<Any?>).a(scope)
                value = existing
            } else if (existing !== scope) {
                // A second scope for the same key turns the entry into a set.
                val set = C_2<Any?>()
                set.a(existing)
                set.a(scope)
                value = set
            } else {
                value = existing
            }
        }
        if (isNew) {
            // A new key writes both the key array b and the value array c at the same slot.
            val insertIndex = index.inv()
            map.b[insertIndex] = key
            map.c[insertIndex] = value
            return
        }
        map.c[index] = value
    }

    companion object {
        /**
         * Tag shared by the logging in E and B.
         */
        private const val TAG = "FirebaseCrashlytics"

        /**
         * Compares the expected definitions of the LibraryCard table (12 columns) and the
         * UserPreferences table (4 columns) with what n2.e_2.a reads from db. LibraryCard is
         * checked first, and a mismatch there returns before UserPreferences is read. The failure
         * message holds both the expected and the found definitions.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun validateSchema(db: r2.b_2): U5.w_2 {
            val columns = HashMap<String, n2.a_2>(12)
            // The fourth argument is 1 only for sortKey here and for barcode in the preferences
            // table. The third argument is false only for expiryDate and avatarUrl.
            columns["sortKey"] = n2.a_2("sortKey", "INTEGER", true, 1, null, 1)
            columns["id"] = n2.a_2("id", "INTEGER", true, 0, null, 1)
            columns["libId"] = n2.a_2("libId", "INTEGER", true, 0, null, 1)
            columns["barcode"] = n2.a_2("barcode", "TEXT", true, 0, null, 1)
            columns["usernameKey"] = n2.a_2("usernameKey", "TEXT", true, 0, null, 1)
            columns["passwordKey"] = n2.a_2("passwordKey", "TEXT", true, 0, null, 1)
            columns["fullName"] = n2.a_2("fullName", "TEXT", true, 0, null, 1)
            columns["expiryDate"] = n2.a_2("expiryDate", "INTEGER", false, 0, null, 1)
            columns["isDefault"] = n2.a_2("isDefault", "INTEGER", true, 0, null, 1)
            columns["assignedColor"] = n2.a_2("assignedColor", "TEXT", true, 0, null, 1)
            columns["avatarUrl"] = n2.a_2("avatarUrl", "TEXT", false, 0, null, 1)
            columns["homeLibrarySubdomain"] = n2.a_2("homeLibrarySubdomain", "TEXT", false, 0, null, 1)
            val foreignKeys = HashSet<Any?>(0)
            val indices = HashSet<Any?>(0)
            val expectedCards = n2.e_2("LibraryCard", columns, foreignKeys, indices)
            val foundCards = n2.e_2.a(db, "LibraryCard")
            if (expectedCards != foundCards) {
                return U5.w_2(
                    false,
                    "LibraryCard(com.selsanex.database.entities.LibraryCard).\n Expected:\n" + expectedCards
                            + "\n Found:\n" + foundCards
                )
            }
            val preferenceColumns = HashMap<String, n2.a_2>(4)
            preferenceColumns["barcode"] = n2.a_2("barcode", "TEXT", true, 1, null, 1)
            preferenceColumns["exploreAudienceFilterPreferences"] =
                n2.a_2("exploreAudienceFilterPreferences", "TEXT", true, 0, null, 1)
            preferenceColumns["exploreGenreFilterPreferences"] =
                n2.a_2("exploreGenreFilterPreferences", "TEXT", true, 0, null, 1)
            preferenceColumns["exploreLanguageFilterPreferences"] =
                n2.a_2("exploreLanguageFilterPreferences", "TEXT", true, 0, null, 1)
            val preferenceForeignKeys = HashSet<Any?>(0)
            val preferenceIndices = HashSet<Any?>(0)
            val expectedPreferences =
                n2.e_2("UserPreferences", preferenceColumns, preferenceForeignKeys, preferenceIndices)
            val foundPreferences = n2.e_2.a(db, "UserPreferences")
            if (expectedPreferences != foundPreferences) {
                return U5.w_2(
                    false,
                    "UserPreferences(com.selsanex.database.entities.UserPreferences).\n Expected:\n"
                            + expectedPreferences + "\n Found:\n" + foundPreferences
                )
            }
            // Returns true with no message only after both tables match.
            return U5.w_2(true, null)
        }
    }
}
