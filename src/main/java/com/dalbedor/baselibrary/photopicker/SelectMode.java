package com.dalbedor.baselibrary.photopicker;

/**
 * How many pictures the picker lets the user choose: one, or several up to the maximum.
 */
public enum SelectMode {
    SINGLE, MULTI
}
