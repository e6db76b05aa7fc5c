/*
 * Holds one fixed integer identifier constant, logoId, for callers that need it.
 */
package resources;

public final class DimenIds {

    public static final int logoId = 2130968736;
}
