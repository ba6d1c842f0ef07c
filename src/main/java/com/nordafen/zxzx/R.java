package com.nordafen.zxzx;

/**
 * 自动生成的帮助类，包含所有的资源(R)的引用.
 */
public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f02000f;
        public static final int trends_selector=0x7f020055;
    }
    public static final class id {
        public static final int dialog_linearlayout_main=0x7f0a0061;
        public static final int moreinfo_image_sina=0x7f0a005e;
        public static final int moreinfo_image_wx=0x7f0a005d;
        public static final int moreinfo_linearlayout_main=0x7f0a005b;
        public static final int moreinfo_linearlayout_main_body=0x7f0a005c;
        public static final int moreinfo_textView1=0x7f0a005f;
        public static final int moreinfo_textView2=0x7f0a0060;
        public static final int tipcontent_imageview_body_divider=0x7f0a0068;
        public static final int tipcontent_imageview_close=0x7f0a0065;
        public static final int tipcontent_imageview_left=0x7f0a0063;
        public static final int tipcontent_linearlayout_body=0x7f0a0066;
        public static final int tipcontent_relativelayout_title=0x7f0a0062;
        public static final int tipcontent_scrollview=0x7f0a006b;
        public static final int tipcontent_textview_body_content=0x7f0a006c;
        public static final int tipcontent_textview_body_tipsdate=0x7f0a0069;
        public static final int tipcontent_textview_body_tipstype=0x7f0a006a;
        public static final int tipcontent_textview_body_title=0x7f0a0067;
        public static final int tips_imageview_title=0x7f0a006e;
        public static final int tips_linearlayout_item=0x7f0a0072;
        public static final int tips_linearlayout_main=0x7f0a006d;
        public static final int tips_listview=0x7f0a0071;
        public static final int tips_relativelayout_content=0x7f0a0070;
        public static final int tips_textView_item=0x7f0a0073;
        public static final int tips_textview_title=0x7f0a006f;
        public static final int titleText=0x7f0a0064;
        public static final int tipsload_id=0x7f0a004d;
        public static final int tipsloading_layout=0x7f0a004c;
        public static final int trends_linearlayout_main=0x7f0a0074;
        public static final int trends_linearlayout_main_body=0x7f0a0075;
        public static final int trends_relativelayout_main=0x7f0a0078;
        public static final int trends_textview_title=0x7f0a0076;
        public static final int trent_imageview_slt=0x7f0a0079;
        public static final int trent_layout=0x7f0a007a;
        public static final int trent_listview=0x7f0a0077;
        public static final int trent_textview_date=0x7f0a007b;
        public static final int trent_textview_introduction=0x7f0a007c;
        public static final int zxzx_divider_imageview1=0x7f0a0133;
        public static final int zxzx_divider_imageview2=0x7f0a0136;
        public static final int zxzx_fragment=0x7f0a012f;
        public static final int zxzx_linearLayout=0x7f0a0130;
        public static final int zxzx_more_information=0x7f0a0137;
        public static final int zxzx_select_image1=0x7f0a0132;
        public static final int zxzx_select_image2=0x7f0a0135;
        public static final int zxzx_select_image3=0x7f0a0138;
        public static final int zxzx_tips=0x7f0a0131;
        public static final int zxzx_trends=0x7f0a0134;
    }
    public static final class layout {
        public static final int newestinfo_moreinfo=0x7f030012;
        public static final int newestinfo_tipscontent=0x7f030013;
        public static final int newestinfo_tipslist=0x7f030014;
        public static final int newestinfo_tipslist_item=0x7f030015;
        public static final int newestinfo_tipsloading=0x7f030016;
        public static final int newestinfo_trends=0x7f030017;
        public static final int newestinfo_trendslist_item=0x7f030018;
        public static final int zxzx=0x7f030023;
    }
    public static final class string {
        public static final int zxzx_more_info=0x7f070002;
        public static final int zxzx_tips=0x7f070000;
        public static final int zxzx_trends=0x7f070001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int TRANSDIALOG=0x7f080002;
    }
}
