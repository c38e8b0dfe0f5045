/*
 * Converts byte arrays to and from hexadecimal strings with two digits per byte, and hashes
 * strings or byte arrays with a named MessageDigest algorithm. Both digest overloads return their
 * result through the same hex encoder. The character table built once at class load is read only
 * by the decoder; the encoder uses Integer.toHexString.
 */
package com.company.chaozhiyang.wxapi;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class MessageDigestHelper {
    /**
     * Holds both lowercase and uppercase letters, so "Ff" and "ff" both decode to 255.
     */
    private static final Map<Character, Integer> hexMapping = new HashMap<>();
    static {
        for (char k = '0', v = 0; v < 10; ++k, ++v)
            hexMapping.put(k, (int) v);
        for (char k = 'a', v = 10; v < 16;++ k, ++v)
            hexMapping.put(k, (int) v);
        for (char k = 'A', v = 10; v < 16; ++k, ++v)
            hexMapping.put(k, (int) v);
    }

    /**
     * Output is lowercase with exactly two characters per byte: byte -1 becomes 255 and then "ff",
     * and byte 10 gets a leading zero to give "0a".
     */
    public static String encodeByteToHexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.length; ++i) {
            int v = b[i];
            if (v < 0)
                v += 256;
            if (v < 16)
                sb.append("0");
            sb.append(Integer.toHexString(v));
        }
        return sb.toString();
    }

    public static byte[] decodeHexStringToByte(String s) {
        final byte[] b = new byte[s.length() / 2];
        // Reads two characters per byte, high digit first. An odd-length string makes the second
        // read run past the end, and a non-hex character gets null from the map and fails when
        // unboxed.
        for (int i = 0, j = 0; i < s.length(); ) {
            int v = hexMapping.get(s.charAt(i++)) * 16;
            v += hexMapping.get(s.charAt(i++));
            b[j++] = (byte) v;
        }
        return b;
    }

    public static String digest(String algorithm, String... strings) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance(algorithm);
        // getBytes() uses the platform default charset, so non-ASCII text may hash differently on
        // different devices.
        for (String str : strings)
            md.update(str.getBytes());
        return encodeByteToHexString(md.digest());
    }

    public static String digest(String algorithm, byte[]... bs) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance(algorithm);
        for (byte[] bt : bs)
            md.update(bt);
        return encodeByteToHexString(md.digest());
    }
}
