/*
 * Exposes one fixed integer as a public static constant for other code to reference.
 */
package app.viewmodel;

public final class ResourceIds {
    public static final int resourceId = 2131231079;
}
