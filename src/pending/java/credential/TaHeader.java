/*
 * Builds, in toString, a Base64-encoded JSON header with the algorithm, content type, a kid value
 * and up to Constants.MAX_CERT_NUM Base64-encoded certificates taken from the front of the chain.
 * JSON, Base64 and certificate encoding failures are logged and give an empty string.
 */
package credential;

import codec.Base64Util;

import com.huawei.wisesecurity.ucs.common.exception.UcsException;

import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * taHeader
 */
public class TaHeader {
    // header
    public String alg; // algorithm

    public String contentType; // content type

    // certificatechain
    public Certificate[] certificateChain;


    public TaHeader(String alg, Certificate[] certificateChain, String contentType) {
        this.alg = alg;
        this.contentType = contentType;
        this.certificateChain = certificateChain;
    }

    @Override
    public String toString() {
        try {
            JSONObject header = new JSONObject();
            JSONArray certificateChainArray = new JSONArray();
            header.put("alg", alg);
            header.put("cty", contentType);
            // if the number of certs in certchain is > 3, we take only 3 certs from the certchain
            int certNum = certificateChain.length > Constants.MAX_CERT_NUM ? Constants.MAX_CERT_NUM : certificateChain.length;
            for (int i = 0; i < certNum; i++) {
                // Certificates use flag value 2, unlike the value 10 used for the kid and the
                // whole header.
                certificateChainArray.put(Base64Util.base64EncodeToString(certificateChain[i].getEncoded(), 2));
            }
            header.put("x5c", certificateChainArray);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("len", 32);
            // The kid is itself a Base64-encoded JSON object holding only len set to 32, stored as
            // a string inside the header.
            header.put("kid", Base64Util.base64EncodeToString(jsonObject.toString().getBytes(StandardCharsets.UTF_8), 10));
            return Base64Util.base64EncodeToString(header.toString().getBytes(StandardCharsets.UTF_8), 10);
        } catch (JSONException | UcsException | CertificateEncodingException e) {
            Logger.e("CredentialJws", "generate TAHeader exception: {0}", e.getMessage());
            return "";
        }
    }
}
