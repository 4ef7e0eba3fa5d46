/*
 * Holds the fields of a credential payload and serializes them in toString into a Base64-encoded
 * JSON object whose keys match the field names. Encoding failures are logged and yield an empty
 * string instead of an exception.
 */
package credential;

import codec.Base64Util;

import com.huawei.wisesecurity.ucs.common.exception.UcsException;

import java.nio.charset.StandardCharsets;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Credential Payload
 */
public class CredentialPayload {
    public int alg;

    public int kekAlg;

    public String packageName;

    public String appId;

    public int akskVersion;

    public String appPkgName;

    public String appCertFP; // certification finger print

    public CredentialPayload(int alg, int kekAlg, String packageName, String appId, int akskVersion, String appPkgName, String appCertFP) {
        this.alg = alg;
        this.kekAlg = kekAlg;
        this.packageName = packageName;
        this.appId = appId;
        this.akskVersion = akskVersion;
        this.appPkgName = appPkgName;
        this.appCertFP = appCertFP;
    }

    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            json.put("alg", alg);
            json.put("kekAlg", kekAlg);
            json.put("packageName", packageName);
            json.put("appId", appId);
            json.put("akskVersion", akskVersion);
            json.put("appPkgName", appPkgName);
            json.put("appCertFP", appCertFP);
            // The JSON text is UTF-8 encoded and then Base64 encoded with flag value 10, the same
            // value TaHeader uses for its header.
            return Base64Util.base64EncodeToString(json.toString().getBytes(StandardCharsets.UTF_8), 10);
        } catch (JSONException | UcsException e) {
            Logger.e("CredentialJws", "generate payload exception: {0}", e.getMessage());
            // Because toString cannot throw checked exceptions, callers must read an empty string
            // as failure.
            return "";
        }
    }

}
