/*
 * Holds integer ids for animation resources as public static fields, one field per animation name,
 * so code can refer to an animation by id; the class has no methods or other state beyond these
 * values.
 */
package ric.ov.Dictionary;

/**
 * Contains fields that reference an anim resource by its Id
 */
public final class AnimResources {
	public static int abc_fade_in = 0x7f040000;
	public static int abc_fade_out = 0x7f040001;
	public static int abc_grow_fade_in_from_bottom = 0x7f040002;
	public static int abc_popup_enter = 0x7f040003;
	public static int abc_popup_exit = 0x7f040004;
	public static int abc_shrink_fade_out_from_bottom = 0x7f040005;
	public static int abc_slide_in_bottom = 0x7f040006;
	public static int abc_slide_in_top = 0x7f040007;
	public static int abc_slide_out_bottom = 0x7f040008;
	public static int abc_slide_out_top = 0x7f040009;
	/**
	 * The hold entry sits between the abc_ and slide_ groups, and its value continues the same
	 * increasing sequence as its neighbours.
	 */
	public static int hold = 0x7f04000a;
	public static int slide_in_bottom = 0x7f04000b;
	public static int slide_in_left = 0x7f04000c;
	public static int slide_in_right = 0x7f04000d;
	public static int slide_in_top = 0x7f04000e;
	public static int slide_out_bottom = 0x7f04000f;
	public static int slide_out_left = 0x7f040010;
	public static int slide_out_right = 0x7f040011;
	public static int slide_out_top = 0x7f040012;
}
