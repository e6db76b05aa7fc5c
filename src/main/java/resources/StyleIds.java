/*
 * Holds one fixed integer identifier constant, footerStyleId, shared by its callers.
 */
package resources;

public final class StyleIds {
    public static final int footerStyleId = 2131886365;
}
