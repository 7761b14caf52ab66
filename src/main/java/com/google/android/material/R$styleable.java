/*
 * Static tables of attribute resource ids, one int array per styleable, laid out as in an Android
 * generated R class. Each array is read by position, so the order of its entries sets the index
 * used to look up each attribute. The class is abstract and holds only static fields.
 */
package com.google.android.material;

public abstract class R$styleable {
    /**
     * Within each array the ids appear in ascending order, with the smaller values first.
     * Reordering an array would shift every index that is derived from it.
     */
    public static final int[] BottomSheetBehavior_Layout = {16843039, 16843040, 16843840, 2130968669, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968702, 2130968703, 2130968704, 2130968705, 2130969154, 2130969377, 2130969378, 2130969379, 2130969527, 2130969529, 2130969530, 2130969534, 2130969647, 2130969655, 2130969660};
    public static final int[] Carousel = {2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766};
    public static final int[] ExtendedFloatingActionButton_Behavior_Layout = {2130968694, 2130968695};
    public static final int[] FloatingActionButton_Behavior_Layout = {2130968694};
    public static final int[] MaterialAutoCompleteTextView = {16843296, 16843916, 2130969017, 2130969686, 2130969687, 2130969688, 2130969689};
    public static final int[] MaterialButton = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968669, 2130968670, 2130968938, 2130969027, 2130969192, 2130969194, 2130969195, 2130969196, 2130969199, 2130969200, 2130969617, 2130969647, 2130969655, 2130969744, 2130969745, 2130969921};
    public static final int[] MaterialCheckBox = {16843015, 2130968737, 2130968739, 2130968741, 2130968742, 2130968746, 2130968767, 2130968783, 2130969051, 2130969058, 2130969964};
    public static final int[] MaterialRadioButton = {2130968746, 2130969964};
    /**
     * These two ids also appear in MaterialButton, BottomSheetBehavior_Layout and
     * SideSheetBehavior_Layout, so the same attribute can sit at a different index in each array.
     */
    public static final int[] MaterialShape = {2130969647, 2130969655};
    public static final int[] MaterialTextAppearance = {16843958, 16844159, 2130969354};
    public static final int[] MaterialTextView = {16842804, 16844159, 2130969354};
    public static final int[] ScrollingViewBehavior_Layout = {2130968701};
    public static final int[] ShapeAppearance = {2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943};
    public static final int[] SideSheetBehavior_Layout = {16843039, 16843040, 16843840, 2130968669, 2130968696, 2130968932, 2130969647, 2130969655};
    public static final int[] ThemeEnforcement = {16842804, 2130969046, 2130969047};
}
