package com.briravik.android.crl2011;

public final class R {
    public static final class anim {
        public static final int push_left_in=0x7f040000;
        public static final int push_left_out=0x7f040001;
        public static final int push_up_in=0x7f040002;
        public static final int push_up_out=0x7f040003;
    }
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int keywords=0x7f010003;
        public static final int primaryTextColor=0x7f010001;
        public static final int refreshInterval=0x7f010004;
        public static final int secondaryTextColor=0x7f010002;
    }
    public static final class color {
        public static final int dark_grey=0x7f050005;
        public static final int et_footer_background=0x7f050002;
        public static final int et_graph_background=0x7f050003;
        public static final int et_header_background=0x7f050001;
        public static final int light_grey=0x7f050006;
        public static final int light_grey_2=0x7f050007;
        public static final int transparent=0x7f050000;
        public static final int white=0x7f050004;
    }
    public static final class drawable {
        public static final int aa=0x7f020000;
        public static final int bg_b_g=0x7f020001;
        public static final int bg_b_g_1=0x7f020002;
        public static final int bg_batting=0x7f020003;
        public static final int bg_bg=0x7f020004;
        public static final int bg_black=0x7f020005;
        public static final int bg_g_b=0x7f020006;
        public static final int bg_r_b=0x7f020007;
        public static final int bg_zoozoo=0x7f020008;
        public static final int bg_zoozoo_1=0x7f020009;
        public static final int bp=0x7f02000a;
        public static final int bt=0x7f02000b;
        public static final int c_launcher=0x7f02000c;
        public static final int cele=0x7f02000d;
        public static final int cob=0x7f02000e;
        public static final int csk=0x7f02000f;
        public static final int dc=0x7f020010;
        public static final int dd=0x7f020011;
        public static final int divider_bg=0x7f020012;
        public static final int h_csk=0x7f020013;
        public static final int h_dc=0x7f020014;
        public static final int h_dd=0x7f020015;
        public static final int h_kkr=0x7f020016;
        public static final int h_ktk=0x7f020017;
        public static final int h_kxip=0x7f020018;
        public static final int h_mi=0x7f020019;
        public static final int h_pw=0x7f02001a;
        public static final int h_rcb=0x7f02001b;
        public static final int h_rr=0x7f02001c;
        public static final int icon=0x7f02001d;
        public static final int kkr=0x7f02001e;
        public static final int ktk=0x7f02001f;
        public static final int kxip=0x7f020020;
        public static final int l_2011_gs_m=0x7f020021;
        public static final int l_2011_m=0x7f020022;
        public static final int l_aa=0x7f020023;
        public static final int l_cob=0x7f020024;
        public static final int lbg=0x7f020025;
        public static final int lf=0x7f020026;
        public static final int m_aa=0x7f020027;
        public static final int m_cob=0x7f020028;
        public static final int m_csk=0x7f020029;
        public static final int m_dc=0x7f02002a;
        public static final int m_dd=0x7f02002b;
        public static final int m_kkr=0x7f02002c;
        public static final int m_ktk=0x7f02002d;
        public static final int m_kxip=0x7f02002e;
        public static final int m_lf=0x7f02002f;
        public static final int m_mi=0x7f020030;
        public static final int m_nsw=0x7f020031;
        public static final int m_pw=0x7f020032;
        public static final int m_rcb=0x7f020033;
        public static final int m_re=0x7f020034;
        public static final int m_rr=0x7f020035;
        public static final int m_sar=0x7f020036;
        public static final int m_som=0x7f020037;
        public static final int m_tt=0x7f020038;
        public static final int m_war=0x7f020039;
        public static final int mi=0x7f02003a;
        public static final int none=0x7f02003b;
        public static final int nsw=0x7f02003c;
        public static final int pt_top=0x7f02003d;
        public static final int pw=0x7f02003e;
        public static final int rcb=0x7f02003f;
        public static final int re=0x7f020040;
        public static final int refresh=0x7f020041;
        public static final int rl_all_rounder=0x7f020042;
        public static final int rl_ball=0x7f020043;
        public static final int rl_bat=0x7f020044;
        public static final int rl_captain=0x7f020045;
        public static final int rl_wc_bat=0x7f020046;
        public static final int rl_wise_captain=0x7f020047;
        public static final int rr=0x7f020048;
        public static final int sar=0x7f020049;
        public static final int schedule_gs_m=0x7f02004a;
        public static final int schedule_m=0x7f02004b;
        public static final int selector_2011=0x7f02004c;
        public static final int selector_black=0x7f02004d;
        public static final int selector_schedule=0x7f02004e;
        public static final int selector_settings=0x7f02004f;
        public static final int selector_teams=0x7f020050;
        public static final int selector_twitter=0x7f020051;
        public static final int settings_gs_m=0x7f020052;
        public static final int settings_m=0x7f020053;
        public static final int som=0x7f020054;
        public static final int tab_bg_selected=0x7f020055;
        public static final int tab_bg_selector=0x7f020056;
        public static final int tab_bg_unselected=0x7f020057;
        public static final int tab_divider=0x7f020058;
        public static final int tab_text_selector=0x7f020059;
        public static final int teams_gs_m=0x7f02005a;
        public static final int teams_m=0x7f02005b;
        public static final int tt=0x7f02005c;
        public static final int twitter_gs_m=0x7f02005d;
        public static final int twitter_m=0x7f02005e;
        public static final int war=0x7f02005f;
        public static final int yt=0x7f020060;
        public static final int yt_1_del=0x7f020061;
        public static final int transparent_background=0x7f020062;
        public static final int transparent_bg=0x7f020063;
        public static final int transparent_bg_blue=0x7f020064;
    }
    public static final class id {
        public static final int ad=0x7f080056;
        public static final int as_parent=0x7f08000b;
        public static final int as_parentp=0x7f080002;
        public static final int bt_back=0x7f08002d;
        public static final int bt_continue=0x7f080000;
        public static final int button_all=0x7f080020;
        public static final int button_grounds=0x7f08001f;
        public static final int button_livescore=0x7f08001c;
        public static final int button_refresh=0x7f080005;
        public static final int button_teams=0x7f080004;
        public static final int divider_pooltv1=0x7f080013;
        public static final int divider_pooltv1b=0x7f080016;
        public static final int divider_tv0=0x7f080006;
        public static final int divider_tv01=0x7f080009;
        public static final int divider_tv1=0x7f08000d;
        public static final int divider_tv1b=0x7f080010;
        public static final int divider_tv2=0x7f08004f;
        public static final int divider_tv3=0x7f08000a;
        public static final int divider_tv4=0x7f08004b;
        public static final int divider_tvf=0x7f080076;
        public static final int dv_00=0x7f08006c;
        public static final int dv_01=0x7f08006d;
        public static final int dv_02=0x7f080072;
        public static final int dv_tv11=0x7f08006f;
        public static final int dv_tv12=0x7f080071;
        public static final int dv_tv13=0x7f080074;
        public static final int et_linearlayout02=0x7f080003;
        public static final int flipper=0x7f080008;
        public static final int gridview=0x7f080018;
        public static final int imageView1=0x7f080001;
        public static final int iv=0x7f08003a;
        public static final int iv_1=0x7f080025;
        public static final int iv_2=0x7f080026;
        public static final int iv_role=0x7f080037;
        public static final int linearLayout1=0x7f080057;
        public static final int ll_1=0x7f080059;
        public static final int ll_ad=0x7f080030;
        public static final int ll_buttons=0x7f08001b;
        public static final int ll_footer=0x7f080019;
        public static final int ll_header=0x7f08002c;
        public static final int ll_live=0x7f080007;
        public static final int lv_teams=0x7f080031;
        public static final int pii_button_cancel=0x7f080049;
        public static final int pii_button_set=0x7f080048;
        public static final int pii_ll_1=0x7f080045;
        public static final int pii_text=0x7f080046;
        public static final int rl_111=0x7f08006b;
        public static final int rl_parent=0x7f08001a;
        public static final int scrollView1=0x7f080058;
        public static final int spinner=0x7f080047;
        public static final int sv_match=0x7f080069;
        public static final int table_grpa=0x7f08000e;
        public static final int table_grpaH=0x7f08000c;
        public static final int table_grpb=0x7f080011;
        public static final int table_grpbH=0x7f08000f;
        public static final int table_poola=0x7f080014;
        public static final int table_poolaH=0x7f080012;
        public static final int table_poolb=0x7f080017;
        public static final int table_poolbH=0x7f080015;
        public static final int tabsImage=0x7f08004d;
        public static final int tabsLayout=0x7f08004c;
        public static final int tabsText=0x7f08004e;
        public static final int tbl1_ballH=0x7f080075;
        public static final int tbl1_batH=0x7f08006e;
        public static final int tbl2_ballH=0x7f080070;
        public static final int tbl2_batH=0x7f080073;
        public static final int tl_teaminfo=0x7f080050;
        public static final int tr_1=0x7f080039;
        public static final int tr_ball_row=0x7f080060;
        public static final int tr_row=0x7f080065;
        public static final int tr_scorecard=0x7f080028;
        public static final int tv_1=0x7f08001e;
        public static final int tv_10=0x7f08003b;
        public static final int tv_11=0x7f08003c;
        public static final int tv_12=0x7f08003d;
        public static final int tv_13=0x7f08003e;
        public static final int tv_14=0x7f08003f;
        public static final int tv_15=0x7f080040;
        public static final int tv_16=0x7f080041;
        public static final int tv_17=0x7f080042;
        public static final int tv_2=0x7f080027;
        public static final int tv_balls=0x7f080067;
        public static final int tv_commentary=0x7f080033;
        public static final int tv_d1=0x7f08002f;
        public static final int tv_date=0x7f080022;
        public static final int tv_datetime=0x7f080043;
        public static final int tv_description=0x7f080035;
        public static final int tv_footer=0x7f08006a;
        public static final int tv_header=0x7f08002e;
        public static final int tv_history=0x7f08004a;
        public static final int tv_listheader=0x7f080055;
        public static final int tv_livescore=0x7f080044;
        public static final int tv_lost=0x7f08005d;
        public static final int tv_maidens=0x7f080062;
        public static final int tv_matches=0x7f08005b;
        public static final int tv_matchid=0x7f080021;
        public static final int tv_mheader=0x7f080032;
        public static final int tv_name=0x7f080051;
        public static final int tv_nickname=0x7f080052;
        public static final int tv_noresult=0x7f08005f;
        public static final int tv_out=0x7f080066;
        public static final int tv_overs=0x7f080061;
        public static final int tv_owner=0x7f080053;
        public static final int tv_paramname=0x7f080034;
        public static final int tv_paramvalue=0x7f080036;
        public static final int tv_player=0x7f080038;
        public static final int tv_result=0x7f08002b;
        public static final int tv_runs=0x7f080063;
        public static final int tv_score1=0x7f080029;
        public static final int tv_score2=0x7f08002a;
        public static final int tv_state=0x7f080054;
        public static final int tv_team=0x7f08005a;
        public static final int tv_tied=0x7f08005e;
        public static final int tv_time=0x7f080023;
        public static final int tv_venue=0x7f080024;
        public static final int tv_wickets=0x7f080064;
        public static final int tv_won=0x7f08005c;
        public static final int tv_yt=0x7f080068;
        public static final int tweet_view=0x7f080077;
        public static final int webview_compontent=0x7f08001d;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int crlt2011=0x7f030001;
        public static final int fixture=0x7f030002;
        public static final int fixture_row=0x7f030003;
        public static final int general_layout=0x7f030004;
        public static final int live_match=0x7f030005;
        public static final int main=0x7f030006;
        public static final int matchinfo=0x7f030007;
        public static final int pii_setting=0x7f030008;
        public static final int player_row=0x7f030009;
        public static final int points_table_row=0x7f03000a;
        public static final int schedule_row=0x7f03000b;
        public static final int spinner_dialog=0x7f03000c;
        public static final int summary=0x7f03000d;
        public static final int tab=0x7f03000e;
        public static final int table_row=0x7f03000f;
        public static final int tabs_bg=0x7f030010;
        public static final int team=0x7f030011;
        public static final int team_det=0x7f030012;
        public static final int teams=0x7f030013;
        public static final int teams_row=0x7f030014;
        public static final int test_balling=0x7f030015;
        public static final int test_batting=0x7f030016;
        public static final int test_match_info=0x7f030017;
        public static final int test_match_tab=0x7f030018;
        public static final int tweet=0x7f030019;
        public static final int tweet_row=0x7f03001a;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int databaseVersion=0x7f060002;
        public static final int hello=0x7f060000;
    }
    public static final class style {
        public static final int PiiBatFont=0x7f070009;
        public static final int PiiMediumFontBold=0x7f070005;
        public static final int PiiMediunFontMonospace=0x7f070003;
        public static final int PiiScoreFont=0x7f070007;
        public static final int PiiSmallFont=0x7f070001;
        public static final int PiiSmallFontBold=0x7f070004;
        public static final int PiiSmallFontHeading=0x7f070000;
        public static final int PiiSmallFontMonospace=0x7f070002;
        public static final int PiiTinyFont=0x7f070006;
        public static final int PiiTinyFontTableContent=0x7f070008;
    }
    public static final class styleable {
        /** Attributes that can be used with a Gallery1.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <thead>
           <tr><th>Attribute</th><th>Description</th></tr>
           </thead>
           <tr><td><code>{@link #Gallery1_android_galleryItemBackground android:galleryItemBackground}</code></td><td></td></tr>
           </table>
           @see #Gallery1_android_galleryItemBackground
         */
        public static final int[] Gallery1 = {
            0x0101004c
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#galleryItemBackground}
          attribute's value can be found in the {@link #Gallery1} array.
          @attr name android:galleryItemBackground
        */
        public static final int Gallery1_android_galleryItemBackground = 0;
        /** Attributes that can be used with a com_admob_android_ads_AdView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <thead>
           <tr><th>Attribute</th><th>Description</th></tr>
           </thead>
           <tr><td><code>{@link #com_admob_android_ads_AdView_backgroundColor com.admob.android.ads:backgroundColor}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_keywords com.admob.android.ads:keywords}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_primaryTextColor com.admob.android.ads:primaryTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_refreshInterval com.admob.android.ads:refreshInterval}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_secondaryTextColor com.admob.android.ads:secondaryTextColor}</code></td><td></td></tr>
           </table>
           @see #com_admob_android_ads_AdView_backgroundColor
           @see #com_admob_android_ads_AdView_keywords
           @see #com_admob_android_ads_AdView_primaryTextColor
           @see #com_admob_android_ads_AdView_refreshInterval
           @see #com_admob_android_ads_AdView_secondaryTextColor
         */
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /**
          <p>This symbol is the offset where the {@link com.briravik.android.crl2011.R.attr#backgroundColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
                          "<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i>"</code>.
          @attr name com.admob.android.ads:backgroundColor
        */
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.briravik.android.crl2011.R.attr#keywords}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>May be a string value, using '\\' to escape special characters.
          @attr name com.admob.android.ads:keywords
        */
        public static final int com_admob_android_ads_AdView_keywords = 3;
        /**
          <p>This symbol is the offset where the {@link com.briravik.android.crl2011.R.attr#primaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
                          "<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i>"</code>.
          @attr name com.admob.android.ads:primaryTextColor
        */
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.briravik.android.crl2011.R.attr#refreshInterval}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>May be an integer value, such as "<code>15</code>".
          @attr name com.admob.android.ads:refreshInterval
        */
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        /**
          <p>This symbol is the offset where the {@link com.briravik.android.crl2011.R.attr#secondaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
                          "<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i>"</code>.
          @attr name com.admob.android.ads:secondaryTextColor
        */
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
    }
}
