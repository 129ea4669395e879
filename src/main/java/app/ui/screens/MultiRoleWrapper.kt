/*
 * Adapts one object to several listener and callback interfaces, picking its behaviour from what
 * `target` holds and, in `dispatchModel`, from `kind`. Library-card calls run from
 * `validateAccount` or `loadAccount` through `handleResult` into `updateCard` or
 * `CardsStorage.add`. The camera helpers turn access failures into `u.d_2`. The other methods
 * serve settings navigation, shelves card selection, image planes and splash theming. Each method
 * casts `target` to the type it needs, so only methods matching how the wrapper was built can be
 * called safely.
 */
package app.ui.screens

import C.c_2
import U5.m_2
import android.content.Context
import android.content.res.Resources
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.TotalCaptureResult
import android.media.Image
import android.os.Build
import android.util.Log
import android.util.Range
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.H_2
import androidx.camera.core.impl.n_2
import cards.LibraryCardListener
import com.selsanex.database.entities.LibraryCard
import com.selsanex.helpers.Presenter
import com.selsanex.ui.activities.splash.CustomInitialActivity
import com.selsanex.ui.fragments.consortiamembers.NavigateFrom
import com.selsanex.ui.fragments.mainfragments.shelves.MyShelvesFragment
import com.selsanex.ui.fragments.settings.SettingsFragment
import app.cards.CardsStorage
import helpers.navigateTo
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import javax.crypto.NoSuchPaddingException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import listeners.ModelListener
import login.CardLogin
import login.GuestLogin
import n6.O2_2
import n6.j0_2
import app.library.support.r2_2
import search.SearchOptionListener
import settings.AboutOption
import settings.AccountsOption
import settings.ConsortiaMembersOption
import settings.FeedbackItem
import settings.FlowOption
import settings.LanguageOption
import app.settings.items.LogoutItem
import settings.NavigationItem
import settings.NotificationsOption
import settings.SettingsItemListener
import settings.ToAbout
import settings.ToAccounts
import settings.ToConsortiaMembers
import settings.ToFeedback
import settings.ToLanguage
import settings.ToNotifications
import settings.ToSettingsFlow
import shared.LoginEvent
import shared.SettingsItem
import t.S_2
import v7.j_2
import w6.o_2
import x2.p_2

// One class plays several roles; `kind` tells which one and `target` holds the wrapped object.
open class MultiRoleWrapper : LibraryCardListener, c_2<Any?>, ModelListener<Any>, j_2<Any>, p_2, H_2, SettingsItemListener {
    /**
     * Fixed at construction; among the methods only `dispatchModel` reads it, to choose between
     * search options (0) and settings items.
     */
    val kind: Int
    /**
     * Each method casts this, so a call meant for another role ends in ClassCastException.
     */
    var target: Any? = null

    /**
     * Kind 15 nests a kind-16 wrapper, which in turn holds a new `o_2`; `clearCallback` depends on
     * this two-level shape. Any other kind leaves `target` null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> this.target = MultiRoleWrapper(16)
            16 -> this.target = o_2()
        }
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Passes the argument to `m_2.g` before storing it, so it is stored only if that call returns
     * normally.
     */
    constructor(target: g6.a_2) {
        kind = 9
        m_2.g(target)
        this.target = target
    }

    /**
     * The nullable cast lets a missing zoom-range value leave `target` null instead of failing.
     */
    constructor(characteristics: u.e_2) {
        kind = 3
        this.target = characteristics.a(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) as Range<*>?
    }

    constructor(context: Context, handler: j0_2) {
        kind = 12
        // This CameraManager is what `openCamera2` and `getCameraCharacteristics2` cast `target`
        // to.
        this.target = context.getSystemService("camera") as CameraManager?
    }

    constructor(session: CameraCaptureSession) {
        kind = 10
        this.target = p4.a_2(session, null)
    }

    constructor(source: b8.b_2) {
        kind = 18
        Collections.synchronizedMap(HashMap<Any?, Any?>())
        this.target = source
    }

    companion object {
        /**
         * Reflection cache; each `Loaded` flag records that a lookup was attempted, so a failed
         * lookup is not repeated.
         */
        var ghostViewClass: Class<*>? = null
        var ghostViewClassLoaded = false
        var ghostViewMethod: Method? = null
        var ghostViewMethodLoaded = false
        var ghostViewRemoveMethod: Method? = null
        var ghostViewRemoveMethodLoaded = false

        /**
         * On ClassNotFoundException it logs, leaves `ghostViewClass` null and still sets the flag,
         * so later calls return at once.
         */
        fun loadGhostViewClass() {
            if (!ghostViewClassLoaded) {
                try {
                    ghostViewClass = Class.forName("android.view.GhostView")
                } catch (e: ClassNotFoundException) {
                    Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e)
                }
                ghostViewClassLoaded = true
            }
        }

        // Matches a plain RuntimeException thrown from _enableShutterSound on API 28.
        fun isShutterSoundError(e: RuntimeException): Boolean {
            // On any other API level the method returns false.
            if (Build.VERSION.SDK_INT == 28) {
                val stackTrace: Array<StackTraceElement>? = e.getStackTrace()
                // The class check is exact, so RuntimeException subclasses never match; only the
                // top stack frame's method name is compared.
                val matches = if (e.javaClass == RuntimeException::class.java && stackTrace != null && stackTrace.size >= 0) {
                    "_enableShutterSound" == stackTrace.get(0).getMethodName()
                } else {
                    false
                }
                if (matches) {
                    return true
                }
            }
            return false
        }
    }

    private fun onCaptureFinished(result: TotalCaptureResult) {
    }

    /**
     * Loads every stored card just to count them; `validateAccount` compares the result with its
     * limit of 8.
     */
    suspend fun countItems(): Int {
        val cards = (target as CardsStorage).loadLibraryCards()
        return cards.size
    }

    private fun onStart() {
    }

    private fun onStop() {
    }

    private fun onEvent(event: s.a_2) {
    }

    private fun onCaptureResult(result: TotalCaptureResult) {
    }

    /**
     * Logout calls the fragment's logout utility with an empty completion. Navigation items map to
     * a route tagged `Presenter.SETTINGS`, and feedback goes straight to its screen.
     */
    override fun onItemSelected(item: SettingsItem) {
        val fragment = target as SettingsFragment
        when (item) {
            is LogoutItem -> {
                fragment.logoutUtility.logout(fragment.X()) { }
            }
            is NavigationItem -> {
                val model = item.option
                // For example, an AccountsOption becomes `ToAccounts(SETTINGS)`. The consortia
                // option first calls `O2_2.b`, and any unlisted option yields null, so nothing
                // happens.
                val newRoute = when (model) {
                    is FlowOption -> ToSettingsFlow(model.titleKey, model.flow, Presenter.SETTINGS, model.argument)
                    is AccountsOption -> ToAccounts(Presenter.SETTINGS)
                    is NotificationsOption -> ToNotifications(Presenter.SETTINGS)
                    is LanguageOption -> ToLanguage(Presenter.SETTINGS)
                    is AboutOption -> ToAbout(Presenter.SETTINGS)
                    is ConsortiaMembersOption -> {
                        O2_2.b(E7.d_2.a()) { }
                        ToConsortiaMembers(Presenter.SETTINGS, NavigateFrom.SETTINGS)
                    }
                    else -> null
                }
                if (newRoute != null) {
                    navigateTo(fragment, newRoute)
                }
            }
            is FeedbackItem -> {
                navigateTo(fragment, ToFeedback(Presenter.SETTINGS))
            }
        }
    }

    /**
     * Kind 0 forwards a SearchOption to a nullable listener and skips the call when `target` is
     * null. Every other kind casts to NavigationItem, so a model of a different type throws.
     */
    override fun dispatchModel(model: Any) {
        when (kind) {
            0 -> {
                val option = model as SearchOption
                (target as SearchOptionListener?)?.onOptionSelected(option)
            }
            else -> {
                val item = model as NavigationItem
                (target as SettingsItemListener).onItemSelected(item)
            }
        }
    }

    /**
     * Writes back only when a card was fetched; a null result leaves storage untouched.
     */
    suspend fun deactivateActiveCard() {
        val card = (target as CardsStorage).fetchInBackground()
        if (card != null) {
            card.isActive = false
            (target as CardsStorage).updateInBackground(card)
        }
    }

    /**
     * A null barcode is looked up under the empty key. A known card is updated and set active. An
     * unknown one is added as active only while fewer than 8 are stored: with 7 stored it becomes
     * the 8th, but with 8 it returns false without calling `handleResult`.
     */
    suspend fun validateAccount(login: CardLogin): Boolean {
        val barcode = login.session.getPreferredAccount().getBarcode()
        val savedCard = (target as CardsStorage).fetchByKey(barcode ?: "")
        if (savedCard != null) {
            handleResult(login)
            updateCard(savedCard, login, true)
            return true
        }
        if (countItems() < 8) {
            handleResult(login)
            (target as CardsStorage).add(login.userName, login.password, true, login.session)
            return true
        }
        return false
    }

    /**
     * IllegalArgumentException and SecurityException are caught first, so they are rethrown
     * unchanged and never reach the shutter-sound check. Other RuntimeExceptions are wrapped only
     * when `isShutterSoundError` matches.
     */
    @Throws(u.d_2::class)
    fun openCamera2(cameraId: String, executor: B.l_2, callback: CameraDevice.StateCallback) {
        try {
            (target as CameraManager).openCamera(cameraId, executor, callback)
        } catch (e: CameraAccessException) {
            throw u.d_2(e)
        } catch (e: IllegalArgumentException) {
            throw e
        } catch (e: SecurityException) {
            throw e
        } catch (e: RuntimeException) {
            if (isShutterSoundError(e)) throw u.d_2(e)
            else throw e
        }
    }

    /**
     * A `keepExisting` of false clears the active card; true leaves storage as it is.
     */
    fun handleResult(result: LoginEvent) {
        val isSuccess = when (result) {
            is CardLogin -> result.keepExisting
            is GuestLogin -> result.keepExisting
        }
        if (!isSuccess) {
            (target as CardsStorage).clearActive()
        }
    }

    fun applySplashTheme(theme: Resources.Theme, typedValue: TypedValue) {
        if (theme.resolveAttribute(z1.a_2.postSplashScreenTheme, typedValue, true)) {
            val targetThemeRes = typedValue.resourceId
            // A resource id of 0 means the attribute resolved to no resource, so the current theme
            // stays.
            if (targetThemeRes != 0) {
                (target as CustomInitialActivity).setTheme(targetThemeRes)
            }
        }
    }

    fun moveBy(x: Float, y: Float) {
        (target as r2_2).j().i(x, y)
    }

    /**
     * The write runs in GlobalScope and is not awaited, so callers return before the card is
     * saved.
     */
    fun updateCard(card: LibraryCard, login: CardLogin, isActive: Boolean) {
        card.isActive = isActive
        card.userName = login.userName
        card.password = login.password
        val session = login.session
        card.expiryDate = session.getPreferredAccount().getExpiryDate()
        card.homeLibrarySubdomain = session.getHomeLibrarySubdomain()
        val dao = target as CardsStorage
        GlobalScope.launch { dao.updateInBackground(card) }
    }

    /**
     * Calls `n()` on this session, then on each entry of `repository.B()` up to this session. For
     * [a, b, session, c], a and b get `n()` but c does not, and if the session is absent every
     * entry does. Finally it removes the session from `K` while holding `H`.
     */
    override fun P(error: Throwable) {
        val session = target as S_2
        session.n()
        val repository = session.b
        for (other in repository.B() as ArrayList<S_2>) {
            if (other === session) {
                break
            }
            other.n()
        }
        synchronized(repository.H) {
            (repository.K as LinkedHashSet<Any?>).remove(session)
        }
    }

    override fun d(result: Any?) {
        // Returns normally for null or a Void; any other value throws ClassCastException.
        result as Void?
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun j(name: String): Any {
        return (target as v7.l_2).e(name, null)
    }

    override fun k(view: View, group: ViewGroup) {
    }

    /**
     * Selecting the card that is already active does nothing. Otherwise the action sheet's `e0()`
     * runs, if the sheet exists, before the view model switches cards.
     */
    override fun onCardSelected(card: LibraryCard) {
        if (!card.isActive) {
            val fragment = target as MyShelvesFragment
            fragment.actionSheet?.e0()
            fragment.viewModel.selectCard(card)
        }
    }

    override fun o(): n_2? {
        return target as n_2?
    }

    fun clearCallback() {
        ((target as MultiRoleWrapper).target as o_2).n(null)
    }

    /**
     * Synchronized on the wrapper, together with `getRowStride2`, so callers on different threads
     * reach the plane one at a time.
     */
    @Synchronized
    fun getBuffer2(): ByteBuffer {
        return (target as Image.Plane).getBuffer()
    }

    override fun setVisibility(visibility: Int) {
        (target as View).visibility = visibility
    }

    /**
     * Here IllegalArgumentException and SecurityException pass through the shutter-sound check,
     * but its exact-class test means they are rethrown unchanged.
     */
    @Throws(u.d_2::class)
    fun getCameraCharacteristics2(cameraId: String): CameraCharacteristics {
        try {
            try {
                return (target as CameraManager).getCameraCharacteristics(cameraId)
            } catch (e: CameraAccessException) {
                throw u.d_2(e)
            }
        } catch (e: RuntimeException) {
            if (isShutterSoundError(e)) throw u.d_2(e)
            else throw e
        }
    }

    @Synchronized
    fun getRowStride2(): Int {
        return (target as Image.Plane).getRowStride()
    }

    fun setCropRect(left: Float, top: Float, right: Float, bottom: Float) {
        val scope = target as r2_2
        val rect = scope.j()
        // If `d(k())` is 100 and `b(k())` is 80, then left 10, right 20, top 5 and bottom 5 give
        // (70, 70).
        val offset = o6.o3_2.a(q0.f_2.d(scope.k()) - (right + left), q0.f_2.b(scope.k()) - (bottom + top))
        // The negated `>=` also rejects NaN. The check runs before `s` or `i`, so a rejected call
        // changes nothing.
        if (!(q0.f_2.d(offset) >= 0.0f) || !(q0.f_2.b(offset) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        scope.s(offset)
        rect.i(left, top)
    }

    fun applySplashScreenTheme() {
        // One TypedValue is reused, so each lookup overwrites the previous one and
        // `applySplashTheme` reads only its own result.
        val typedValue = TypedValue()
        val theme = (target as CustomInitialActivity).theme
        theme.resolveAttribute(z1.a_2.windowSplashScreenBackground, typedValue, true)
        if (theme.resolveAttribute(z1.a_2.windowSplashScreenAnimatedIcon, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId)
        }
        theme.resolveAttribute(z1.a_2.splashScreenIconSize, typedValue, true)
        applySplashTheme(theme, typedValue)
    }

    /**
     * Unlike `validateAccount`, this applies `handleResult` first, stores the card as inactive and
     * has no card limit. It returns true only when a new card was added.
     */
    suspend fun loadAccount(login: CardLogin): Boolean {
        handleResult(login)
        val barcode = login.session.getPreferredAccount().getBarcode()
        val savedCard = (target as CardsStorage).fetchByKey(barcode ?: "")
        return if (savedCard != null) {
            updateCard(savedCard, login, false)
            false
        } else {
            (target as CardsStorage).add(login.userName, login.password, false, login.session)
            true
        }
    }
}
