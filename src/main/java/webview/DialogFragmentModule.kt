/*
 * Declares the injection point that fills a DialogWebViewFragment's dependencies.
 */
package webview

import com.selsanex.ui.fragments.shared.webview.DialogWebViewFragment

/** The fragment component's injector of the dialog web page. */
interface DialogFragmentModule {
    fun inject(fragment: DialogWebViewFragment)
}
