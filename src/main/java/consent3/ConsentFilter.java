package consent3;

import com.rudderstack.android.sdk.core.RudderServerDestination;

import java.util.List;
import java.util.Map;

/**
 * Single-method interface, so a lambda can supply the filter.
 */
@Deprecated
@FunctionalInterface
public interface ConsentFilter {

    /**
     * Returns a map of destination names to a boolean indicating whether events
     * should be forwarded to them.
     *
     * @param originalDestinationConfigList the original destination configurations
     * @return the map with boolean indicating if sdk should forward events to them or not
     */
    Map<String, Boolean> filterConsentedDestinations(
            List<RudderServerDestination> originalDestinationConfigList);

}
