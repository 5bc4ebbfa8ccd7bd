/*
 * SwipeLayout defaults to PullOut. In LayDown only the surface can be grabbed; in PullOut the
 * bottom view can be grabbed too.
 */
package com.tv189.ixsymbol.view;

/**
 * How a SwipeLayout's bottom view shows: LayDown keeps it still under the surface, PullOut moves it
 * in with the surface.
 */
public enum ShowMode {
    LayDown, PullOut
}
