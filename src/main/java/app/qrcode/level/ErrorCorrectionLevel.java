package app.qrcode.level;

/**
 * This enum encapsulates the four error correction levels
 * defined by the QR code standard.
 * 错误修正级别
 */
public enum ErrorCorrectionLevel {

    /**
     * bits holds the two-bit level value the QR standard defines, which does not follow
     * declaration order.
     */
    L(0x01),
    M(0x00),
    Q(0x03),
    H(0x02);

    /**
     * 二进制表示
     */
    public final int bits;

    ErrorCorrectionLevel(int bits) {
        this.bits = bits;
    }

}
