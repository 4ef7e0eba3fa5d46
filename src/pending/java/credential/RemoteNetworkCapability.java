/*
 * Carries credential network requests over a REST client. initConfig must run first: it calls
 * NetworkKit.init, builds an HttpClient with the given connect timeout, retry count, socket
 * factory and hostname verifier, and creates restService from RestService. get and post then send
 * the request's URL, headers and, for post, body, execute the call synchronously and copy code,
 * headers and body into a NetworkResponse, with extractBody covering success and error replies
 * alike.
 */
package credential;

import android.content.Context;

import com.huawei.hms.network.NetworkKit;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.wisesecurity.ucs.common.exception.UcsException;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkRequest;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkResponse;

import java.io.IOException;

public class RemoteNetworkCapability implements NetworkCapability {

    /**
     * Null until initConfig succeeds; get and post dereference it, so calling them first throws
     * NullPointerException.
     */
    public RestService restService;
    public Context context;

    /**
     * The context is kept for initConfig, which passes it to NetworkKit.init and the socket
     * factory setup.
     */
    public RemoteNetworkCapability(Context context) {
        this.context = context;
    }

    @Override
    public NetworkResponse get(NetworkRequest request) throws IOException {
        NetworkResponse response = new NetworkResponse();
        Submit<String> submit = restService.fetch(request.getUrl(), request.getHeaders());
        // execute runs the call synchronously on the calling thread.
        Response<String> callResponse = submit.execute();
        response.setCode(callResponse.getCode());
        response.setHeaders(callResponse.getHeaders());
        response.setBody(extractBody(callResponse));
        return response;
    }

    @Override
    public void initConfig(int connectTimeout, int retryTimeOnConnectionFailure) throws UcsException {
        try {
            // NetworkKit.init receives a callback holding this instance before the client is
            // built.
            NetworkKit.init(context, new NetworkKitCallback(RemoteNetworkCapability.this));
            HttpClient client = new HttpClient.Builder()
                    .sslSocketFactory(ssl.Api31Helper.getInstance(context), new ssl.CategoriesAcquirer(context))
                    .connectTimeout(connectTimeout)
                    .retryTimeOnConnectionFailure(retryTimeOnConnectionFailure)
                    .hostnameVerifier(new verifier.MetadataWriteRequest())
                    .build();

            RestClient restClient = new RestClient.Builder().httpClient(client).build();

            restService = restClient.create(RestService.class);
        } catch (Exception e) {
            String errMsg = "RemoteRestClient init failed, " + e.getMessage();
            logging.Logger.e("RemoteRestClient", errMsg);
            throw new UcsException(2001L, errMsg);
        }
    }

    @Override
    public NetworkResponse post(NetworkRequest request) throws IOException {
        NetworkResponse response = new NetworkResponse();

        // Same flow as get, except the body is sent too and the call goes through send.
        Submit<String> submit = restService.send(request.getUrl(), request.getHeaders(), request.getBody());
        Response<String> callResponse = submit.execute();
        response.setCode(callResponse.getCode());
        response.setHeaders(callResponse.getHeaders());
        response.setBody(extractBody(callResponse));
        return response;
    }

    // On failure the error body is returned, decoded as UTF-8.
    public final String extractBody(Response<String> netResponse) throws IOException {
        String resp;
        if (netResponse.isSuccessful()) {
            resp = netResponse.getBody();
        } else {
            resp = new String(netResponse.getErrorBody().bytes(), "utf-8");
        }
        return resp;
    }
}
