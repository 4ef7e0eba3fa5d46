package credential;

/**
 * Constants
 */
public final class Constants {

    /**
     * maximum number of certificates put into the x5c header
     */
    static final int MAX_CERT_NUM = 3;

}
