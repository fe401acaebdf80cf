package guitar.solo;

public final class R {
    private R() {
    }

    public static final class array {
        public static int GuitarEADGBE = 0x7f030000;
        public static int programs = 0x7f030001;

        private array() {
        }
    }

    public static final class color {
        public static int black = 0x7f050002;
        public static int colorAccent = 0x7f050005;
        public static int colorPrimary = 0x7f050006;
        public static int colorPrimaryDark = 0x7f050007;
        public static int ic_launcher_background = 0x7f050013;
        public static int lime = 0x7f050014;
        public static int purple_200 = 0x7f050017;
        public static int purple_700 = 0x7f050018;
        public static int teal_200 = 0x7f050019;
        public static int teal_700 = 0x7f05001a;
        public static int white = 0x7f05001d;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_gtr_icon = 0x7f07001b;
        public static int onboard2 = 0x7f070029;
        public static int onboard2a = 0x7f07002a;

        private drawable() {
        }
    }

    public static final class font {
        public static int serif_pro = 0x7f080000;
        public static int sourceserifproregular = 0x7f080001;

        private font() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0c0000;
        public static int ic_launcher_foreground = 0x7f0c0001;
        public static int ic_launcher_round = 0x7f0c0002;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f0e0001;
        public static int add_chord_before = 0x7f0e0002;
        public static int add_chord_after = 0x7f0e0003;
        public static int add_track_before = 0x7f0e0004;
        public static int add_track_after = 0x7f0e0005;
        public static int cancel = 0x7f0e0006;
        public static int play_store_url = 0x7f0e005d;
        public static int soundfont = 0x7f0e0061;
        public static int store_pro_ID = 0x7f0e0066;
        public static int youtube_channel_url = 0x7f0e006c;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_guitarly = 0x7f0f000a;

        private style() {
        }
    }
}
