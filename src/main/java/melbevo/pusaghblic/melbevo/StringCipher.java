package melbevo.pusaghblic.melbevo;

import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

/**
 * Encrypts and decrypts strings with a generated key, IV and salt.
 */
public final class StringCipher {

    /**
     * The key, the 16-byte IV and the 8-byte salt are generated when the instance is created.
     */
    @VisibleForTesting
    public final byte[] key = CryptoUtils.generateKey();

    @VisibleForTesting
    public byte[] iv = CryptoUtils.randomBytes(16);

    public final byte[] salt = CryptoUtils.randomBytes(8);

    /**
     * Encrypts the data received
     *
     * @param text the text to encrypt
     * @param id   the identifier passed to the encryption
     * @return The encrypted data as URL-safe Base64, or null on failure
     */
    @Nullable
    public final String encrypt(final String text, final String id) {
        try {
            final byte[] keyBytes = CryptoUtils.encode(key);
            final byte[] ivBytes = CryptoUtils.encode(iv);

            // The encoded salt goes after the key and the IV after both, and that combined array
            // is what CryptoUtils.encrypt receives.
            final byte[] keyBytesWithSalt = CryptoUtils.concat(keyBytes, CryptoUtils.encode(salt));

            final byte[] result = CryptoUtils.encrypt(CryptoUtils.concat(keyBytesWithSalt, ivBytes), id, text);
            // URL_SAFE without NO_WRAP still pads the output and inserts line breaks into long
            // results.
            return new String(Base64.encode(result, Base64.URL_SAFE));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Decrypts the encrypted data
     *
     * @param text the Base64 encoded encrypted data
     * @return The decrypted data, or null if the input is null or decryption fails
     */
    @Nullable
    public final String decrypt(final String text) {
        if (text == null) {
            return null;
        }
        try {
            final byte[] secure = CryptoUtils.decrypt(Base64.decode(text, Base64.DEFAULT), key, iv);
            return ResponseData.decodeUtf8(secure);
        } catch (Exception e) {
            return null;
        }
    }
}
