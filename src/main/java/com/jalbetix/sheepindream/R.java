package com.jalbetix.sheepindream;

public final class R {
    public static final class xml {
        public static final int gdt_file_path = 2131165184;
    }

    public static final class mipmap {
        public static final int app_icon = 2130968576;
        public static final int app_icon_round = 2130968577;
    }

    public static final class layout {

        public static final int activity_gdt_splash = 2130903040;
        public static final int activity_splash = 2130903041;
    }

    public static final class id {

        public static final int app_logo = 2130837504;

        public static final int skip_view = 2130837505;

        public static final int splash_container = 2130837506;
        public static final int splash_holder = 2130837507;

    }

    public static final class drawable {

        public static final int app_banner = 2130771968;

        public static final int background_button = 2130771969;

        public static final int background_circle = 2130771970;

        public static final int gdt_splash_logo = 2130771971;
        public static final int splash_holder = 2130771972;
        public static final int unity_static_splash = 2130771973;
    }

    public static final class string {
        public static final int app_name = 2131034112;
        public static final int click_to_skip = 2131034113;
    }

    public static final class style {
        public static final int BaseUnityTheme = 2131099648;
        public static final int Theme_Dialog_Custom = 2131099649;
        public static final int UnityThemeSelector = 2131099650;
        public static final int UnityThemeSelector_Translucent = 2131099651;
    }

}
