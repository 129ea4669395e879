/*
 * Runs the main screen: it connects the bottom navigation bar and the action bar to one
 * NavController, gives the five top-level tabs localized titles and watches the session manager's
 * login state. It also drives NFC reading. isNfcEnabled looks up and stores the adapter,
 * enableNfcForegroundDispatch routes tags back into this activity, and onNewIntent passes each
 * tag, or the lack of one, to whatever listener is set in nfcCallback. Callers must call
 * isNfcEnabled before enabling or disabling dispatch, because the adapter field stays null until
 * then and the null-safe calls do nothing.
 */
package com.selsanex.ui.activities.main

import app.account.AnalyticsViewModel
import android.app.PendingIntent
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.nfc.Tag
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.selsanex.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.BottomNavBinding
import app.strings2.TabKey
import app.dispatch.AuthController
import app.dispatch.DelegateWrapper
import mainscreen.DispatchCallback
import app.dispatch.NfcTagCallback
import app.dispatch.UiActionHandler
import nfc.NfcTagListener
import app.accountswitch.AccountSessionManager
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    val viewModel: AuthController by viewModels()
    private val sharedViewModel: AnalyticsViewModel by viewModels()
    @Inject
    internal lateinit var userSessionManager: AccountSessionManager

    private var nfcAdapter: NfcAdapter? = null
    /**
     * Set from outside this class; while it is null, incoming tags and scan starts are dropped
     * without notice.
     */
    @JvmField var nfcCallback: NfcTagListener? = null

    private lateinit var navController: NavController
    lateinit var binding: BottomNavBinding

    private var createdAt = Date()
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it is in place before any view is
        // inflated.
        setTheme(R.style.LoadingTheme)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.bottom_nav)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        supportActionBar?.show()

        // A fresh start sets up navigation here; after recreation onRestoreInstanceState does it
        // instead, so it runs once on either path.
        if (savedInstanceState == null) {
            setupNavigation()
        }
        onBackPressedDispatcher.addCallback(DispatchCallback(this))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The typed getParcelableExtra overload exists from API 33. Older versions read a
        // Parcelable and cast it, which gives null if the extra is missing or is not a Tag.
        val nfcTag = intent.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(NfcAdapter.EXTRA_TAG, Tag::class.java)
            } else {
                @Suppress("DEPRECATION")
                (intent.getParcelableExtra<Parcelable>(NfcAdapter.EXTRA_TAG) as? Tag)
            }
        }

        // Any new intent without a tag, such as a plain relaunch of this single-top activity, is
        // reported as a scan start.
        if (nfcTag != null) {
            nfcCallback?.onTagDetected(nfcTag)
        } else {
            nfcCallback?.onScanStarted()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Navigates to the destination whose id matches the item's id; if none matches, the
        // default handling takes over.
        return item.onNavDestinationSelected(findNavController(R.id.nav_host_container))
                || super.onOptionsItemSelected(item)
    }

    /**
     * Called only when there is saved state, after onStart, so the NavHostFragment has been
     * restored and its controller can be read.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupNavigation()
    }

    private fun setupNavigation() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        navController = navHostFragment.navController

        binding.bottomNav.setupWithNavController(navController)

        // setup the updated action bar with components
        val topLevelDestinationIds = setOf(
            R.id.navigation_portal,
            R.id.navigation_borrowing,
            R.id.navigation_searchfragment,
            R.id.navigation_lists,
            R.id.navigation_locations
        )
        // These five destinations count as top level, so the action bar shows no Up arrow on them;
        // every other destination gets one.
        val appBarConfiguration = AppBarConfiguration(topLevelDestinationIds)
        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.bottomNav.let {
            val navBarMenu = it.menu
            val navHome = navBarMenu.findItem(R.id.navigation_portal)
            // Tab titles come from the view model by TabKey and replace whatever the menu resource
            // holds.
            navHome.title = viewModel.getLocalizedString(TabKey.HOME.key)
            MenuItemCompat.setTooltipText(navHome, null)

            val navBorrowing = navBarMenu.findItem(R.id.navigation_borrowing)
            navBorrowing.title = viewModel.getLocalizedString(TabKey.BORROWING.key)
            MenuItemCompat.setTooltipText(navBorrowing, null)

            val navSearch = navBarMenu.findItem(R.id.navigation_searchfragment)
            navSearch.title = viewModel.getLocalizedString(TabKey.SEARCH.key)
            MenuItemCompat.setTooltipText(navSearch, null)

            val navLists = navBarMenu.findItem(R.id.navigation_lists)
            navLists.title = viewModel.getLocalizedString(TabKey.SHELVES.key)
            MenuItemCompat.setTooltipText(navLists, null)

            val navLocations = navBarMenu.findItem(R.id.navigation_locations)
            navLocations.title = viewModel.getLocalizedString(TabKey.LOCATIONS.key)
            MenuItemCompat.setTooltipText(navLocations, null)
        }

        val actionHandler = UiActionHandler(0, this)
        // Observed with this activity as lifecycle owner, so login-state updates stop once it is
        // destroyed.
        userSessionManager.loginStateView.observe(this, DelegateWrapper(actionHandler, 0))
    }

    /**
     * Reader mode is limited to NFC-V (ISO 15693) tags, without the system sound. Inside the
     * class, this property is used rather than the companion constant of the same name.
     */
    private val defaultFlags: Int
        get() = NfcAdapter.FLAG_READER_NFC_V or
                NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS

    fun enableNfcForegroundDispatch() {
        try {
            // SINGLE_TOP makes a tag intent reach onNewIntent of the running instance instead of
            // starting a new one.
            val nfcIntent = Intent(this, MainActivity::class.java)
            nfcIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

            val pendingIntent = PendingIntent.getActivity(this, 0, nfcIntent, PendingIntent.FLAG_IMMUTABLE)
            // Null filters and tech lists mean every discovered tag is dispatched to this
            // activity.
            nfcAdapter?.enableForegroundDispatch(this, pendingIntent, null, null)

            val extras = Bundle()
            // A tag held at the reader is checked for presence every 250 ms.
            extras.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 250)
            nfcAdapter?.enableReaderMode(this, NfcTagCallback(this), defaultFlags, extras)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    fun disableNfcForegroundDispatch() {
        try {
            nfcAdapter?.disableForegroundDispatch(this)
            nfcAdapter?.disableReaderMode(this)
        } catch (e: IllegalStateException) {
            Log.e("NFC ADAPTER", "Error disabling NFC foreground dispatch", e)
        }
    }

    fun isNfcEnabled(): Boolean {
        // Stores the adapter as a side effect. Returns false when the device has no adapter or NFC
        // is switched off.
        val nfcManager = getSystemService(NFC_SERVICE) as NfcManager
        nfcAdapter = nfcManager.defaultAdapter
        return (nfcAdapter != null && nfcAdapter?.isEnabled == true)
    }

    companion object {
        const val defaultFlags = 0
    }
}
