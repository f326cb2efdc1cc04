/*
 * Holds two fixed integer arrays in public static fields, with no logic of its own; final fixes
 * the array references, not their elements.
 */
package com.qualania;

public final class AttrIds {
    public static final int[] attrIds = {2130903167, 2130903168, 2130903169, 2130903170, 2130903171, 2130903467,
            2130903596, 2130903597, 2130903598};
    public static final int[] attrIdsExtra = {2130903146, 2130903239, 2130903240, 2130903291, 2130903469, 2130903470,
            2130903655, 2130903664, 2130904153, 2130904192, 2130904295, 2130904302, 2130904306, 2130904367,
            2130904374};
}
