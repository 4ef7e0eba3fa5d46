/*
 * Supplies decrypt and encrypt handlers; either getter may throw CryptoException.
 */
package crypto;

import com.huawei.wisesecurity.kfs.exception.CryptoException;

public interface CipherHandlerProvider {
    DecryptHandler getDecryptHandler() throws CryptoException;

    EncryptHandler getEncryptHandler() throws CryptoException;
}
