/*
 * Maps each animation name to an int through one public static field per name; the class has no
 * methods, and the values rise by exactly one from field to field in declaration order.
 */
package ric.ov.Dictionary;

/**
 * The fields are public static ints and not final, so any code can reassign one; readers get
 * whatever value is current.
 */
public final class AnimRes {

    /**
     * Lowest value in the table; each later field is this plus its offset, so inserting a field
     * means renumbering every field after it.
     */
    public static int abc_fade_in = 2130968576;
    public static int abc_fade_out = 2130968577;
    public static int abc_grow_fade_in_from_bottom = 2130968578;
    public static int abc_popup_enter = 2130968579;
    public static int abc_popup_exit = 2130968580;
    public static int abc_shrink_fade_out_from_bottom = 2130968581;
    public static int abc_slide_in_bottom = 2130968582;
    public static int abc_slide_in_top = 2130968583;
    public static int abc_slide_out_bottom = 2130968584;
    public static int abc_slide_out_top = 2130968585;
    /**
     * Continues the same one-step sequence between the abc_ names and the slide_ names.
     */
    public static int hold = 2130968586;
    public static int slide_in_bottom = 2130968587;
    public static int slide_in_left = 2130968588;
    public static int slide_in_right = 2130968589;
    public static int slide_in_top = 2130968590;
    public static int slide_out_bottom = 2130968591;
    public static int slide_out_left = 2130968592;
    public static int slide_out_right = 2130968593;
    /**
     * Highest value, 18 above abc_fade_in.
     */
    public static int slide_out_top = 2130968594;

}
