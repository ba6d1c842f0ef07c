package com.example.qrscran;

public final class R {
    public static final class color {
        public static final int possible_result_points = 2131296290;
        public static final int result_view = 2131296295;
        public static final int transparent = 2131296262;
        public static final int viewfinder_frame = 2131296306;
        public static final int viewfinder_laser = 2131296307;
        public static final int viewfinder_mask = 2131296308;
        public static final int viewfinder_qr = 2131296261;
    }

    public static final class id {
        public static final int action_settings = 2131362105;
        public static final int auto_focus = 2131361796;
        public static final int decode = 2131361797;
        public static final int decode_failed = 2131361798;
        public static final int decode_succeeded = 2131361799;
        public static final int encode_failed = 2131361800;
        public static final int encode_succeeded = 2131361801;
        public static final int launch_product_query = 2131361802;
        public static final int preview_view = 2131361917;
        public static final int quit = 2131361803;
        public static final int restart_preview = 2131361804;
        public static final int return_scan_result = 2131361805;
        public static final int search_book_contents_failed = 2131361806;
        public static final int search_book_contents_succeeded = 2131361807;
        public static final int txtResult = 2131361919;
        public static final int viewfinder_view = 2131361918;
    }

    public static final class layout {
        public static final int scanner_qr = 2130903065;
    }

    public static final class menu {
        public static final int main = 2131427328;
    }

    public static final class raw {
        public static final int axm = 2131034112;
        public static final int beep = 2131034113;
        public static final int bjl = 2131034114;
        public static final int bljzlbscjng = 2131034115;
        public static final int bwyt = 2131034116;
        public static final int gctj = 2131034117;
        public static final int gl = 2131034118;
        public static final int jcgcdpj = 2131034119;
        public static final int jld = 2131034120;
        public static final int jst = 2131034121;
        public static final int kzrzwlb = 2131034122;
        public static final int ljm = 2131034123;
        public static final int lxjz = 2131034124;
        public static final int lylzjng = 2131034125;
        public static final int lymsbwg = 2131034126;
        public static final int qngwhgc = 2131034127;
        public static final int qnzd = 2131034128;
        public static final int qxy = 2131034129;
        public static final int scbwg = 2131034130;
        public static final int smsxl = 2131034131;
        public static final int sshg = 2131034132;
        public static final int szl = 2131034133;
        public static final int txshy = 2131034134;
        public static final int wbc = 2131034135;
        public static final int xflkz = 2131034136;
        public static final int xhcsx = 2131034137;
        public static final int ycp = 2131034138;
        public static final int yhsx = 2131034139;
        public static final int yj = 2131034140;
        public static final int ysysj = 2131034141;
        public static final int ytx = 2131034142;
        public static final int zbt = 2131034143;
        public static final int zjwzt = 2131034144;
    }

    public static final class string {
        public static final int action_settings = 2131165188;
        public static final int app_name = 2131165187;
        public static final int hello_world = 2131165189;
    }
}
