/*
 * Encrypts and decrypts UTF-8 text with AES/CBC/PKCS5Padding and carries the ciphertext as Base64
 * text. Both directions build the key from the same slice of the Encrypter2-decoded key source and
 * use the same fixed IV, so only the key source that encrypted a text can decrypt it.
 */
package com.dalbedor.baselibrary.encrypter;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesHelper {
    //解码密钥来源，失败时返回空串
    public static String getKeySource(String source) {
        try {
            return Encrypter2.decode(source);
        } catch (Exception e) {
            return "";
        }
    }

    //加密
    public static String encrypt(String content, String keySource) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        keySource = AesHelper.getKeySource(keySource);
        // Takes characters 8 to 23; a decoded source shorter than 24 characters, including the
        // empty string returned on failure, makes substring throw StringIndexOutOfBoundsException.
        String key = keySource.substring(8, 24);
        if (key.length() != 16) {
            System.out.print("Key长度不是16位");
            return null;
        }
        // ASCII characters give the 16 bytes of an AES-128 key; other characters give more UTF-8
        // bytes, which the cipher accepts only at 24 or 32.
        byte[] raw = key.getBytes("UTF-8");

        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec("F4tDAhX34skA02XS".getBytes("UTF-8")));
        byte[] encrypted = cipher.doFinal(content.getBytes("UTF-8"));

        // Base64.DEFAULT wraps the output with line breaks, which the DEFAULT decode in decrypt
        // accepts.
        return Base64.encodeToString(encrypted, Base64.DEFAULT);//此处使用BASE64做转码
    }


    //解密
    public static String decrypt(String content, String keySource) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        keySource = AesHelper.getKeySource(keySource);
        String key = keySource.substring(8, 24);
        if (key.length() != 16) {
            return null;
        }
        byte[] raw = key.getBytes("UTF-8");

        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec("F4tDAhX34skA02XS".getBytes("UTF-8")));

        byte[] encrypted1 = Base64.decode(content, Base64.DEFAULT);//先用base64解码

        byte[] original = cipher.doFinal(encrypted1);
        String originalString = new String(original, "UTF-8");
        return originalString;
    }
}
