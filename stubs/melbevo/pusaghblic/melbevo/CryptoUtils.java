/*
 * Stand-in for the ad SDK's crypto helpers. Keys and random bytes are made; there is no cipher
 * here, so encoding, encrypting and decrypting throw (StringCipher then answers null).
 */
package melbevo.pusaghblic.melbevo;

import java.security.SecureRandom;

public class CryptoUtils {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static byte[] generateKey() {
        return randomBytes(16);
    }

    public static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    public static byte[] concat(byte[] first, byte[] second) {
        byte[] both = new byte[first.length + second.length];
        System.arraycopy(first, 0, both, 0, first.length);
        System.arraycopy(second, 0, both, first.length, second.length);
        return both;
    }

    public static byte[] encode(byte[] data) {
        throw new UnsupportedOperationException("no cipher here");
    }

    public static byte[] encrypt(byte[] keyMaterial, String id, String text) {
        throw new UnsupportedOperationException("no cipher here");
    }

    public static byte[] decrypt(byte[] data, byte[] key, byte[] iv) {
        throw new UnsupportedOperationException("no cipher here");
    }
}
