/*
 * Holds fixed integer identifiers for drawable and string resources, in two nested holder classes,
 * one per kind. Each field is a blank static final that is assigned once in its class's static
 * initializer rather than at its declaration. The values are therefore not compile-time constants:
 * callers read them at run time, the first access initializes the holder class, and they cannot be
 * used as switch case labels. Nothing is computed; the classes only map names to numbers.
 */
package com.qihoo.appstore.res;

/**
 * Only groups the two nested holders and declares no fields of its own, so every id is reached as
 * a static field of a nested class.
 */
public final class AppResourceIds {
    /**
     * Drawable ids, with names in alphabetical order; the values assigned in the static block
     * below rise in that same order, so each name maps to a larger number than the one before it.
     */
    public static final class DrawableIds {
        /**
         * Every field in this list must be assigned exactly once in the static block, because a
         * blank final that is left unassigned or assigned twice fails compilation.
         */
        public static final int gdt_ad_logo;
        public static final int gdt_ic_back;
        public static final int gdt_ic_browse;
        public static final int gdt_ic_download;
        public static final int gdt_ic_enter_fullscreen;
        public static final int gdt_ic_exit_fullscreen;
        public static final int gdt_ic_express_back_to_port;
        public static final int gdt_ic_express_close;
        public static final int gdt_ic_express_enter_fullscreen;
        public static final int gdt_ic_express_pause;
        public static final int gdt_ic_express_play;
        public static final int gdt_ic_express_volume_off;
        public static final int gdt_ic_express_volume_on;
        public static final int gdt_ic_gesture_arrow_down;
        public static final int gdt_ic_gesture_arrow_right;
        public static final int gdt_ic_gesture_hand;
        public static final int gdt_ic_native_back;
        public static final int gdt_ic_native_download;
        public static final int gdt_ic_native_volume_off;
        public static final int gdt_ic_native_volume_on;
        public static final int gdt_ic_pause;
        public static final int gdt_ic_play;
        public static final int gdt_ic_progress_thumb_normal;
        public static final int gdt_ic_replay;
        public static final int gdt_ic_seekbar_background;
        public static final int gdt_ic_seekbar_progress;
        public static final int gdt_ic_volume_off;
        public static final int gdt_ic_volume_on;
        public static final int ic_play_circle_outline_black_48dp;
        public static final int ic_title_back;
        public static final int notification_action_background;
        public static final int notification_bg;
        public static final int notification_bg_low;
        public static final int notification_bg_low_normal;
        public static final int notification_bg_low_pressed;
        public static final int notification_bg_normal;
        public static final int notification_bg_normal_pressed;
        public static final int notification_icon_background;
        public static final int notification_template_icon_bg;
        public static final int notification_template_icon_low_bg;
        public static final int notification_tile_bg;
        public static final int notify_panel_notification_icon_bg;

        static {
            // The 28 gdt_ entries take consecutive values in declaration order, from 2131558813
            // here to 2131558840 for gdt_ic_volume_on, which is 27 steps of one.
            gdt_ad_logo = 2131558813;

            gdt_ic_back = 2131558814;

            gdt_ic_browse = 2131558815;

            gdt_ic_download = 2131558816;

            gdt_ic_enter_fullscreen = 2131558817;

            gdt_ic_exit_fullscreen = 2131558818;

            gdt_ic_express_back_to_port = 2131558819;

            gdt_ic_express_close = 2131558820;

            gdt_ic_express_enter_fullscreen = 2131558821;

            gdt_ic_express_pause = 2131558822;

            gdt_ic_express_play = 2131558823;

            gdt_ic_express_volume_off = 2131558824;

            gdt_ic_express_volume_on = 2131558825;

            gdt_ic_gesture_arrow_down = 2131558826;

            gdt_ic_gesture_arrow_right = 2131558827;

            gdt_ic_gesture_hand = 2131558828;

            gdt_ic_native_back = 2131558829;

            gdt_ic_native_download = 2131558830;

            gdt_ic_native_volume_off = 2131558831;

            gdt_ic_native_volume_on = 2131558832;

            gdt_ic_pause = 2131558833;

            gdt_ic_play = 2131558834;

            gdt_ic_progress_thumb_normal = 2131558835;

            gdt_ic_replay = 2131558836;

            gdt_ic_seekbar_background = 2131558837;

            gdt_ic_seekbar_progress = 2131558838;

            gdt_ic_volume_off = 2131558839;

            gdt_ic_volume_on = 2131558840;

            // From here on the drawable values are no longer contiguous: this one jumps to
            // 2131558884, and ic_title_back then jumps to 2131558903.
            ic_play_circle_outline_black_48dp = 2131558884;

            ic_title_back = 2131558903;

            // The eleven notification_ ids run without gaps from 2131559256 up to 2131559266.
            notification_action_background = 2131559256;

            notification_bg = 2131559257;

            notification_bg_low = 2131559258;

            notification_bg_low_normal = 2131559259;

            notification_bg_low_pressed = 2131559260;

            notification_bg_normal = 2131559261;

            notification_bg_normal_pressed = 2131559262;

            notification_icon_background = 2131559263;

            notification_template_icon_bg = 2131559264;

            notification_template_icon_low_bg = 2131559265;

            notification_tile_bg = 2131559266;

            // This value skips 2131559267 and 2131559268, so it is not simply the previous id plus
            // one.
            notify_panel_notification_icon_bg = 2131559269;

        }
    }

    /**
     * String ids follow the drawable holder's pattern: alphabetical names, ascending values and
     * blank finals set in a static block. Every string id here is larger than every drawable id
     * above.
     */
    public static final class StringIds {
        public static final int app_name;
        public static final int btn_text_browse;
        public static final int btn_text_complete;
        public static final int btn_text_continue;
        public static final int btn_text_download;
        public static final int btn_text_error;
        public static final int btn_text_open;
        public static final int btn_text_pause;
        public static final int btn_text_update;
        public static final int status_bar_notification_info_overflow;


        static {
            app_name = 2132017210;

            // The eight btn_text_ ids are consecutive, running from 2132017306 through 2132017313
            // in declaration order.
            btn_text_browse = 2132017306;

            btn_text_complete = 2132017307;

            btn_text_continue = 2132017308;

            btn_text_download = 2132017309;

            btn_text_error = 2132017310;

            btn_text_open = 2132017311;

            btn_text_pause = 2132017312;

            btn_text_update = 2132017313;

            // Stands well apart from the button ids: 2132018072 minus 2132017313 leaves a gap of
            // 759.
            status_bar_notification_info_overflow = 2132018072;

        }
    }
}
