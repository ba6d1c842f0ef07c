package com.nordafen.glwz;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099648;
        public static final int activity_vertical_margin = 2131099649;
    }

    public static final class drawable {
        public static final int ic_launcher = 2130837519;
    }

    public static final class id {
        public static final int action_settings = 2131362105;
        public static final int glwz_article_content = 2131361858;
        public static final int glwz_linearlayout = 2131361855;
        public static final int glwz_scrollView = 2131361857;
        public static final int strategy_title = 2131361856;
    }

    public static final class layout {
        public static final int glwz = 2130903049;
    }

    public static final class menu {
        public static final int main = 2131427328;
    }

    public static final class string {
        public static final int action_settings = 2131165188;
        public static final int app_name = 2131165187;
        public static final int hello_world = 2131165189;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131230720;
        public static final int AppTheme = 2131230721;
    }
}
