/*
 * Integer resource ids for the default navigation enter, exit, pop-enter and pop-exit animations.
 */
package navigation.ui;

public abstract class NavAnimRes {

    public static final int nav_default_enter_anim = 2130772013;

    public static final int nav_default_exit_anim = 2130772014;

    public static final int nav_default_pop_enter_anim = 2130772015;

    public static final int nav_default_pop_exit_anim = 2130772016;
}
