/*
 * Holds named int constants, each an identifier for a style, that other code reads through static
 * fields without creating any object.
 */
package com.google.android.material;

/**
 * Being abstract, the class cannot be instantiated directly, so its only use is as a holder of
 * these static constants.
 */
public abstract class R$style {
    /**
     * Each field is a static final int with a constant initializer, so Java copies its value into
     * the code that reads it; changing a number here does not reach already compiled callers until
     * they are recompiled.
     */
    public static final int TextAppearance_AppCompat_Caption = 2131886579;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131886958;
    public static final int Widget_Design_AppBarLayout = 2131887030;
    public static final int Widget_Design_BottomSheet_Modal = 2131887032;
    public static final int Widget_Design_TextInputEditText = 2131887039;
    public static final int Widget_Design_TextInputLayout = 2131887040;
    public static final int Widget_Material3_SideSheet = 2131887182;
    public static final int Widget_MaterialComponents_BottomAppBar = 2131887225;
    public static final int Widget_MaterialComponents_Button = 2131887233;
    public static final int Widget_MaterialComponents_Chip_Action = 2131887247;
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2131887257;
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2131887258;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2131887261;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2131887265;
    public static final int Widget_MaterialComponents_MaterialCalendar = 2131887266;
    public static final int Widget_MaterialComponents_MaterialDivider = 2131887290;
    public static final int Widget_MaterialComponents_TimePicker = 2131887323;
    public static final int Widget_MaterialComponents_TimePicker_Clock = 2131887325;
    public static final int Widget_MaterialComponents_Toolbar = 2131887333;
}
