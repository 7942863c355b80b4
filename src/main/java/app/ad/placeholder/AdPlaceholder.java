/*
 * Empty public class with no members, so it serves only as a type.
 */
package app.ad.placeholder;

public class AdPlaceholder {}
