package com.nordafen.yyjj;

public final class R {
    public static final class anim {
        public static final int loading=0x7f040000;
    }
    public static final class attr {
        public static final int textwidth=0x7f010000;
        public static final int typeface=0x7f010001;
        public static final int textSize=0x7f010002;
        public static final int textColor=0x7f010003;
        public static final int lineSpacingExtra=0x7f010004;
    }
    public static final class color {
        public static final int item_selector_color=0x7f090000;
        public static final int tencent_video_color=0x7f090001;
        public static final int blue=0x7f090002;
        public static final int fleshcolor=0x7f090003;
        public static final int coffee=0x7f090004;
        public static final int viewfinder_qr=0x7f090005;
        public static final int transparent=0x7f090006;
        public static final int popnoselectedfontcolor=0x7f090007;
        public static final int nofocus=0x7f090008;
        public static final int ic_category_select=0x7f090009;
        public static final int white=0x7f09000a;
        public static final int red=0x7f09000b;
        public static final int orange=0x7f09000c;
        public static final int black=0x7f09000d;
        public static final int deeppink=0x7f09000e;
        public static final int snow=0x7f09000f;
        public static final int hotpink=0x7f090011;
        public static final int bisque=0x7f090010;
        public static final int gainsboro=0x7f090012;
        public static final int lawngreen=0x7f090013;
        public static final int lightyellow=0x7f090014;
        public static final int azure=0x7f090015;
        public static final int violet=0x7f090016;
        public static final int powderblue=0x7f090017;
        public static final int lightcoral=0x7f090019;
        public static final int lightgreen=0x7f09001a;
        public static final int translucent_background=0x7f09001b;
        public static final int gray=0x7f09001c;
        public static final int aliceblue=0x7f090018;
        public static final int pink=0x7f09001d;
        public static final int contents_text=0x7f09001e;
        public static final int encode_view=0x7f09001f;
        public static final int help_button_view=0x7f090020;
        public static final int help_view=0x7f090021;
        public static final int possible_result_points=0x7f090022;
        public static final int result_image_border=0x7f090023;
        public static final int result_minor_text=0x7f090024;
        public static final int result_points=0x7f090025;
        public static final int result_text=0x7f090026;
        public static final int result_view=0x7f090027;
        public static final int sbc_header_text=0x7f090028;
        public static final int sbc_header_view=0x7f090029;
        public static final int sbc_list_item=0x7f09002a;
        public static final int sbc_layout_view=0x7f09002b;
        public static final int sbc_page_number_text=0x7f09002c;
        public static final int sbc_snippet_text=0x7f09002d;
        public static final int share_text=0x7f09002e;
        public static final int share_view=0x7f09002f;
        public static final int status_view=0x7f090030;
        public static final int status_text=0x7f090031;
        public static final int viewfinder_frame=0x7f090032;
        public static final int viewfinder_laser=0x7f090033;
        public static final int viewfinder_mask=0x7f090034;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int seekbar_pro_red=0x7f020037;
        public static final int star_yellow_big=0x7f020040;
        public static final int loading_01=0x7f020015;
        public static final int star_gray_big=0x7f02003e;
        public static final int visit_icon=0x7f020058;
        public static final int ic_launcher=0x7f02000f;
        public static final int seekbar_pro_red_sx=0x7f020038;
        public static final int seekbar_point_sx=0x7f020036;
        public static final int visited_icon=0x7f020059;
        public static final int loading_05=0x7f020019;
        public static final int seekbar_point=0x7f020035;
        public static final int seekbar_line_bg=0x7f020034;
        public static final int room_rating_bar_select=0x7f020032;
        public static final int loading_03=0x7f020017;
        public static final int loading_06=0x7f02001a;
        public static final int star_yellow=0x7f02003f;
        public static final int seekbar_styles_sx=0x7f02003a;
        public static final int thumb=0x7f020041;
        public static final int seekbar_styles=0x7f020039;
        public static final int star_gray=0x7f02003d;
        public static final int room_rating_bar_show=0x7f020033;
        public static final int loading_07=0x7f02001b;
        public static final int yuyinjiangjie_bg_yinying=0x7f02006a;
        public static final int loading_04=0x7f020018;
        public static final int yuyinjiangjie_bg_gray=0x7f020069;
        public static final int thumb_sx=0x7f020042;
        public static final int loading_02=0x7f020016;
    }
    public static final class id {
        public static final int monospace=0x7f0a0003;
        public static final int normal=0x7f0a0000;
        public static final int sans=0x7f0a0001;
        public static final int serif=0x7f0a0002;
        public static final int action_settings=0x7f0a0139;
        public static final int linearlayout_yuyin=0x7f0a0100;
        public static final int gallay_view=0x7f0a00f7;
        public static final int scrollView1=0x7f0a0106;
        public static final int linearlayout_zong=0x7f0a00f5;
        public static final int yunyin_gallery=0x7f0a0107;
        public static final int yuyin_gallery=0x7f0a00f6;
        public static final int yuyin_scrollView=0x7f0a00fb;
        public static final int yuyin_imageview=0x7f0a00f8;
        public static final int yuyin_introduction=0x7f0a00fc;
        public static final int yuyin_textview=0x7f0a00f9;
        public static final int yuyin_imageview_rightPage=0x7f0a00fe;
        public static final int yuyin_nextPage=0x7f0a00fd;
        public static final int yuyin_forward_ten=0x7f0a0104;
        public static final int yuyin_play=0x7f0a0103;
        public static final int yuyin_back_ten=0x7f0a0102;
        public static final int yuyin_seekbar=0x7f0a0101;
        public static final int yuyin_linearlayout_main=0x7f0a0105;
        public static final int yuyin_relativelayout_tel=0x7f0a0109;
        public static final int yuyin_divider_tel=0x7f0a010a;
        public static final int yuyin_phone=0x7f0a010e;
        public static final int yuyin_star_shang=0x7f0a010d;
        public static final int yuyin_tel_shang=0x7f0a010c;
        public static final int yuyin_address_shang=0x7f0a010b;
        public static final int yuyin_cai_linearlayout=0x7f0a0108;
        public static final int yuyin_linearlayout_cai=0x7f0a0110;
        public static final int yuyin_cai_shang=0x7f0a0111;
        public static final int yuyin_divider1=0x7f0a010f;
        public static final int yuyin_jia_shang=0x7f0a0112;
        public static final int yuyin_content_shang=0x7f0a0116;
        public static final int yuyin_divider_dash1=0x7f0a0115;
        public static final int yuyin_infomation=0x7f0a0114;
        public static final int yuyin_linearlayout_mediaplay=0x7f0a0117;
        public static final int yuyin_linearlayout_pingjia=0x7f0a0119;
        public static final int yuyin_divider2=0x7f0a0113;
        public static final int yuyin_divider3=0x7f0a0118;
        public static final int yuyin_date1=0x7f0a011b;
        public static final int yuyin_content1=0x7f0a011d;
        public static final int yuyin_star1=0x7f0a011c;
        public static final int yuyin_divider_dash2=0x7f0a011a;
        public static final int yuyin_date2=0x7f0a011f;
        public static final int yuyin_content2=0x7f0a0121;
        public static final int yuyin_star2=0x7f0a0120;
        public static final int yuyin_divider_dash3=0x7f0a011e;
        public static final int yuyin_date3=0x7f0a0123;
        public static final int yuyin_content3=0x7f0a0125;
        public static final int yuyin_star3=0x7f0a0124;
        public static final int yuyin_divider_dash4=0x7f0a0122;
        public static final int yuyin_clickmore=0x7f0a0127;
        public static final int yuyin_divider4=0x7f0a0128;
        public static final int yuyin_linearlayout_pingjia_edit=0x7f0a0129;
        public static final int yuyin_content_ping=0x7f0a012a;
        public static final int yuyin_divider_dash5=0x7f0a0126;
        public static final int yuyin_star_ping=0x7f0a012c;
        public static final int yuyin_submit_ping=0x7f0a012d;
        public static final int yuyin_divider5=0x7f0a012e;
        public static final int yuyin_progressBar=0x7f0a00ff;
        public static final int yuyin_imageview_leftPage=0x7f0a00fa;
        public static final int title=0x7f0a0089;
        public static final int yuyin_textview_ping=0x7f0a012b;
        public static final int loading_process_dialog_progressBar=0x7f0a004e;
        public static final int pingjia_linearlayout_main=0x7f0a0028;
        public static final int pingjia_listview_item_date=0x7f0a0025;
        public static final int pingjia_listview_item_main=0x7f0a0024;
        public static final int pingjia_listview_item_content=0x7f0a0027;
        public static final int pingjia_listview_item_bar=0x7f0a0026;
        public static final int pingjia_relativelayout_title=0x7f0a0029;
        public static final int pingjia_textview_content=0x7f0a002a;
        public static final int pingjia_imageview_back=0x7f0a002b;
        public static final int pingjia_listView=0x7f0a002c;
        public static final int RelativeLayout1=0x7f0a0088;
        public static final int cancel=0x7f0a008a;
        public static final int ok=0x7f0a008b;
    }
    public static final class layout {
        public static final int superman_alertdialog=0x7f03001d;
        public static final int comment_list_item=0x7f030002;
        public static final int yyjj_bms=0x7f030021;
        public static final int commentlist=0x7f030003;
        public static final int loading_process_dialog_anim=0x7f03000f;
        public static final int yyjj_sx=0x7f030022;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class string {
        public static final int action_settings=0x7f070004;
        public static final int app_name=0x7f070003;
        public static final int hello_world=0x7f070005;
        public static final int cancel=0x7f070007;
        public static final int ok=0x7f070006;
        public static final int superman_title=0x7f070008;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int progressBarStyleHorizontal_sx=0x7f080008;
        public static final int progressBarStyleHorizontal=0x7f080007;
        public static final int roomRatingBarShow=0x7f080005;
        public static final int textSpace=0x7f080006;
        public static final int graytextview=0x7f080009;
        public static final int introtext=0x7f08000a;
        public static final int roomRatingBarSelect=0x7f08000b;
        public static final int dialog=0x7f08000c;
    }
    public static final class styleable {
        /** Attributes that can be used with a CYTextView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CYTextView_lineSpacingExtra com.nordafen.yyjj:lineSpacingExtra}</code></td><td></td></tr>
           <tr><td><code>{@link #CYTextView_textColor com.nordafen.yyjj:textColor}</code></td><td></td></tr>
           <tr><td><code>{@link #CYTextView_textSize com.nordafen.yyjj:textSize}</code></td><td></td></tr>
           <tr><td><code>{@link #CYTextView_textwidth com.nordafen.yyjj:textwidth}</code></td><td></td></tr>
           <tr><td><code>{@link #CYTextView_typeface com.nordafen.yyjj:typeface}</code></td><td></td></tr>
           </table>
           @see #CYTextView_lineSpacingExtra
           @see #CYTextView_textColor
           @see #CYTextView_textSize
           @see #CYTextView_textwidth
           @see #CYTextView_typeface
         */
        public static final int[] CYTextView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /**
          <p>This symbol is the offset where the {@link com.nordafen.yyjj.R.attr#lineSpacingExtra}
          attribute's value can be found in the {@link #CYTextView} array.
          @attr name com.nordafen.yyjj:lineSpacingExtra
        */
        public static final int CYTextView_lineSpacingExtra = 4;
        /**
          <p>This symbol is the offset where the {@link com.nordafen.yyjj.R.attr#textColor}
          attribute's value can be found in the {@link #CYTextView} array.
          @attr name com.nordafen.yyjj:textColor
        */
        public static final int CYTextView_textColor = 3;
        /**
          <p>This symbol is the offset where the {@link com.nordafen.yyjj.R.attr#textSize}
          attribute's value can be found in the {@link #CYTextView} array.
          @attr name com.nordafen.yyjj:textSize
        */
        public static final int CYTextView_textSize = 2;
        /**
          <p>This symbol is the offset where the {@link com.nordafen.yyjj.R.attr#textwidth}
          attribute's value can be found in the {@link #CYTextView} array.
          @attr name com.nordafen.yyjj:textwidth
        */
        public static final int CYTextView_textwidth = 0;
        /**
          <p>This symbol is the offset where the {@link com.nordafen.yyjj.R.attr#typeface}
          attribute's value can be found in the {@link #CYTextView} array.
          @attr name com.nordafen.yyjj:typeface
        */
        public static final int CYTextView_typeface = 1;
        /** Attributes that can be used with a Gallery1.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #Gallery1_android_galleryItemBackground android:galleryItemBackground}</code></td><td>Background drawable to use for Gallery items.</td></tr>
           </table>
           @see #Gallery1_android_galleryItemBackground
         */
        public static final int[] Gallery1 = {
            0x0101004c
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#galleryItemBackground}
          attribute's value can be found in the {@link #Gallery1} array.


          <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>/<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".

          @attr name android:galleryItemBackground
        */
        public static final int Gallery1_android_galleryItemBackground = 0;
    }
}
