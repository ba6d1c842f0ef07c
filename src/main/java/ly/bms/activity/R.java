package ly.bms.activity;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int loading=0x7f040000;
    }
    public static final class attr {
        /**  the text maxisum width 
         */
        public static final int textwidth=0x7f010000;
        /**  the text font 
         */
        public static final int typeface=0x7f010001;
        /**  the text size 
         */
        public static final int textSize=0x7f010002;
        /**  the text color 
         */
        public static final int textColor=0x7f010003;
        /**  the text line space 
         */
        public static final int lineSpacingExtra=0x7f010004;
    }
    public static final class color {
        public static final int aliceblue=0x7f090018;
        public static final int azure=0x7f090015;
        public static final int bisque=0x7f090010;
        public static final int black=0x7f09000d;
        public static final int blue=0x7f090002;
        /**  glwz title line color 
         */
        public static final int blueggreen=0x7f090037;
        public static final int coffee=0x7f090004;
        public static final int contents_text=0x7f09001e;
        public static final int deeppink=0x7f09000e;
        public static final int encode_view=0x7f09001f;
        public static final int fleshcolor=0x7f090003;
        public static final int gainsboro=0x7f090012;
        public static final int glwz_title_color=0x7f090036;
        public static final int gray=0x7f09001c;
        public static final int help_button_view=0x7f090020;
        public static final int help_view=0x7f090021;
        public static final int hotpink=0x7f090011;
        /**  spotlist categroy icon selector color 
         */
        public static final int ic_category_select=0x7f090009;
        /**  spotlist item select color 
         */
        public static final int item_selector_color=0x7f090000;
        public static final int lawngreen=0x7f090013;
        public static final int lightcoral=0x7f090019;
        public static final int lightgreen=0x7f09001a;
        public static final int lightyellow=0x7f090014;
        /**  the no selected item background  
         */
        public static final int nofocus=0x7f090008;
        public static final int orange=0x7f09000c;
        public static final int pink=0x7f09001d;
        /**  the no selected item text color  
         */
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
        /**      spot_list_item text color 
         */
        public static final int spot_list_item_jianjie=0x7f090038;
        public static final int status_text=0x7f090031;
        public static final int status_view=0x7f090030;
        public static final int tencent_video_color=0x7f090001;
        public static final int time_sj=0x7f090035;
        public static final int translucent_background=0x7f09001b;
        public static final int transparent=0x7f090006;
        public static final int viewfinder_frame=0x7f090032;
        public static final int viewfinder_laser=0x7f090033;
        public static final int viewfinder_mask=0x7f090034;
        /**  the camera form view frame color 
         */
        public static final int viewfinder_qr=0x7f090005;
        public static final int violet=0x7f090016;
        public static final int white=0x7f09000a;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int bottom_image_height=0x7f060012;
        public static final int bottom_image_width=0x7f060011;
        /**  
     The activity far space
     
         */
        public static final int marge_far=0x7f06000d;
        /**  
     The activity more far space
     
         */
        public static final int marge_farther=0x7f06000c;
        /**  
     The activity near space
     
         */
        public static final int marge_near=0x7f06000f;
        /**  
     The activity more near space
     
         */
        public static final int marge_nearer=0x7f060010;
        /**  
     The activity normal space
     
         */
        public static final int marge_normal=0x7f06000e;
        public static final int text_big=0x7f060003;
        public static final int text_bigger=0x7f060002;
        /**  
     the text size normal in activity. like item and more operator button 
     
         */
        public static final int text_normal=0x7f060004;
        public static final int text_small=0x7f060005;
        public static final int text_smaller=0x7f060006;
        /**  
     the text size on the activity. the text size for activity name or 
     the tab menu item text.
     
         */
        public static final int title_big=0x7f060008;
        /**  
     the text size on the activity. the text size for activity name or 
     the tab menu item text.
     
         */
        public static final int title_bigger=0x7f060007;
        /**  
     the text size on the activity. the text size for activity name or 
     the tab menu item text.
     
         */
        public static final int title_normal=0x7f060009;
        /**  
     the text size on the activity. the text size for activity name or 
     the tab menu item text.
     
         */
        public static final int title_small=0x7f06000a;
        /**  
     the text size on the activity. the text size for activity name or 
     the tab menu item text.
     
         */
        public static final int title_smaller=0x7f06000b;
    }
    public static final class drawable {
        public static final int about_logo=0x7f020000;
        public static final int about_more_bg=0x7f020001;
        public static final int about_more_join_bg=0x7f020002;
        public static final int aboutus_zhaopin=0x7f020003;
        public static final int back=0x7f020004;
        public static final int bg_line=0x7f020005;
        public static final int bottom_select=0x7f020006;
        public static final int content_bg=0x7f020007;
        public static final int first_show1=0x7f020008;
        public static final int first_show2=0x7f020009;
        public static final int first_show3=0x7f02000a;
        public static final int first_show4=0x7f02000b;
        public static final int first_show_btn=0x7f02000c;
        public static final int forward=0x7f02000d;
        public static final int go_title_bg=0x7f02000e;
        public static final int ic_launcher=0x7f02000f;
        public static final int lb=0x7f020010;
        public static final int list_arrows=0x7f020011;
        public static final int list_line=0x7f020012;
        public static final int listitem_image_bg1=0x7f020013;
        public static final int load=0x7f020014;
        public static final int loading_01=0x7f020015;
        public static final int loading_02=0x7f020016;
        public static final int loading_03=0x7f020017;
        public static final int loading_04=0x7f020018;
        public static final int loading_05=0x7f020019;
        public static final int loading_06=0x7f02001a;
        public static final int loading_07=0x7f02001b;
        public static final int main_about=0x7f02001c;
        public static final int main_banshouli=0x7f02001d;
        public static final int main_bg=0x7f02001e;
        public static final int main_change_ly=0x7f02001f;
        public static final int main_change_mandarin=0x7f020020;
        public static final int main_feedback=0x7f020021;
        public static final int main_gotobms=0x7f020022;
        public static final int main_gotolc=0x7f020023;
        public static final int main_map=0x7f020024;
        public static final int main_moreapp=0x7f020025;
        public static final int main_msg=0x7f020026;
        public static final int main_scan=0x7f020027;
        public static final int main_share=0x7f020028;
        public static final int main_spot=0x7f020029;
        public static final int main_strategy=0x7f02002a;
        public static final int more_info_bg=0x7f02002b;
        public static final int my_location=0x7f02002c;
        public static final int novisity=0x7f02002d;
        public static final int pause=0x7f02002e;
        public static final int play=0x7f02002f;
        public static final int ptdt_title=0x7f020030;
        public static final int ptdtlist=0x7f020031;
        public static final int room_rating_bar_select=0x7f020032;
        public static final int room_rating_bar_show=0x7f020033;
        public static final int seekbar_line_bg=0x7f020034;
        public static final int seekbar_point=0x7f020035;
        public static final int seekbar_point_sx=0x7f020036;
        public static final int seekbar_pro_red=0x7f020037;
        public static final int seekbar_pro_red_sx=0x7f020038;
        public static final int seekbar_styles=0x7f020039;
        public static final int seekbar_styles_sx=0x7f02003a;
        public static final int shadow=0x7f02003b;
        public static final int spotlist_selector=0x7f02003c;
        public static final int star_gray=0x7f02003d;
        public static final int star_gray_big=0x7f02003e;
        public static final int star_yellow=0x7f02003f;
        public static final int star_yellow_big=0x7f020040;
        public static final int thumb=0x7f020041;
        public static final int thumb_sx=0x7f020042;
        public static final int time_clock=0x7f020043;
        public static final int time_concyclic_points=0x7f020044;
        public static final int time_content_background=0x7f020045;
        public static final int time_rw_background=0x7f020046;
        public static final int time_sj_background=0x7f020047;
        public static final int time_title_background=0x7f020048;
        public static final int time_transverse_line=0x7f020049;
        public static final int time_vertical_bar=0x7f02004a;
        public static final int time_vertivcal_bar_four=0x7f02004b;
        public static final int time_vertivcal_bar_one=0x7f02004c;
        public static final int time_vertivcal_bar_three=0x7f02004d;
        public static final int time_vertivcal_bar_two=0x7f02004e;
        public static final int tipcontent=0x7f02004f;
        public static final int tipsbg=0x7f020050;
        public static final int tipsclose=0x7f020051;
        public static final int tipslist_bg=0x7f020052;
        public static final int title_back=0x7f020053;
        public static final int title_bg=0x7f020054;
        public static final int trends_selector=0x7f020055;
        public static final int userfeedback_save=0x7f020056;
        public static final int userfeedback_upload=0x7f020057;
        public static final int visit_icon=0x7f020058;
        public static final int visited_icon=0x7f020059;
        public static final int visitied=0x7f02005a;
        public static final int wb=0x7f02005b;
        public static final int weibosdk_bg_btn=0x7f02005c;
        public static final int weibosdk_bg_content=0x7f02005d;
        public static final int weibosdk_bg_delwords=0x7f02005e;
        public static final int weibosdk_bg_delwords_nor=0x7f02005f;
        public static final int weibosdk_bg_delwords_sel=0x7f020060;
        public static final int weibosdk_bg_title=0x7f020061;
        public static final int weibosdk_del_pic=0x7f020062;
        public static final int weibosdk_icon_delwords=0x7f020063;
        public static final int weibosdk_image_background=0x7f020064;
        public static final int wx=0x7f020065;
        public static final int yuy_bj_03=0x7f020066;
        public static final int yuyin_left=0x7f020067;
        public static final int yuyin_right=0x7f020068;
        public static final int yuyinjiangjie_bg_gray=0x7f020069;
        public static final int yuyinjiangjie_bg_yinying=0x7f02006a;
    }
    public static final class id {
        public static final int RelativeLayout1=0x7f0a0088;
        public static final int aboutus_address=0x7f0a0020;
        public static final int aboutus_bdt_bottom=0x7f0a001d;
        public static final int aboutus_bdt_content=0x7f0a001c;
        public static final int aboutus_bdt_linearlayout=0x7f0a001a;
        public static final int aboutus_bdt_title=0x7f0a001b;
        public static final int aboutus_division1=0x7f0a0014;
        public static final int aboutus_division2=0x7f0a0019;
        public static final int aboutus_division3=0x7f0a001e;
        public static final int aboutus_email=0x7f0a0022;
        public static final int aboutus_joinus=0x7f0a001f;
        public static final int aboutus_scrollView=0x7f0a0010;
        public static final int aboutus_tel=0x7f0a0023;
        public static final int aboutus_wangzhi=0x7f0a0021;
        public static final int aboutus_zsy_bottom=0x7f0a0018;
        public static final int aboutus_zsy_content=0x7f0a0017;
        public static final int aboutus_zsy_linearlayout=0x7f0a0015;
        public static final int aboutus_zsy_title=0x7f0a0016;
        public static final int aboutus_zy_content=0x7f0a0013;
        public static final int aboutus_zy_image=0x7f0a0012;
        public static final int aboutus_zy_linearlayout=0x7f0a0011;
        public static final int action_settings=0x7f0a0139;
        public static final int auto_focus=0x7f0a0004;
        public static final int cancel=0x7f0a008a;
        public static final int classic_line=0x7f0a0032;
        public static final int contact_edit=0x7f0a00f1;
        public static final int decode=0x7f0a0005;
        public static final int decode_failed=0x7f0a0006;
        public static final int decode_succeeded=0x7f0a0007;
        public static final int dialog_linearlayout_main=0x7f0a0061;
        public static final int encode_failed=0x7f0a0008;
        public static final int encode_succeeded=0x7f0a0009;
        public static final int feed_tv1=0x7f0a00ee;
        public static final int feed_tv2=0x7f0a00f0;
        public static final int feedback_bottom=0x7f0a00f2;
        public static final int firstStart_btn=0x7f0a003c;
        public static final int full_line=0x7f0a0035;
        public static final int gallay_view=0x7f0a00f7;
        public static final int glwz_article_content=0x7f0a0042;
        public static final int glwz_linearlayout=0x7f0a003f;
        public static final int glwz_scrollView=0x7f0a0041;
        public static final int head=0x7f0a002d;
        public static final int imageView=0x7f0a003b;
        public static final int imageView1=0x7f0a0031;
        public static final int imageView2=0x7f0a0034;
        public static final int imageView_contentTitle=0x7f0a0044;
        public static final int imageView_zhaopin=0x7f0a004b;
        public static final int launch_product_query=0x7f0a000a;
        public static final int linearLayout1=0x7f0a0082;
        public static final int linearlayout=0x7f0a002e;
        public static final int linearlayout_bottom=0x7f0a0049;
        public static final int linearlayout_content=0x7f0a0043;
        public static final int linearlayout_content_content=0x7f0a0046;
        public static final int linearlayout_yuyin=0x7f0a0100;
        public static final int linearlayout_zong=0x7f0a00f5;
        public static final int loading_process_dialog_progressBar=0x7f0a004e;
        public static final int main_about=0x7f0a005a;
        public static final int main_banshouli=0x7f0a0057;
        public static final int main_change=0x7f0a0058;
        public static final int main_feedback=0x7f0a0059;
        public static final int main_gotobms=0x7f0a0050;
        public static final int main_map=0x7f0a0054;
        public static final int main_moreapp=0x7f0a0053;
        public static final int main_msg=0x7f0a0051;
        public static final int main_share=0x7f0a0052;
        public static final int main_spotlist=0x7f0a0055;
        public static final int main_strategy=0x7f0a0056;
        public static final int main_title=0x7f0a004f;
        public static final int monospace=0x7f0a0003;
        public static final int moreinfo_image_sina=0x7f0a005e;
        public static final int moreinfo_image_wx=0x7f0a005d;
        public static final int moreinfo_linearlayout_main=0x7f0a005b;
        public static final int moreinfo_linearlayout_main_body=0x7f0a005c;
        public static final int moreinfo_textView1=0x7f0a005f;
        public static final int moreinfo_textView2=0x7f0a0060;
        public static final int normal=0x7f0a0000;
        public static final int not_check=0x7f0a003d;
        public static final int ok=0x7f0a008b;
        public static final int pingjia_imageview_back=0x7f0a002b;
        public static final int pingjia_linearlayout_main=0x7f0a0028;
        public static final int pingjia_listView=0x7f0a002c;
        public static final int pingjia_listview_item_bar=0x7f0a0026;
        public static final int pingjia_listview_item_content=0x7f0a0027;
        public static final int pingjia_listview_item_date=0x7f0a0025;
        public static final int pingjia_listview_item_main=0x7f0a0024;
        public static final int pingjia_relativelayout_title=0x7f0a0029;
        public static final int pingjia_textview_content=0x7f0a002a;
        public static final int preview_view=0x7f0a007d;
        public static final int quit=0x7f0a000b;
        public static final int restart_preview=0x7f0a000c;
        public static final int return_scan_result=0x7f0a000d;
        public static final int sans=0x7f0a0001;
        public static final int save_image=0x7f0a00f3;
        public static final int scrollView1=0x7f0a0106;
        public static final int scrollview=0x7f0a0047;
        public static final int search_book_contents_failed=0x7f0a000e;
        public static final int search_book_contents_succeeded=0x7f0a000f;
        public static final int select_image1=0x7f0a0030;
        public static final int select_image2=0x7f0a0033;
        public static final int select_image3=0x7f0a0036;
        public static final int serif=0x7f0a0002;
        public static final int simple_line=0x7f0a002f;
        public static final int spot_imageView1=0x7f0a0080;
        public static final int spot_imageView2=0x7f0a0081;
        public static final int spot_imageView3=0x7f0a0086;
        public static final int spot_listView=0x7f0a004a;
        public static final int spot_textView1=0x7f0a0083;
        public static final int spot_textView2=0x7f0a0085;
        public static final int store_bar=0x7f0a0084;
        public static final int strategy_title=0x7f0a0040;
        public static final int submit_image=0x7f0a00f4;
        public static final int suggestion_edit=0x7f0a00ef;
        public static final int textView_contentTitle=0x7f0a0045;
        public static final int textView_content_content=0x7f0a0048;
        public static final int time_imageview_shanggus_vertival_bar=0x7f0a008d;
        public static final int time_imageview_shanggux_horizontal_bar=0x7f0a0090;
        public static final int time_imageview_shanggux_vertival_bar=0x7f0a008f;
        public static final int time_imageview_xias_vertival_bar=0x7f0a0092;
        public static final int time_relativelayout_title=0x7f0a008c;
        public static final int time_textview_beisong_circle=0x7f0a00d2;
        public static final int time_textview_beisong_luoyang=0x7f0a00d7;
        public static final int time_textview_beisong_luoyangsj=0x7f0a00d8;
        public static final int time_textview_beisong_shaoyong=0x7f0a00d4;
        public static final int time_textview_beisong_shaoyongsj=0x7f0a00d3;
        public static final int time_textview_beisong_simaguang=0x7f0a00d6;
        public static final int time_textview_beisong_simaguangsj=0x7f0a00d5;
        public static final int time_textview_beisong_simaxiushi=0x7f0a00d9;
        public static final int time_textview_beisong_simaxiushisj=0x7f0a00da;
        public static final int time_textview_chunqiu_circle=0x7f0a009d;
        public static final int time_textview_chunqiu_laozi=0x7f0a009f;
        public static final int time_textview_chunqiu_laozisj=0x7f0a009e;
        public static final int time_textview_chunqiu_zhongni=0x7f0a00a0;
        public static final int time_textview_chunqiu_zhongnisj=0x7f0a00a1;
        public static final int time_textview_donghan_bangu=0x7f0a00aa;
        public static final int time_textview_donghan_bangusj=0x7f0a00a9;
        public static final int time_textview_donghan_cailun=0x7f0a00ad;
        public static final int time_textview_donghan_cailunsj=0x7f0a00ae;
        public static final int time_textview_donghan_circle=0x7f0a00a8;
        public static final int time_textview_donghan_hanmingdi=0x7f0a00ab;
        public static final int time_textview_donghan_hanmingdisj=0x7f0a00ac;
        public static final int time_textview_donghan_zhangheng=0x7f0a00af;
        public static final int time_textview_donghan_zhanghengsj=0x7f0a00b0;
        public static final int time_textview_ming_chuangwang=0x7f0a00de;
        public static final int time_textview_ming_chuangwangsj=0x7f0a00df;
        public static final int time_textview_ming_circle=0x7f0a00db;
        public static final int time_textview_ming_wangze=0x7f0a00dd;
        public static final int time_textview_ming_wangzesj=0x7f0a00dc;
        public static final int time_textview_qin_circle=0x7f0a00a5;
        public static final int time_textview_qin_liubuwei=0x7f0a00a6;
        public static final int time_textview_qin_liubuweisj=0x7f0a00a7;
        public static final int time_textview_sanguo_caocao=0x7f0a00b3;
        public static final int time_textview_sanguo_caocaosj=0x7f0a00b2;
        public static final int time_textview_sanguo_circle=0x7f0a00b1;
        public static final int time_textview_sanguo_guanyu=0x7f0a00b5;
        public static final int time_textview_sanguo_guanyusj=0x7f0a00b4;
        public static final int time_textview_shang_circle=0x7f0a0097;
        public static final int time_textview_shang_yiyin=0x7f0a0099;
        public static final int time_textview_shang_yiyinsj=0x7f0a0098;
        public static final int time_textview_shanggu_circle=0x7f0a008e;
        public static final int time_textview_shanggu_hetu=0x7f0a0091;
        public static final int time_textview_shanggu_shanggu=0x7f0a0093;
        public static final int time_textview_sui_circle=0x7f0a00bd;
        public static final int time_textview_sui_kaizao=0x7f0a00c2;
        public static final int time_textview_sui_kaizaosj=0x7f0a00c3;
        public static final int time_textview_sui_xingdiguo=0x7f0a00c0;
        public static final int time_textview_sui_xingdiguosj=0x7f0a00c1;
        public static final int time_textview_sui_yuwenkai=0x7f0a00bf;
        public static final int time_textview_sui_yuwenkaisj=0x7f0a00be;
        public static final int time_textview_tang_baijuyi=0x7f0a00cc;
        public static final int time_textview_tang_baijuyisj=0x7f0a00cb;
        public static final int time_textview_tang_circle=0x7f0a00c4;
        public static final int time_textview_tang_direnjie=0x7f0a00c6;
        public static final int time_textview_tang_direnjiesj=0x7f0a00c5;
        public static final int time_textview_tang_tangxuanzang=0x7f0a00c7;
        public static final int time_textview_tang_tangxuanzangsj=0x7f0a00c8;
        public static final int time_textview_tang_wuzetian=0x7f0a00c9;
        public static final int time_textview_tang_wuzetiansj=0x7f0a00ca;
        public static final int time_textview_tang_yuanbai=0x7f0a00cd;
        public static final int time_textview_tang_yuanbaisj=0x7f0a00ce;
        public static final int time_textview_wudaishiguo_circle=0x7f0a00cf;
        public static final int time_textview_wudaishiguo_liyu=0x7f0a00d1;
        public static final int time_textview_wudaishiguo_liyusj=0x7f0a00d0;
        public static final int time_textview_xia_circle=0x7f0a0094;
        public static final int time_textview_xia_xiayu=0x7f0a0095;
        public static final int time_textview_xia_xiayusj=0x7f0a0096;
        public static final int time_textview_xijin_chenshou=0x7f0a00bb;
        public static final int time_textview_xijin_chenshousj=0x7f0a00bc;
        public static final int time_textview_xijin_circle=0x7f0a00b6;
        public static final int time_textview_xijin_luoyang=0x7f0a00b7;
        public static final int time_textview_xijin_luoyangsj=0x7f0a00b8;
        public static final int time_textview_xijin_xijin=0x7f0a00b9;
        public static final int time_textview_xijin_xijinsj=0x7f0a00ba;
        public static final int time_textview_zhanguo_circle=0x7f0a00a2;
        public static final int time_textview_zhanguo_suqin=0x7f0a00a4;
        public static final int time_textview_zhanguo_suqinsj=0x7f0a00a3;
        public static final int time_textview_zhou_circle=0x7f0a009a;
        public static final int time_textview_zhou_zhougong=0x7f0a009b;
        public static final int time_textview_zhou_zhougongsj=0x7f0a009c;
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
        public static final int tipsload_id=0x7f0a004d;
        public static final int tipsloading_layout=0x7f0a004c;
        public static final int title=0x7f0a0089;
        public static final int titleText=0x7f0a0064;
        public static final int title_back=0x7f0a003a;
        public static final int title_content=0x7f0a0039;
        public static final int title_relativelayout=0x7f0a0037;
        public static final int trends_linearlayout_main=0x7f0a0074;
        public static final int trends_linearlayout_main_body=0x7f0a0075;
        public static final int trends_relativelayout_main=0x7f0a0078;
        public static final int trends_textview_title=0x7f0a0076;
        public static final int trent_imageview_slt=0x7f0a0079;
        public static final int trent_layout=0x7f0a007a;
        public static final int trent_listview=0x7f0a0077;
        public static final int trent_textview_date=0x7f0a007b;
        public static final int trent_textview_introduction=0x7f0a007c;
        public static final int txtResult=0x7f0a007f;
        public static final int versionNumber=0x7f0a0087;
        public static final int view=0x7f0a003e;
        public static final int viewfinder_view=0x7f0a007e;
        public static final int visityorno=0x7f0a0038;
        public static final int weibo_tt=0x7f0a00e2;
        public static final int weibosdk_btnClose=0x7f0a00e1;
        public static final int weibosdk_btnSend=0x7f0a00e3;
        public static final int weibosdk_btnrefer=0x7f0a00e8;
        public static final int weibosdk_btnPhoto=0x7f0a00e9;
        public static final int weibosdk_etEdit=0x7f0a00ed;
        public static final int weibosdk_flPic=0x7f0a00ea;
        public static final int weibosdk_ivDelPic=0x7f0a00ec;
        public static final int weibosdk_ivImage=0x7f0a00eb;
        public static final int weibosdk_llImage=0x7f0a00e4;
        public static final int weibosdk_ll_text_limit_unit=0x7f0a00e6;
        public static final int weibosdk_rlTitle=0x7f0a00e0;
        public static final int weibosdk_rlTotal=0x7f0a00e5;
        public static final int weibosdk_tv_text_limit=0x7f0a00e7;
        public static final int yunyin_gallery=0x7f0a0107;
        public static final int yuyin_address_shang=0x7f0a010b;
        public static final int yuyin_back_ten=0x7f0a0102;
        public static final int yuyin_cai_linearlayout=0x7f0a0108;
        public static final int yuyin_cai_shang=0x7f0a0111;
        public static final int yuyin_clickmore=0x7f0a0127;
        public static final int yuyin_content1=0x7f0a011d;
        public static final int yuyin_content2=0x7f0a0121;
        public static final int yuyin_content3=0x7f0a0125;
        public static final int yuyin_content_ping=0x7f0a012a;
        public static final int yuyin_content_shang=0x7f0a0116;
        public static final int yuyin_date1=0x7f0a011b;
        public static final int yuyin_date2=0x7f0a011f;
        public static final int yuyin_date3=0x7f0a0123;
        public static final int yuyin_divider1=0x7f0a010f;
        public static final int yuyin_divider2=0x7f0a0113;
        public static final int yuyin_divider3=0x7f0a0118;
        public static final int yuyin_divider4=0x7f0a0128;
        public static final int yuyin_divider5=0x7f0a012e;
        public static final int yuyin_divider_dash1=0x7f0a0115;
        public static final int yuyin_divider_dash2=0x7f0a011a;
        public static final int yuyin_divider_dash3=0x7f0a011e;
        public static final int yuyin_divider_dash4=0x7f0a0122;
        public static final int yuyin_divider_dash5=0x7f0a0126;
        public static final int yuyin_divider_tel=0x7f0a010a;
        public static final int yuyin_forward_ten=0x7f0a0104;
        public static final int yuyin_gallery=0x7f0a00f6;
        public static final int yuyin_imageview=0x7f0a00f8;
        public static final int yuyin_imageview_leftPage=0x7f0a00fa;
        public static final int yuyin_imageview_rightPage=0x7f0a00fe;
        public static final int yuyin_infomation=0x7f0a0114;
        public static final int yuyin_introduction=0x7f0a00fc;
        public static final int yuyin_jia_shang=0x7f0a0112;
        public static final int yuyin_linearlayout_cai=0x7f0a0110;
        public static final int yuyin_linearlayout_main=0x7f0a0105;
        public static final int yuyin_linearlayout_mediaplay=0x7f0a0117;
        public static final int yuyin_linearlayout_pingjia=0x7f0a0119;
        public static final int yuyin_linearlayout_pingjia_edit=0x7f0a0129;
        public static final int yuyin_nextPage=0x7f0a00fd;
        public static final int yuyin_phone=0x7f0a010e;
        public static final int yuyin_play=0x7f0a0103;
        public static final int yuyin_progressBar=0x7f0a00ff;
        public static final int yuyin_relativelayout_tel=0x7f0a0109;
        public static final int yuyin_scrollView=0x7f0a00fb;
        public static final int yuyin_seekbar=0x7f0a0101;
        public static final int yuyin_star1=0x7f0a011c;
        public static final int yuyin_star2=0x7f0a0120;
        public static final int yuyin_star3=0x7f0a0124;
        public static final int yuyin_star_ping=0x7f0a012c;
        public static final int yuyin_star_shang=0x7f0a010d;
        public static final int yuyin_submit_ping=0x7f0a012d;
        public static final int yuyin_tel_shang=0x7f0a010c;
        public static final int yuyin_textview=0x7f0a00f9;
        public static final int yuyin_textview_ping=0x7f0a012b;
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
        public static final int aboutus=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int comment_list_item=0x7f030002;
        public static final int commentlist=0x7f030003;
        public static final int common=0x7f030004;
        public static final int custom_map=0x7f030005;
        public static final int feedback=0x7f030006;
        public static final int firststart=0x7f030007;
        public static final int gdzsy=0x7f030008;
        public static final int glwz=0x7f030009;
        public static final int goto_main=0x7f03000a;
        public static final int head=0x7f03000b;
        public static final int jjlb=0x7f03000c;
        public static final int joinus=0x7f03000d;
        public static final int list_page_load=0x7f03000e;
        public static final int loading_process_dialog_anim=0x7f03000f;
        public static final int main_activity=0x7f030010;
        public static final int moreapp=0x7f030011;
        public static final int newestinfo_moreinfo=0x7f030012;
        public static final int newestinfo_tipscontent=0x7f030013;
        public static final int newestinfo_tipslist=0x7f030014;
        public static final int newestinfo_tipslist_item=0x7f030015;
        public static final int newestinfo_tipsloading=0x7f030016;
        public static final int newestinfo_trends=0x7f030017;
        public static final int newestinfo_trendslist_item=0x7f030018;
        public static final int scanner_qr=0x7f030019;
        public static final int shang_pin_details=0x7f03001a;
        public static final int spot_list_item=0x7f03001b;
        public static final int start=0x7f03001c;
        public static final int superman_alertdialog=0x7f03001d;
        public static final int time=0x7f03001e;
        public static final int weibo=0x7f03001f;
        public static final int yjfk=0x7f030020;
        public static final int yyjj_bms=0x7f030021;
        public static final int yyjj_sx=0x7f030022;
        public static final int zxzx=0x7f030023;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class raw {
        public static final int axm=0x7f050000;
        public static final int beep=0x7f050001;
        public static final int bjl=0x7f050002;
        public static final int bljzlbscjng=0x7f050003;
        public static final int bwyt=0x7f050004;
        public static final int gctj=0x7f050005;
        public static final int gl=0x7f050006;
        public static final int jcgcdpj=0x7f050007;
        public static final int jld=0x7f050008;
        public static final int jst=0x7f050009;
        public static final int kzrzwlb=0x7f05000a;
        public static final int ljm=0x7f05000b;
        public static final int lxjz=0x7f05000c;
        public static final int lylzjng=0x7f05000d;
        public static final int lymsbwg=0x7f05000e;
        public static final int qngwhgc=0x7f05000f;
        public static final int qnzd=0x7f050010;
        public static final int qxy=0x7f050011;
        public static final int scbwg=0x7f050012;
        public static final int smsxl=0x7f050013;
        public static final int sshg=0x7f050014;
        public static final int szl=0x7f050015;
        public static final int txshy=0x7f050016;
        public static final int wbc=0x7f050017;
        public static final int xflkz=0x7f050018;
        public static final int xhcsx=0x7f050019;
        public static final int ycp=0x7f05001a;
        public static final int yhsx=0x7f05001b;
        public static final int yj=0x7f05001c;
        public static final int ysysj=0x7f05001d;
        public static final int ytx=0x7f05001e;
        public static final int zbt=0x7f05001f;
        public static final int zjwzt=0x7f050020;
    }
    public static final class string {
        public static final int about=0x7f07002e;
        public static final int about1=0x7f07002f;
        public static final int action_settings=0x7f070004;
        public static final int all_spot=0x7f07003d;
        public static final int app_name=0x7f070003;
        public static final int app_version=0x7f07001e;
        public static final int back=0x7f07001f;
        public static final int bms=0x7f070020;
        public static final int cancel=0x7f070007;
        public static final int canteen=0x7f070025;
        public static final int classic_line=0x7f070042;
        public static final int contact=0x7f070046;
        public static final int contact_hint=0x7f070047;
        public static final int custom=0x7f07002b;
        public static final int explain=0x7f070048;
        public static final int explain_spot=0x7f070022;
        public static final int feedback_btnCancel=0x7f070038;
        public static final int feedback_btnSubmit=0x7f070037;
        public static final int feedback_content=0x7f070036;
        public static final int feedback_name=0x7f070035;
        public static final int feedback_title=0x7f070034;
        public static final int full_line=0x7f070043;
        public static final int get_more=0x7f07004a;
        public static final int goto_bms=0x7f070031;
        public static final int hello_world=0x7f070005;
        public static final int help=0x7f07002c;
        public static final int help1=0x7f07002d;
        public static final int hotel=0x7f070024;
        public static final int intro=0x7f070032;
        public static final int joinus=0x7f07004d;
        public static final int line_style=0x7f070028;
        public static final int lite_line=0x7f070029;
        public static final int map_guide=0x7f070040;
        public static final int more_app=0x7f07003e;
        public static final int more_attention=0x7f070049;
        public static final int more_info=0x7f07003c;
        public static final int newest_information=0x7f070039;
        public static final int not_remind=0x7f07004b;
        public static final int notice=0x7f07002a;
        public static final int ok=0x7f070006;
        public static final int restaurant=0x7f070023;
        public static final int rule=0x7f07004c;
        public static final int select_line=0x7f070027;
        public static final int select_type=0x7f070021;
        public static final int simple_line=0x7f070041;
        public static final int strategy=0x7f07003f;
        public static final int suggest=0x7f070044;
        public static final int suggest_hint=0x7f070045;
        public static final int superman_title=0x7f070008;
        public static final int tips=0x7f07003a;
        public static final int toilet=0x7f070026;
        public static final int traveled=0x7f070030;
        public static final int trends=0x7f07003b;
        public static final int tuiguang=0x7f070033;
        public static final int version=0x7f07001d;
        public static final int weibosdk_attention=0x7f070009;
        public static final int weibosdk_cancel=0x7f07000c;
        public static final int weibosdk_close=0x7f070010;
        public static final int weibosdk_comment=0x7f070016;
        public static final int weibosdk_del_pic=0x7f070015;
        public static final int weibosdk_delete_all=0x7f07000a;
        public static final int weibosdk_fav=0x7f070018;
        public static final int weibosdk_followers=0x7f07001a;
        public static final int weibosdk_forward=0x7f070017;
        public static final int weibosdk_friends=0x7f070019;
        public static final int weibosdk_ok=0x7f07000b;
        public static final int weibosdk_photo=0x7f07000e;
        public static final int weibosdk_please_login=0x7f070012;
        public static final int weibosdk_refer=0x7f07000f;
        public static final int weibosdk_send=0x7f07000d;
        public static final int weibosdk_send_failed=0x7f070014;
        public static final int weibosdk_send_sucess=0x7f070013;
        public static final int weibosdk_share_dialog_title_sina=0x7f070011;
        public static final int weibosdk_share_dialog_title_tencent=0x7f07001c;
        public static final int weibosdk_statuses=0x7f07001b;
        public static final int zxzx_more_info=0x7f070002;
        public static final int zxzx_tips=0x7f070000;
        public static final int zxzx_trends=0x7f070001;
    }
    public static final class style {
        public static final int AppBaseNoTitle=0x7f080003;
        public static final int AppBaseTheme=0x7f080000;
        /**
         Application theme.
         */
        public static final int AppTheme=0x7f080001;
        public static final int TRANSDIALOG=0x7f080002;
        public static final int ScrollViewStyle=0x7f080004;
        /**  Default RatingBar style theme. 
         */
        public static final int roomRatingBarShow=0x7f080005;
        public static final int textSpace=0x7f080006;
        public static final int progressBarStyleHorizontal=0x7f080007;
        public static final int progressBarStyleHorizontal_sx=0x7f080008;
        public static final int graytextview=0x7f080009;
        public static final int introtext=0x7f08000a;
        public static final int roomRatingBarSelect=0x7f08000b;
        public static final int dialog=0x7f08000c;
    }
    public static final class styleable {
        /**  Attributes that can be used with a CYTextView.
         */
        public static final int[] CYTextView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /**  the text color 
         */
        public static final int CYTextView_textColor = 3;
        /**  the text font 
         */
        public static final int CYTextView_typeface = 1;
        /**  the text maxisum width 
         */
        public static final int CYTextView_textwidth = 0;
        /**  the text line space 
         */
        public static final int CYTextView_lineSpacingExtra = 4;
        /**  the text size 
         */
        public static final int CYTextView_textSize = 2;
        /**
          Attributes that can be used with a Gallery1.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #Gallery1_android_galleryItemBackground ly.bms.activity:android_galleryItemBackground}</code></td><td>Background that can be used behind Views within the Gallery.
    	 * 	</td></tr>
           </table>
           @see #Gallery1_android_galleryItemBackground
         */
        public static final int[] Gallery1 = {
            0x0101004c
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#galleryItemBackground}
          attribute's value can be found in the {@link #Gallery1} array.


          <p>Description: Background that can be used behind Views within the Gallery.

          @attr description
          @attr name android:galleryItemBackground
        */
        public static final int Gallery1_android_galleryItemBackground = 0;
    }
}
