package credential;

import android.text.TextUtils;

import com.huawei.wisesecurity.ucs.common.exception.UcsException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import logging.Logger;

/**
 * KEKStore
 */
public class KekStore {

    /**
     * kek cache，key:appPkgName，value:kek
     */
    public static Map<String, byte[]> kekCache = new ConcurrentHashMap<>();


    /**
     * getKek
     *
     * @param appPkgName key of the cached kek
     * @return the cached kek
     * @throws UcsException if the key is empty or no kek is cached for it
     */
    public static byte[] getKek(String appPkgName) throws UcsException {
        // A null or empty package name is rejected with code 1001 before the map is touched.
        if (TextUtils.isEmpty(appPkgName)) {
            Logger.e("KekStore", "getKek param is null.");
            throw new UcsException(1001L, "getKek param is null.");
        }
        // A missing entry raises code 2001 instead of returning null, so callers never receive a
        // null kek.
        if (!kekCache.containsKey(appPkgName)) {
            throw new UcsException(2001L, "kek is empty");
        }
        return kekCache.get(appPkgName);
    }
}
