/*
 * Builds its page in code instead of from a layout: a vertical, centred LinearLayout with an image
 * above a text. Both values come from the arguments bundle, so the fragment must be created with
 * its arguments set.
 */
package app.presentation;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * One page of the intro pager after its first (OnboardingPagerAdapter kind 0): the page's picture
 * (argument "imageData", a drawable id) over its message (argument "data").
 */
public final class OnboardingPageFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when no bundle was set.
        Bundle arguments = requireArguments();
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(inflater.getContext());
        // getInt returns 0 when imageData is missing, and setImageResource(0) shows no image.
        image.setImageResource(arguments.getInt("imageData"));
        TextView message = new TextView(inflater.getContext());
        message.setGravity(Gravity.CENTER);
        message.setText(arguments.getString("data"));
        page.addView(image);
        page.addView(message);
        return page;
    }
}
