package com.nordafen.yyjjlb_library;

public final class R {
    public static final class color {
        public static final int item_selector_color=0x7f090000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f02000f;
        public static final int room_rating_bar_select=0x7f020032;
        public static final int room_rating_bar_show=0x7f020033;
        public static final int spotlist_selector=0x7f02003c;
        public static final int star_gray=0x7f02003d;
        public static final int star_gray_big=0x7f02003e;
        public static final int star_yellow=0x7f02003f;
        public static final int star_yellow_big=0x7f020040;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0139;
        public static final int linearLayout1=0x7f0a0082;
        public static final int linearlayout=0x7f0a002e;
        public static final int linearlayout_bottom=0x7f0a0049;
        public static final int spot_imageView1=0x7f0a0080;
        public static final int spot_imageView2=0x7f0a0081;
        public static final int spot_imageView3=0x7f0a0086;
        public static final int spot_listView=0x7f0a004a;
        public static final int spot_textView1=0x7f0a0083;
        public static final int spot_textView2=0x7f0a0085;
        public static final int store_bar=0x7f0a0084;
        public static final int tipsload_id=0x7f0a004d;
        public static final int tipsloading_layout=0x7f0a004c;
    }
    public static final class layout {
        public static final int jjlb=0x7f03000c;
        public static final int list_page_load=0x7f03000e;
        public static final int spot_list_item=0x7f03001b;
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
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int roomRatingBarShow=0x7f080005;
    }
}
