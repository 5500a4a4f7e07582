/*
 * Declares paired forward and reverse string transforms keyed by an app id or key. Variants take a
 * secret key, salt length, hash algorithm, key length and an extended-HMAC flag.
 */
package com.soltefen.mobile.dispatch;

public interface StringTransformer {
    String transform(final String appId, final String plainText);

    String transformFlagged(final String appId, final String plainText, final String secretKey,
                            final boolean useExtendedHmac);

    String transformWithOptions(final String appId, final String plainText, final String secretKey,
                                final int saltLength,
                                final boolean useExtendedHmac);

    String reverseTransform(final String key, String encryptedData);

    String reverseTransformWithOptions(String key, String encryptedData, String hashAlgorithm, int keyLength, boolean isExtendedHMAC);
}
