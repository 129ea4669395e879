/*
 * Abstract base adding no members to l0_2; SecondArgFunction casts its first argument to this
 * type.
 */
package app.util.functional;

import Z.l0_2;

public abstract class FunctionBase implements l0_2 {
}
