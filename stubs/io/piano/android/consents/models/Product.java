// Stand-in for Piano's consent products (io.piano.android:consents), not served.
package io.piano.android.consents.models;

public enum Product { PA, DMP, COMPOSER, ID, VX, ESP, SOCIAL_FLOW }
