/*
 * Integer resource ids for the default navigation enter, exit, pop-enter and pop-exit animators.
 */
package navigation.ui;

public abstract class NavAnimatorRes {

    public static final int nav_default_enter_anim = 2130837538;

    public static final int nav_default_exit_anim = 2130837539;

    public static final int nav_default_pop_enter_anim = 2130837540;

    public static final int nav_default_pop_exit_anim = 2130837541;
}
