package app.video.callback;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs login and check-in requests: lower-case hex SHA-256 of the fields joined with "|" (a null
 * field counts as ""), then "|" and the app's salt. Callers pass (openId, thirdName, checkedIn,
 * platform, channel) for doLogin and (token, platform, channel) for checkIn; the backend checks
 * the same rule (its stand-in: stubs/server/stubserver/Protocol.java).
 */
public final class LoginSigner {
    private static final String SALT = "obleza-login-v1";

    private LoginSigner() {
    }

    public static String sign(String... fields) {
        StringBuilder text = new StringBuilder();
        for (String field : fields) {
            text.append(field == null ? "" : field).append('|');
        }
        text.append(SALT);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8));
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
