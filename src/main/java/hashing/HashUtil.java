package hashing;

/**
 * Helper for combining hash values.
 */
public abstract class HashUtil {

    /**
     * Combines a hash that is calculated from the specified "identifier" with an existing hashCode
     * and multiplies the sum by the given modifier.
     *
     * @param identifier - String identifier to use in hash generation
     * @param baseHash - The base hashCode
     * @param hashMod - The hash modifier value, eg., hashCode = combineHash(identifier, getClass().hashCode(), 31);
     * @return The combined hash.
     */
    public static int combineHash(String identifier,
                                  int baseHash,
                                  int hashMod)
    {
        // The int arithmetic wraps on overflow rather than failing, and a null identifier throws.
        // For example, ("a", 1, 31) gives (97 + 1) * 31 = 3038.
        return (identifier.hashCode() + baseHash) * hashMod;
    }
}
