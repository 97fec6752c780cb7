/*
 * Computes a message digest of a non-empty string and returns it as hex, two characters per byte.
 * The algorithm name comes from XorDecoder at run time, and an unsupported algorithm yields an
 * empty string instead of an exception.
 */
package app.common;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具类
 * 提供字符串摘要计算方法
 */
public class DigestUtil {

    /**
     * 计算输入字符串的摘要
     * @param info 输入字符串
     * @return 摘要的十六进制字符串
     * @throws IllegalArgumentException 当输入为空或 null 时抛出
     */
    public static String digestHex(String info) {
        if (info == null || info.length() == 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 26)); // 输入不能为空
        }

        StringBuffer sb = new StringBuffer();
        try {
            MessageDigest digest = MessageDigest.getInstance(XorDecoder.decodeXor(new byte[]{}, 195)); // 获取摘要实例
            // getBytes() uses the default charset, so the digest of non-ASCII text depends on that
            // charset.
            digest.update(info.getBytes()); // 输入待处理字符串
            byte[] digestBytes = digest.digest(); // 生成摘要字节数组

            // 将字节数组转换为十六进制字符串
            for (int i = 0; i < digestBytes.length; i++) {
                // Masking with 0xff turns a signed byte such as -1 into 255, which gives "ff";
                // bytes below 0x10 give a single hex digit, for example 0x0a gives "a", so a
                // decoded prefix string is appended before it.
                if ((digestBytes[i] & 0xff) < 0x10) {
                    sb.append(StringDecoder.decode(new byte[]{}, 116)).append(Integer.toHexString(digestBytes[i] & 0xff));
                } else {
                    sb.append(Integer.toHexString(digestBytes[i] & 0xff));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            return ""; // 算法不支持时返回空字符串
        }
        return sb.toString(); // 返回最终摘要字符串
    }
}
