package com.company.chaozhiyang;

import com.company.chaozhiyang.wxapi.MessageDigestHelper;

import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 of a string as lower-case hex (the password hash the server keeps and the request sign).
 */
public class Sha256 {

    public static String getSHA256(String text) {
        try {
            return MessageDigestHelper.digest("SHA-256", text);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this exception is not expected and is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
