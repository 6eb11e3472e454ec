package mma.wallpaper.halloween;

public final class R {
    public static final class array {
        public static final int animation_speed_name=0x7f060020;
        public static final int animation_speed_values=0x7f060021;
        public static final int background_name=0x7f06001e;
        public static final int background_values=0x7f06001f;
        public static final int center_background_name=0x7f06001c;
        public static final int center_background_values=0x7f06001d;
        public static final int center_foreground_name=0x7f06001a;
        public static final int center_foreground_values=0x7f06001b;
        public static final int cloud_count_name=0x7f06002c;
        public static final int cloud_count_values=0x7f06002d;
        public static final int cloud_speed_name=0x7f060022;
        public static final int cloud_speed_values=0x7f060023;
        public static final int cloud_style_name=0x7f06002a;
        public static final int cloud_style_values=0x7f06002b;
        public static final int foreground_name=0x7f060018;
        public static final int foreground_values=0x7f060019;
        public static final int particle_count_name=0x7f060028;
        public static final int particle_count_values=0x7f060029;
        public static final int particle_lifetime_name=0x7f060026;
        public static final int particle_lifetime_values=0x7f060027;
        public static final int particle_set_name=0x7f060024;
        public static final int particle_set_values=0x7f060025;
        public static final int scene_left_name=0x7f060006;
        public static final int scene_left_values=0x7f060007;
        public static final int scene_moon_name=0x7f060000;
        public static final int scene_moon_values=0x7f060001;
        public static final int scene_name=0x7f060004;
        public static final int scene_particle_name=0x7f060002;
        public static final int scene_particle_values=0x7f060003;
        public static final int scene_right_name=0x7f060008;
        public static final int scene_right_values=0x7f060009;
        public static final int scene_skypic_name=0x7f06000a;
        public static final int scene_skypic_values=0x7f06000b;
        public static final int scene_values=0x7f060005;
        public static final int sky_behavior_name=0x7f060010;
        public static final int sky_behavior_values=0x7f060011;
        public static final int sky_cloudspeed_name=0x7f06000e;
        public static final int sky_cloudspeed_values=0x7f06000f;
        public static final int sky_intervall_name=0x7f060012;
        public static final int sky_intervall_values=0x7f060013;
        public static final int sky_rainstyle_name=0x7f06000c;
        public static final int sky_rainstyle_values=0x7f06000d;
        public static final int sky_sunrise_name=0x7f060014;
        public static final int sky_sunrise_values=0x7f060015;
        public static final int sky_sunset_name=0x7f060016;
        public static final int sky_sunset_values=0x7f060017;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int help=0x7f020000;
        public static final int icon=0x7f020001;
    }
    public static final class id {
        public static final int LinearLayout04=0x7f070003;
        public static final int TextView014=0x7f070004;
        public static final int imageView1=0x7f070002;
        public static final int linearLayout1=0x7f070001;
        public static final int linearLayout10=0x7f07002d;
        public static final int linearLayout2=0x7f070006;
        public static final int linearLayout3=0x7f07000a;
        public static final int linearLayout9=0x7f070000;
        public static final int rate_button=0x7f070007;
        public static final int seemore_button=0x7f070008;
        public static final int select_button=0x7f070009;
        public static final int textView1=0x7f070005;
        public static final int textView10=0x7f070012;
        public static final int textView11=0x7f070013;
        public static final int textView12=0x7f070014;
        public static final int textView13=0x7f070015;
        public static final int textView14=0x7f07001e;
        public static final int textView15=0x7f07001f;
        public static final int textView16=0x7f070020;
        public static final int textView17=0x7f070021;
        public static final int textView18=0x7f070022;
        public static final int textView19=0x7f070023;
        public static final int textView2=0x7f070016;
        public static final int textView20=0x7f070024;
        public static final int textView21=0x7f070025;
        public static final int textView22=0x7f070027;
        public static final int textView23=0x7f070028;
        public static final int textView24=0x7f070029;
        public static final int textView25=0x7f07002a;
        public static final int textView26=0x7f07002b;
        public static final int textView27=0x7f07002c;
        public static final int textView28=0x7f070017;
        public static final int textView29=0x7f070018;
        public static final int textView3=0x7f07000b;
        public static final int textView30=0x7f070019;
        public static final int textView31=0x7f07001a;
        public static final int textView32=0x7f07001b;
        public static final int textView33=0x7f07001c;
        public static final int textView34=0x7f07001d;
        public static final int textView35=0x7f070026;
        public static final int textView4=0x7f07000c;
        public static final int textView5=0x7f07000d;
        public static final int textView6=0x7f07000e;
        public static final int textView7=0x7f07000f;
        public static final int textView8=0x7f070010;
        public static final int textView9=0x7f070011;
        public static final int transparent=0x7f07002e;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int pro=0x7f030001;
        public static final int settings_button=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int description=0x7f050002;
        public static final int settings_title=0x7f050001;
    }
    public static final class xml {
        public static final int attrs=0x7f040000;
        public static final int wallpaper=0x7f040001;
        public static final int wallpaper_settings=0x7f040002;
    }
}
