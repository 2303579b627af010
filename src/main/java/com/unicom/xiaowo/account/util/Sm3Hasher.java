/*
 * Computes an SM3 digest of a string with BouncyCastle and returns it as lowercase hex; sm3Hex
 * hashes the UTF-8 bytes and toHex formats them.
 */
package com.unicom.xiaowo.account.util;

import java.nio.charset.Charset;

import org.bouncycastle.crypto.digests.SM3Digest;

/**
 * SM3 摘要工具。
 */
public final class Sm3Hasher {

    /** 计算字符串的 SM3 十六进制摘要。 */
    public static String sm3Hex(String plaintext) {
        SM3Digest digest = new SM3Digest();
        byte[] input = plaintext.getBytes(Charset.forName("UTF-8"));
        digest.update(input, 0, input.length);
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return toHex(out);
    }

    private static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // Masking with 0xFF stops sign extension, so byte -1 becomes "ff"; single-digit values
            // are padded, so 0x0A gives "0a", and 32 digest bytes give 64 characters.
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
