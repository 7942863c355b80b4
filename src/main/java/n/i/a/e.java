/*
 * Holds one shared f instance in a mutable static field, created when e is first loaded.
 */
package n.i.a;

public final class e {
    public static f a = new f();
}
