/*
 * Exposes the singleton w_2.a as the interface constant a.
 */
package ui.compose.layout;

public interface x {
    w_2 a = w_2.a;
}
