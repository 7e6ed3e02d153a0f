// Stand-in for Tencent speech recognition (com.tencent.aai): LocalCredentialProvider holds the
// secret key that the cloud SDK signs requests with; cloud auth is not rebuilt here.
package com.tencent.aai.auth;

public class LocalCredentialProvider {

    private final String secretKey;

    public LocalCredentialProvider(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
