// Stand-in for the Open Measurement SDK's JS service script (IAB OM SDK, not served by the registry).
// The native ad session carries this script to its verification scripts; the stand-in SDK runs no script.
