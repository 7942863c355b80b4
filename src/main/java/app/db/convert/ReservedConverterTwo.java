/*
 * Empty final class; it declares no members and has no behavior.
 */
package app.db.convert;

public final class ReservedConverterTwo {
}
