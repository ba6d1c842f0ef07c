package com.nordafen.gdzsy;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099648;
        public static final int activity_vertical_margin = 2131099649;
    }

    public static final class drawable {
        public static final int ic_launcher = 2130837519;
    }

    public static final class id {
        public static final int view = 2131361854;
    }

    public static final class layout {
        public static final int gdzsy = 2130903048;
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
