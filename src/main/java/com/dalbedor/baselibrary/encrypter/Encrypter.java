/*
 * Loads native library encry-lib on class load; encode and decode call into it.
 */
package com.dalbedor.baselibrary.encrypter;

public class Encrypter {

    static {
        System.loadLibrary("encry-lib");
    }

    public static native String encode(String source);

    public static native String decode(String source);
}
