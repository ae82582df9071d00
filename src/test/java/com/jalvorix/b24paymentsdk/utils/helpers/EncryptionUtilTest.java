/*
 * The rules the encrypted gateway calls rest on: what one side encrypts the other decrypts with
 * the same key string, and a changed byte or another key is refused rather than read.
 */
package com.jalvorix.b24paymentsdk.utils.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.util.Base64;

import org.junit.Test;

public class EncryptionUtilTest {

    private static final String JSON = "{\"id\":\"W-1001\",\"amount\":20.0}";

    @Test
    public void roundTripsAndRefusesTamperingOrAnotherKey() throws Exception {
        String encrypted = EncryptionUtil.encryptHMACAES(JSON, "YOUR_HMAC_KEY");
        assertNotEquals(encrypted, EncryptionUtil.encryptHMACAES(JSON, "YOUR_HMAC_KEY"));
        assertEquals(JSON, EncryptionUtil.decryptHMACAES(encrypted, "YOUR_HMAC_KEY"));

        byte[] bytes = Base64.decode(encrypted, Base64.DEFAULT);
        bytes[20] ^= 1;
        String tampered = Base64.encodeToString(bytes, Base64.NO_WRAP);
        assertThrows(Exception.class, () -> EncryptionUtil.decryptHMACAES(tampered, "YOUR_HMAC_KEY"));
        assertThrows(Exception.class, () -> EncryptionUtil.decryptHMACAES(encrypted, "YOUR_API_ENCRYPT_KEY"));
    }
}
