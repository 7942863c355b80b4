// Stand-in for the app's backend, which can't be had here: the two wire rules the app and this
// server share. The play-info encoding is undone by VideoDetailPresenter.parsePlayInfo with the
// string pair video_decode1/video_decode2 (src/main/res/values/protocol.xml); the login signature
// is made by the app's app.video.callback.LoginSigner.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class Protocol {
    /** video_decode1: the token that stands for video_decode2 in an encoded playInfo. */
    static final String DECODE1 = "qZ7x";
    /** video_decode2: what the app puts back in place of every video_decode1. */
    static final String DECODE2 = "http://";
    /** The salt LoginSigner holds. */
    static final String SIGN_SALT = "obleza-login-v1";

    private Protocol() {
    }

    /**
     * Every "http://" becomes "qZ7x"; the app's replace("qZ7x", "http://") gives the JSON back.
     * That holds while the plain text has no "qZ7x" of its own (the token has no border, so no
     * match can straddle a replacement), which is checked here.
     */
    static String encodePlayInfo(String json) {
        if (json.contains(DECODE1)) {
            throw new IllegalArgumentException("play info already holds the token " + DECODE1);
        }
        String encoded = json.replace(DECODE2, DECODE1);
        if (!encoded.replace(DECODE1, DECODE2).equals(json)) {
            throw new IllegalStateException("play info encoding does not round-trip");
        }
        return encoded;
    }

    /** The app's decoding, for checks. */
    static String decodePlayInfo(String encoded) {
        return encoded.replace(DECODE1, DECODE2);
    }

    /**
     * Lower-case hex SHA-256 of the fields joined with "|" (null as ""), then "|" and the salt.
     * doLogin signs (openId, thirdName, checkedIn, platform, channel); checkIn signs (token,
     * platform, channel).
     */
    static String sign(String... fields) {
        StringBuilder text = new StringBuilder();
        for (String field : fields) {
            text.append(field == null ? "" : field).append('|');
        }
        return sha256Hex(text.append(SIGN_SALT).toString());
    }

    static boolean signMatches(String sign, String... fields) {
        return sign != null && MessageDigest.isEqual(
                sign.getBytes(StandardCharsets.UTF_8), sign(fields).getBytes(StandardCharsets.UTF_8));
    }

    static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
