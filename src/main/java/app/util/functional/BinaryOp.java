/*
 * Single-method interface that takes a FunctionBase and a value and returns a result.
 */
package app.util.functional;

public interface BinaryOp {

    Object apply(FunctionBase functionBase, Object value);
}
