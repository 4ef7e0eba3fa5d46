/*
 * Two mutable flags that tell CylalixUtil.addTestScripts which test scripts to append; both are
 * false by default.
 */
package ixmelio

data class CylalixTestParams(
    var addVerificationScript: Boolean = false,
    var addComplianceScript: Boolean = false
) {
    override fun toString(): String {
        return "CYLALIXTestParams(addVerificationScript=${addVerificationScript}, addComplianceScript=${addComplianceScript})"
    }
}
