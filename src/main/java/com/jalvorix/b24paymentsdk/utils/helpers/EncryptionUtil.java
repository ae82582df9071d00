/*
 * Authenticated encryption of request and reply JSON with a shared key string (encrypt-then-MAC).
 * Two 32-byte keys are derived from the key string's UTF-8 bytes: HMAC-SHA256(key, "enc") for
 * AES-256-CBC/PKCS5Padding and HMAC-SHA256(key, "mac") for HMAC-SHA256. The output is standard
 * Base64 (with padding, no line breaks) of IV (16 random bytes) || ciphertext || MAC (32 bytes),
 * where the MAC covers IV || ciphertext. Decryption checks the MAC in constant time before
 * decrypting and throws on any mismatch. android.util.Base64 is plain Java, so it also runs on a
 * plain JVM with the android-all jar on the class path.
 */
package com.jalvorix.b24paymentsdk.utils.helpers;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionUtil {

    private static final int IV_LENGTH = 16;
    private static final int MAC_LENGTH = 32;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String encryptHMACAES(String plainJson, String key) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        RANDOM.nextBytes(iv);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(deriveKey(key, "enc"), "AES"), new IvParameterSpec(iv));
        byte[] cipherText = cipher.doFinal(plainJson.getBytes(StandardCharsets.UTF_8));

        byte[] mac = mac(deriveKey(key, "mac"), iv, cipherText);

        byte[] out = new byte[iv.length + cipherText.length + mac.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(cipherText, 0, out, iv.length, cipherText.length);
        System.arraycopy(mac, 0, out, iv.length + cipherText.length, mac.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decryptHMACAES(String encrypted, String key) throws Exception {
        byte[] in = Base64.decode(encrypted, Base64.DEFAULT);
        // Input shorter than IV plus MAC makes copyOfRange throw; a missing or cut ciphertext fails
        // the MAC check.
        byte[] iv = Arrays.copyOfRange(in, 0, IV_LENGTH);
        byte[] cipherText = Arrays.copyOfRange(in, IV_LENGTH, in.length - MAC_LENGTH);
        byte[] mac = Arrays.copyOfRange(in, in.length - MAC_LENGTH, in.length);

        if (!MessageDigest.isEqual(mac, mac(deriveKey(key, "mac"), iv, cipherText))) {
            throw new GeneralSecurityException("MAC mismatch");
        }

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(deriveKey(key, "enc"), "AES"), new IvParameterSpec(iv));
        return new String(cipher.doFinal(cipherText), StandardCharsets.UTF_8);
    }

    private static byte[] deriveKey(String key, String label) throws GeneralSecurityException {
        Mac hmac = Mac.getInstance("HmacSHA256");
        hmac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return hmac.doFinal(label.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] mac(byte[] macKey, byte[] iv, byte[] cipherText) throws GeneralSecurityException {
        Mac hmac = Mac.getInstance("HmacSHA256");
        hmac.init(new SecretKeySpec(macKey, "HmacSHA256"));
        hmac.update(iv);
        return hmac.doFinal(cipherText);
    }
}
