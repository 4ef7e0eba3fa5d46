package consent3;

import com.rudderstack.android.sdk.core.RudderServerDestination;

import java.util.List;
import java.util.Map;

/**
 * Redeclares the filter method and adds access to the per-category consent map.
 */
public interface ConsentCategories extends ConsentFilter {

    @Override
    Map<String, Boolean> filterConsentedDestinations(
            List<RudderServerDestination> originalDestinationConfigList);

    /**
     * Returns the consent categories map.
     *
     * @return Map containing the Consent Category and the boolean value of the consent
     */
    Map<String, Boolean> getConsentCategoriesMap();
}
