/*
 * Restyles a tab's text when its selection changes: a selected tab gets SnackbarTextAppearance, an
 * unselected one SnackbarTextAppearanceAllowPointer. Reselection and null tabs are ignored; a null
 * tab text is searched as "null".
 */
package app.ui.webview;

import com.google.android.material.tabs.TabLayout;
import app.search.TextSearch;

import com.selsanex.R;

public final class SnackbarCallbacks implements TabLayout.OnTabSelectedListener {

    @Override // TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab snackbarView) {
        if (snackbarView != null) {
            ViewUtilsKt.applyTextAppearanceToTexts(new TextSearch(snackbarView.view, String.valueOf(snackbarView.getText())), R.style.SnackbarTextAppearance);
        }
    }

    @Override // TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab snackbarView) {
        if (snackbarView != null) {
            ViewUtilsKt.applyTextAppearanceToTexts(new TextSearch(snackbarView.view, String.valueOf(snackbarView.getText())), R.style.SnackbarTextAppearanceAllowPointer);
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
