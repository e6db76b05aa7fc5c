/*
 * Two-value flag for readiness: NOT_READY or READY.
 */
package state;

public enum ReadyState {
    NOT_READY,
    READY
}
