package com.dalmedor.sexyripple;

public final class R {
    public static final class array {
        public static final int fps_names=0x7f070000;
        public static final int fps_value=0x7f070001;
        public static final int size_name=0x7f070002;
        public static final int size_value=0x7f070003;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int freegames=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int n0000=0x7f020002;
        public static final int n0001=0x7f020003;
        public static final int n0002=0x7f020004;
        public static final int n0003=0x7f020005;
        public static final int n0004=0x7f020006;
        public static final int n0005=0x7f020007;
        public static final int n0006=0x7f020008;
        public static final int n0007=0x7f020009;
        public static final int n0008=0x7f02000a;
        public static final int n0009=0x7f02000b;
        public static final int set_lwp_button=0x7f02000c;
        public static final int teaser=0x7f02000d;
    }
    public static final class id {
        public static final int LinearLayout01=0x7f050002;
        public static final int LinearLayout02=0x7f050003;
        public static final int ScrollView01=0x7f050010;
        public static final int SliderBar=0x7f050005;
        public static final int SliderLabelCenter=0x7f050001;
        public static final int SliderLabelLeft=0x7f050004;
        public static final int SliderLabelRight=0x7f050006;
        public static final int TextView02=0x7f050052;
        public static final int TextView04=0x7f050053;
        public static final int alpha=0x7f05000b;
        public static final int box00=0x7f050023;
        public static final int box01=0x7f05002c;
        public static final int box02=0x7f050035;
        public static final int box10=0x7f050026;
        public static final int box11=0x7f05002f;
        public static final int box12=0x7f050038;
        public static final int box20=0x7f050029;
        public static final int box21=0x7f050032;
        public static final int box22=0x7f05003b;
        public static final int buttonAccept=0x7f05003d;
        public static final int buttonApply=0x7f050040;
        public static final int buttonCancel=0x7f05003e;
        public static final int buttonNO=0x7f050013;
        public static final int buttonOK=0x7f050012;
        public static final int button_close=0x7f05004b;
        public static final int button_continue=0x7f05003f;
        public static final int button_otherproducts=0x7f05004a;
        public static final int button_takeme=0x7f050048;
        public static final int button_upgrade=0x7f050049;
        public static final int button_web=0x7f05004d;
        public static final int buttons_linearlayout=0x7f05004c;
        public static final int current_value=0x7f05000c;
        public static final int current_value2=0x7f05001d;
        public static final int current_value3=0x7f050014;
        public static final int current_value4=0x7f050018;
        public static final int down00=0x7f050024;
        public static final int down01=0x7f05002d;
        public static final int down02=0x7f050036;
        public static final int down10=0x7f050027;
        public static final int down11=0x7f050030;
        public static final int down12=0x7f050039;
        public static final int down20=0x7f05002a;
        public static final int down21=0x7f050033;
        public static final int down22=0x7f05003c;
        public static final int horizlayout=0x7f05004f;
        public static final int horizlayout2=0x7f050050;
        public static final int horizlayout3=0x7f050051;
        public static final int howto_linearlayout=0x7f05004e;
        public static final int hue=0x7f050008;
        public static final int imageView1=0x7f050021;
        public static final int imageViewS=0x7f05001c;
        public static final int launch_image=0x7f050000;
        public static final int max_value=0x7f05000f;
        public static final int max_value2=0x7f050020;
        public static final int max_value3=0x7f050017;
        public static final int max_value4=0x7f05001b;
        public static final int min_value=0x7f05000e;
        public static final int min_value2=0x7f05001f;
        public static final int min_value3=0x7f050016;
        public static final int min_value4=0x7f05001a;
        public static final int preview=0x7f050007;
        public static final int saturation=0x7f050009;
        public static final int seek_bar=0x7f05000d;
        public static final int seek_bar2=0x7f05001e;
        public static final int seek_bar3=0x7f050015;
        public static final int seek_bar4=0x7f050019;
        public static final int textlink=0x7f050011;
        public static final int up00=0x7f050022;
        public static final int up01=0x7f05002b;
        public static final int up02=0x7f050034;
        public static final int up10=0x7f050025;
        public static final int up11=0x7f05002e;
        public static final int up12=0x7f050037;
        public static final int up20=0x7f050028;
        public static final int up21=0x7f050031;
        public static final int up22=0x7f05003a;
        public static final int upsell_bullet1=0x7f050043;
        public static final int upsell_bullet2=0x7f050044;
        public static final int upsell_bullet3=0x7f050045;
        public static final int upsell_bullet4=0x7f050046;
        public static final int upsell_bullet5=0x7f050047;
        public static final int upsell_desc=0x7f050042;
        public static final int upsell_header=0x7f050041;
        public static final int value=0x7f05000a;
    }
    public static final class layout {
        public static final int ad=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class string {
        public static final int newlwptest_about=0x7f060004;
        public static final int sama_settings=0x7f060002;
        public static final int sama_settings_summary=0x7f060005;
        public static final int sama_settings_title=0x7f060003;
        public static final int wallpaper_instruct=0x7f060006;
        public static final int wallpaper_name=0x7f060000;
        public static final int wallpaper_name2=0x7f060001;
    }
    public static final class xml {
        public static final int samalwp=0x7f040000;
        public static final int samasettings=0x7f040001;
    }
}
