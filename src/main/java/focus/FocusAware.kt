package focus

/**
 * Marks a TV view that takes part in row focus handling: the content rows track focus only when
 * the newly focused view is one of these, and focus searches stop at the first one found.
 */
interface FocusAware
