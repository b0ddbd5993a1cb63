package com.fenmedex.app;

public final class ResourceAttrIds {
    /**
     * Ids stay in ascending order, as obtainStyledAttributes requires; each position is the index
     * read back.
     */
    public static final int[] pickerAttrIds = {2130969111, 2130969502};

    public static final int[] indicatorAttrIds = {2130968924, 2130968925, 2130968926, 2130969705, 2130969706};
}
