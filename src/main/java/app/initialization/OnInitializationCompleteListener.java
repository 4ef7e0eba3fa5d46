/*
 * Single-method callback that is handed an InitializationStatus result.
 */
package app.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
