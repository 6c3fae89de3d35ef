/*
 * Holds one compile-time int constant, ICON_ID, for other code to reference by name.
 */
package app.res;

public final class IconRes {
    public static final int ICON_ID = 2131231076;
}
