/*
 * Holds one global static switch, enabled, which is false until assigned.
 */
package app.ads.flags;

public class Settings2 {
    public static boolean enabled;
}
