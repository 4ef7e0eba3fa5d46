/*
 * Holds an algorithm id with cipher and plain byte arrays, and routes arrays through
 * ArrayUtils.clone in both getters and setters, while the public fields still allow direct access.
 */
package crypto;

import com.huawei.wisesecurity.kfs.crypto.cipher.CipherAlg;

import util.ArrayUtils;

public class CipherData {
    public CipherAlg algId;
    public byte[] cipherBytes;
    public byte[] plainBytes;

    public CipherData() {
        // The algorithm stays UNKNOWN until setAlgId is called.
        this.algId = CipherAlg.UNKNOWN;
    }

    public CipherAlg getAlgId() {
        return algId;
    }

    public byte[] getCipherBytes() {
        return ArrayUtils.clone(cipherBytes);
    }

    public byte[] getPlainBytes() {
        return ArrayUtils.clone(plainBytes);
    }

    public void setAlgId(CipherAlg algId) {
        this.algId = algId;
    }

    public void setCipherBytes(byte[] cipherBytes) {
        this.cipherBytes = ArrayUtils.clone(cipherBytes);
    }

    public void setPlainBytes(byte[] plainBytes) {
        this.plainBytes = ArrayUtils.clone(plainBytes);
    }
}
