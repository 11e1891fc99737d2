package com.dalbedor.baselibrary.encrypter;

/**
 * encrypt: the device key sent at login (ukey), a digest of the given text.
 * decode: the key source of AesHelper, which is not available here; AesHelper then keeps the
 * token as it is.
 */
public class Encrypter2 {

    public static String encrypt(String source) {
        return StringEncrypter.encrypt(source);
    }

    public static String decode(String source) {
        throw new UnsupportedOperationException("no key source");
    }
}
