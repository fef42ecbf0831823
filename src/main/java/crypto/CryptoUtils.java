/*
 * encrypt and decrypt derive the same 16-byte AES key from the key string through md5, so any
 * string can serve as a key and both sides only need the same string. Text is UTF-8 in both
 * directions. encode and decode are standard Base64, so ciphertext can travel as text:
 * encode(encrypt(json, k)) on one side and decrypt(decode(s), k) on the other.
 */
package crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app server protocol's crypto: MD5 hex tokens, AES with the MD5 of the key, Base64 text. The
 * app server stand-in reads uploads with decode and decrypt.
 */
public final class CryptoUtils {

    public static String hash(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : md5(text)) {
            // A negative byte is formatted as its unsigned value. For example, -1 gives "ff" and
            // 10 gives "0a", so the result always has 32 lowercase digits.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static byte[] encrypt(String json, String key) throws Exception {
        return cipher(Cipher.ENCRYPT_MODE, key).doFinal(json.getBytes(StandardCharsets.UTF_8));
    }

    public static String decrypt(byte[] data, String key) throws Exception {
        // A wrong key or altered data usually fails in doFinal with a padding error.
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(data), StandardCharsets.UTF_8);
    }

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String text) {
        return Base64.getDecoder().decode(text);
    }

    private static byte[] md5(String text) throws Exception {
        return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // With PKCS5 padding the output is the input rounded up to the next 16 bytes, with a full
        // block added when it is already aligned. For example, 20 bytes give 32, and 16 bytes also
        // give 32.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // An MD5 digest is 16 bytes, which makes this an AES-128 key.
        cipher.init(mode, new SecretKeySpec(md5(key), "AES"));
        return cipher;
    }
}
