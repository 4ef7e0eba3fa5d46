/*
 * Interface the REST client turns into calls: send makes a POST with a body and fetch a GET, each
 * to a per-call URL with given headers, returning a Submit still to be executed.
 */
package credential;

import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.anno.Body;
import com.huawei.hms.network.restclient.anno.GET;
import com.huawei.hms.network.restclient.anno.HeaderMap;
import com.huawei.hms.network.restclient.anno.POST;
import com.huawei.hms.network.restclient.anno.Url;

import java.util.Map;

public interface RestService {

    @POST
    Submit<String> send(@Url String url, @HeaderMap Map<String, String> headers, @Body String body);

    @GET
    Submit<String> fetch(@Url String url, @HeaderMap Map<String, String> headers);
}
