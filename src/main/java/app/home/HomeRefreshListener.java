/*
 * Bridges the swipe-to-refresh gesture to the home screen: each pull calls the fragment's view
 * model refresh with true.
 */
package app.home;

import com.selsanex.ui.fragments.mainfragments.home.HomeFragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class HomeRefreshListener implements OnRefreshListener {
    public final HomeFragment homeFragment;

    public HomeRefreshListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override // SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        homeFragment.getHomeViewModel().refresh(true);
    }
}
