/*
 * Obtains a Credential for an alias by first trying a handler backed by the Android keystore and,
 * if that throws anything, retrying through a kid-based handler. storageType records which path
 * the last call took. Both handlers get the same client, context, network capability and the key
 * from keyInfo.
 */
package credential;

import android.content.Context;

import com.huawei.wisesecurity.ucs.common.exception.UcsException;
import com.huawei.wisesecurity.ucs.credential.Credential;
import com.huawei.wisesecurity.ucs.credential.CredentialClient;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;

import logging.Logger;

public class CredentialApplier {

    public KeyInfo keyInfo;
    public KidStore kidStore;

    public Context context;
    public String storageType;
    public CredentialClient credentialClient;
    public NetworkCapability networkCapability;
    public String appId;

    public CredentialApplier(CredentialClient credentialClient, Context context, NetworkCapability networkCapability, KeyInfo keyInfo, String appId) {
        this.credentialClient = credentialClient;
        this.context = context;
        this.networkCapability = networkCapability;
        this.appId = appId;
        this.keyInfo = keyInfo;
        // The KidStore is built once here and shared by every fallback, while the handlers
        // themselves are created anew on each call.
        this.kidStore = new KidStore(context, keyInfo, networkCapability);
    }

    public Credential applyCredential(String alias, String appId) throws UcsException {
        try {
            // prefer to apply the credential through AndroidKeyStoreHandler
            this.storageType = "AndroidKS";
            AndroidKeyStoreHandler androidKeyStoreHandler = new AndroidKeyStoreHandler(credentialClient, context, networkCapability);
            // Two app ids are passed: the one fixed at construction (this.appId) and the caller's
            // parameter, which shadows the field inside this method.
            Credential credential = androidKeyStoreHandler.applyCredential(keyInfo.getKey(), this.appId, alias, appId);
            return credential;
        } catch (Throwable e) {
            // on any failure, fall back to KidCredentialHandler
            this.storageType = "Kid";
            Logger.e("z", "applyCredential use KeyStoreHandler get exception: " + e.getMessage());
            KidCredentialHandler kidCredentialHandler = new KidCredentialHandler(credentialClient, context, networkCapability, kidStore);
            return kidCredentialHandler.applyCredential(keyInfo.getKey(), this.appId, alias, appId);
        }
    }

}
