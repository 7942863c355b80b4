/*
 * Holds two global static flags, debug and verbose, both false at start.
 */
package app.ads.flags;

public class Options {
    public static boolean debug = false;
    public static boolean verbose = false;
}
