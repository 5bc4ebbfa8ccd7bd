/*
 * Holds the two app theme ids and the declineDialog style id under prefix 0x7f05.
 */
package com.tv189.ixsymbol;

public final class R$style {

    /** Base application theme.
     */
    public static final int AppBaseTheme=0x7f050000;

    /** Application theme.
     */
    public static final int AppTheme=0x7f050001;
    public static final int declineDialog=0x7f050002;
}
