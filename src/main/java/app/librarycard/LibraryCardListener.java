/*
 * Declares an interface with no methods for the library card package.
 */
package app.librarycard;

public interface LibraryCardListener {
}
