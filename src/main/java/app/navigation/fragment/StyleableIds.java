/*
 * Styleable attribute arrays and index constants for use with obtainAttributes. Each index is the
 * position of its attribute in the matching array, so both navigator arrays hold
 * android.R.attr.name at index 0, and changing an array means updating its index.
 */
package app.navigation.fragment;

public abstract class StyleableIds {
    public static final int[] DialogFragmentNavigator = {android.R.attr.name};
    public static final int DialogFragmentNavigator_android_name = 0;
    public static final int[] FragmentNavigator = {android.R.attr.name};
    public static final int FragmentNavigator_android_name = 0;
    public static final int[] NavHostFragment = {2130968971};
    public static final int NavHostFragment_defaultNavHost = 0;
}
