package com.nordafen.gywm_library;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f060000;
        public static final int activity_vertical_margin = 0x7f060001;
    }
    public static final class drawable {
        public static final int ic_launcher = 0x7f02000f;
    }
    public static final class id {
        public static final int action_settings = 0x7f0a0139;
        public static final int aboutus_address = 0x7f0a0020;
        public static final int aboutus_bdt_bottom = 0x7f0a001d;
        public static final int aboutus_bdt_content = 0x7f0a001c;
        public static final int aboutus_bdt_linearlayout = 0x7f0a001a;
        public static final int aboutus_bdt_title = 0x7f0a001b;
        public static final int aboutus_division1 = 0x7f0a0014;
        public static final int aboutus_division2 = 0x7f0a0019;
        public static final int aboutus_division3 = 0x7f0a001e;
        public static final int aboutus_email = 0x7f0a0022;
        public static final int aboutus_joinus = 0x7f0a001f;
        public static final int aboutus_scrollView = 0x7f0a0010;
        public static final int aboutus_tel = 0x7f0a0023;
        public static final int aboutus_wangzhi = 0x7f0a0021;
        public static final int aboutus_zsy_bottom = 0x7f0a0018;
        public static final int aboutus_zsy_content = 0x7f0a0017;
        public static final int aboutus_zsy_linearlayout = 0x7f0a0015;
        public static final int aboutus_zsy_title = 0x7f0a0016;
        public static final int aboutus_zy_content = 0x7f0a0013;
        public static final int aboutus_zy_image = 0x7f0a0012;
        public static final int aboutus_zy_linearlayout = 0x7f0a0011;
        public static final int imageView_zhaopin = 0x7f0a004b;
        public static final int title_back = 0x7f0a003a;
        public static final int title_content = 0x7f0a0039;
        public static final int title_relativelayout = 0x7f0a0037;
        public static final int view = 0x7f0a003e;
    }
    public static final class layout {
        public static final int aboutus = 0x7f030000;
        public static final int joinus = 0x7f03000d;
        public static final int moreapp = 0x7f030011;
    }
    public static final class menu {
        public static final int main = 0x7f0b0000;
    }
    public static final class string {
        public static final int action_settings = 0x7f070004;
        public static final int app_name = 0x7f070003;
        public static final int hello_world = 0x7f070005;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f080000;
        public static final int AppTheme = 0x7f080001;
    }
}
