package com.nordafen.zjzsy;

/**
 * 自动生成的帮助类，包含所有的资源(R)的引用.
 */
public final class R {
    public static final class color {
        public static final int aliceblue=0x7f090018;
        public static final int azure=0x7f090015;
        public static final int bisque=0x7f090010;
        public static final int black=0x7f09000d;
        public static final int blue=0x7f090002;
        public static final int coffee=0x7f090004;
        public static final int contents_text=0x7f09001e;
        public static final int deeppink=0x7f09000e;
        public static final int encode_view=0x7f09001f;
        public static final int fleshcolor=0x7f090003;
        public static final int gainsboro=0x7f090012;
        public static final int gray=0x7f09001c;
        public static final int help_button_view=0x7f090020;
        public static final int help_view=0x7f090021;
        public static final int hotpink=0x7f090011;
        public static final int ic_category_select=0x7f090009;
        public static final int item_selector_color=0x7f090000;
        public static final int lawngreen=0x7f090013;
        public static final int lightcoral=0x7f090019;
        public static final int lightgreen=0x7f09001a;
        public static final int lightyellow=0x7f090014;
        public static final int nofocus=0x7f090008;
        public static final int orange=0x7f09000c;
        public static final int pink=0x7f09001d;
        public static final int popnoselectedfontcolor=0x7f090007;
        public static final int possible_result_points=0x7f090022;
        public static final int powderblue=0x7f090017;
        public static final int red=0x7f09000b;
        public static final int result_image_border=0x7f090023;
        public static final int result_minor_text=0x7f090024;
        public static final int result_points=0x7f090025;
        public static final int result_text=0x7f090026;
        public static final int result_view=0x7f090027;
        public static final int sbc_header_text=0x7f090028;
        public static final int sbc_header_view=0x7f090029;
        public static final int sbc_layout_view=0x7f09002b;
        public static final int sbc_list_item=0x7f09002a;
        public static final int sbc_page_number_text=0x7f09002c;
        public static final int sbc_snippet_text=0x7f09002d;
        public static final int share_text=0x7f09002e;
        public static final int share_view=0x7f09002f;
        public static final int snow=0x7f09000f;
        public static final int status_text=0x7f090031;
        public static final int status_view=0x7f090030;
        public static final int tencent_video_color=0x7f090001;
        public static final int translucent_background=0x7f09001b;
        public static final int transparent=0x7f090006;
        public static final int viewfinder_frame=0x7f090032;
        public static final int viewfinder_laser=0x7f090033;
        public static final int viewfinder_mask=0x7f090034;
        public static final int viewfinder_qr=0x7f090005;
        public static final int violet=0x7f090016;
        public static final int white=0x7f09000a;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int text_big=0x7f060003;
        public static final int text_bigger=0x7f060002;
        public static final int text_normal=0x7f060004;
        public static final int text_small=0x7f060005;
        public static final int text_smaller=0x7f060006;
        public static final int title_big=0x7f060008;
        public static final int title_bigger=0x7f060007;
        public static final int title_normal=0x7f060009;
        public static final int title_small=0x7f06000a;
        public static final int title_smaller=0x7f06000b;
        public static final int marge_far = 0x7f06000d;
        public static final int marge_farther = 0x7f06000c;
        public static final int marge_near = 0x7f06000f;
        public static final int marge_nearer = 0x7f060010;
        public static final int marge_normal = 0x7f06000e;
        public static final int bottom_image_height = 0x7f060012;
        public static final int bottom_image_width = 0x7f060011;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f02000f;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0139;
        public static final int imageView_contentTitle=0x7f0a0044;
        public static final int linearlayout_bottom=0x7f0a0049;
        public static final int linearlayout_content=0x7f0a0043;
        public static final int linearlayout_content_content=0x7f0a0046;
        public static final int scrollview=0x7f0a0047;
        public static final int textView_contentTitle=0x7f0a0045;
        public static final int textView_content_content=0x7f0a0048;
    }
    public static final class layout {
        public static final int goto_main=0x7f03000a;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class string {
        public static final int action_settings=0x7f070004;
        public static final int app_name=0x7f070003;
        public static final int hello_world=0x7f070005;
    }
    public static final class style {
        public static final int AppBaseNoTitle=0x7f080003;
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int ScrollViewStyle = 0x7f080004;
    }
}
