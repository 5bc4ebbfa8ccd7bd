/*
 * SwipeLayout keys its bottom views by these values in an EnumMap.
 */
package com.tv189.ixsymbol.view;

/**
 * Edge of a SwipeLayout that a bottom view is revealed from. SwipeLayout only drags Right.
 */
public enum DragEdge {
    Left, Right, Top, Bottom
}
