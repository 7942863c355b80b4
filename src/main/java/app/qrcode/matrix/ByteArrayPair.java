/*
 * Pairs two byte arrays under final fields, while the arrays themselves stay mutable.
 */
package app.qrcode.matrix;

public final class ByteArrayPair {
    public final byte[] first;
    public final byte[] second;

    public ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
