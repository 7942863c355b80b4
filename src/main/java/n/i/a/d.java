/*
 * Declares an empty class d with no fields or methods.
 */
package n.i.a;

public class d {}
