package com.nordafen.timeline_lib;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f02000f;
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
    }
    public static final class layout {
        public static final int time=0x7f03001e;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
    public static final class color {
        public static final int time_sj=0x7f090035;
    }
    public static final class string {
        public static final int app_name=0x7f070003;
        public static final int action_settings=0x7f070004;
        public static final int hello_world=0x7f070005;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0139;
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
    }
}
