package com.prisatix.zgxiquwang.cyx;

public final class R {
    public static final class anim {
        public static final int slide_in_from_bottom=0x7f040000;
        public static final int slide_in_from_top=0x7f040001;
        public static final int slide_out_to_bottom=0x7f040002;
        public static final int slide_out_to_top=0x7f040003;
    }
    public static final class attr {
        public static final int layout_role=0x7f010001;
        public static final int primaryShadowDrawable=0x7f010004;
        public static final int primaryShadowWidth=0x7f010002;
        public static final int ptrAdapterViewBackground=0x7f010017;
        public static final int ptrAnimationStyle=0x7f010013;
        public static final int ptrDrawable=0x7f01000d;
        public static final int ptrDrawableBottom=0x7f010019;
        public static final int ptrDrawableEnd=0x7f01000f;
        public static final int ptrDrawableStart=0x7f01000e;
        public static final int ptrDrawableTop=0x7f010018;
        public static final int ptrHeaderBackground=0x7f010008;
        public static final int ptrHeaderSubTextColor=0x7f01000a;
        public static final int ptrHeaderTextAppearance=0x7f010011;
        public static final int ptrHeaderTextColor=0x7f010009;
        public static final int ptrListViewExtrasEnabled=0x7f010015;
        public static final int ptrMode=0x7f01000b;
        public static final int ptrOverScroll=0x7f010010;
        public static final int ptrRefreshableViewBackground=0x7f010007;
        public static final int ptrRotateDrawableWhilePulling=0x7f010016;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f010014;
        public static final int ptrShowIndicator=0x7f01000c;
        public static final int ptrSubHeaderTextAppearance=0x7f010012;
        public static final int sencondaryShadowDrawable=0x7f010005;
        public static final int secondaryShadowWidth=0x7f010003;
        public static final int slideDirection=0x7f010006;
        public static final int slideMenuStyle=0x7f010000;
    }
    public static final class color {
        public static final int black=0x7f080003;
        public static final int black_1=0x7f080007;
        public static final int cBlue=0x7f080004;
        public static final int darkBlack=0x7f080002;
        public static final int darkGray=0x7f080000;
        public static final int gray=0x7f080001;
        public static final int lightGray=0x7f080009;
        public static final int lightblack=0x7f080005;
        public static final int line=0x7f080008;
        public static final int white=0x7f080006;
    }
    public static final class dimen {
        public static final int contentSize=0x7f060005;
        public static final int header_footer_left_right_padding=0x7f060003;
        public static final int header_footer_top_bottom_padding=0x7f060004;
        public static final int indicator_corner_radius=0x7f060001;
        public static final int indicator_internal_padding=0x7f060002;
        public static final int indicator_right_padding=0x7f060000;
        public static final int timeSize=0x7f060008;
        public static final int titleOneSize=0x7f060007;
        public static final int titleSize=0x7f060006;
    }
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int bigbtn_w=0x7f020001;
        public static final int bigbtn_y=0x7f020002;
        public static final int bigbtnback=0x7f020003;
        public static final int bottomtab=0x7f020004;
        public static final int btnback=0x7f020005;
        public static final int btnback_w=0x7f020006;
        public static final int btnback_y=0x7f020007;
        public static final int btnbackground=0x7f020008;
        public static final int cover=0x7f020009;
        public static final int default_ptr_flip=0x7f02000a;
        public static final int default_ptr_rotate=0x7f02000b;
        public static final int flower=0x7f02000c;
        public static final int goods=0x7f02000d;
        public static final int history=0x7f02000e;
        public static final int homepage=0x7f02000f;
        public static final int i=0x7f020010;
        public static final int ic_action_search=0x7f020011;
        public static final int ic_launcher=0x7f020012;
        public static final int icon=0x7f020013;
        public static final int icon_back=0x7f020014;
        public static final int inback=0x7f020015;
        public static final int indicator_arrow=0x7f020016;
        public static final int indicator_bg_bottom=0x7f020017;
        public static final int indicator_bg_top=0x7f020018;
        public static final int introduceback=0x7f020019;
        public static final int lefttab=0x7f02001a;
        public static final int lefttab1=0x7f02001b;
        public static final int line=0x7f02001c;
        public static final int line1=0x7f02001d;
        public static final int litter=0x7f02001e;
        public static final int mapback=0x7f02001f;
        public static final int message=0x7f020020;
        public static final int nowlocation_back=0x7f020021;
        public static final int onback=0x7f020022;
        public static final int online=0x7f020023;
        public static final int order=0x7f020024;
        public static final int phone=0x7f020025;
        public static final int phoneback=0x7f020026;
        public static final int popview=0x7f020027;
        public static final int rec=0x7f020028;
        public static final int returnbtn=0x7f020029;
        public static final int searchbtn=0x7f02002a;
        public static final int setup=0x7f02002b;
        public static final int setup1=0x7f02002c;
        public static final int startback=0x7f02002d;
        public static final int supportback=0x7f02002e;
        public static final int theme=0x7f02002f;
        public static final int titleback=0x7f020030;
        public static final int underback=0x7f020031;
        public static final int upgradeback=0x7f020032;
        public static final int user=0x7f020033;
        public static final int writebtn=0x7f020034;
    }
    public static final class id {
        public static final int aboutLin=0x7f05002d;
        public static final int addressTXT=0x7f05001b;
        public static final int appdesTXT=0x7f05001c;
        public static final int both=0x7f050008;
        public static final int chooseBtn=0x7f050037;
        public static final int companyAddr=0x7f050031;
        public static final int companyName=0x7f050030;
        public static final int content=0x7f050000;
        public static final int contentsLin=0x7f050039;
        public static final int currentLocation=0x7f050021;
        public static final int disabled=0x7f050005;
        public static final int emailTXT=0x7f05001a;
        public static final int faxTXT=0x7f050019;
        public static final int fl_inner=0x7f050032;
        public static final int flip=0x7f05000d;
        public static final int frameBtn=0x7f050022;
        public static final int goodsLin=0x7f05003c;
        public static final int gridview=0x7f05000e;
        public static final int historyLin=0x7f05003d;
        public static final int homePageLin=0x7f05003a;
        public static final int img1=0x7f050013;
        public static final int img2=0x7f050014;
        public static final int img3=0x7f050028;
        public static final int img4=0x7f05002a;
        public static final int img5=0x7f05002c;
        public static final int img6=0x7f05002e;
        public static final int introduceLin=0x7f050025;
        public static final int left=0x7f050003;
        public static final int leftBtn=0x7f05001e;
        public static final int leftTabLin=0x7f05001d;
        public static final int line=0x7f050015;
        public static final int manageLin=0x7f050040;
        public static final int manualOnly=0x7f050009;
        public static final int mapLin=0x7f050027;
        public static final int mapview=0x7f050020;
        public static final int memberLin=0x7f05003e;
        public static final int menu_settings=0x7f050043;
        public static final int mobileTXT=0x7f050018;
        public static final int nameTXT=0x7f050016;
        public static final int onLineLin=0x7f050042;
        public static final int orderLin=0x7f05003f;
        public static final int phoneLin=0x7f050026;
        public static final int popview=0x7f05002f;
        public static final int primaryMenu=0x7f050001;
        public static final int pullDownFromTop=0x7f05000a;
        public static final int pullFromEnd=0x7f050007;
        public static final int pullFromStart=0x7f050006;
        public static final int pullUpFromBottom=0x7f05000b;
        public static final int pull_to_refresh_image=0x7f050033;
        public static final int pull_to_refresh_progress=0x7f050034;
        public static final int pull_to_refresh_sub_text=0x7f050036;
        public static final int pull_to_refresh_text=0x7f050035;
        public static final int returnBtn=0x7f050012;
        public static final int right=0x7f050004;
        public static final int rotate=0x7f05000c;
        public static final int scrollview=0x7f050010;
        public static final int searchBtn=0x7f050038;
        public static final int secondaryMenu=0x7f050002;
        public static final int setLin=0x7f050024;
        public static final int setUpLin=0x7f050041;
        public static final int slideMenu=0x7f05001f;
        public static final int supportLin=0x7f05002b;
        public static final int telTXT=0x7f050017;
        public static final int themeLin=0x7f05003b;
        public static final int title=0x7f050011;
        public static final int upgradeLin=0x7f050029;
        public static final int webView=0x7f050023;
        public static final int webview=0x7f05000f;
    }
    public static final class layout {
        public static final int about_us=0x7f030000;
        public static final int introduce=0x7f030001;
        public static final int layout_slidemenu=0x7f030002;
        public static final int location=0x7f030003;
        public static final int main=0x7f030004;
        public static final int one=0x7f030005;
        public static final int popview=0x7f030006;
        public static final int pull_to_refresh_header_horizontal=0x7f030007;
        public static final int pull_to_refresh_header_vertical=0x7f030008;
        public static final int support=0x7f030009;
        public static final int system_setting=0x7f03000a;
        public static final int two=0x7f03000b;
    }
    public static final class menu {
        public static final int main=0x7f0a0000;
    }
    public static final class string {
        public static final int app_name=0x7f070006;
        public static final int hello_world=0x7f070007;
        public static final int menu_settings=0x7f070008;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f070003;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f070005;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f070004;
        public static final int pull_to_refresh_pull_label=0x7f070000;
        public static final int pull_to_refresh_refreshing_label=0x7f070002;
        public static final int pull_to_refresh_release_label=0x7f070001;
        public static final int title_activity_main=0x7f070009;
    }
    public static final class style {
        public static final int AppTheme=0x7f090000;
    }
    public static final class styleable {
        /**
         * Attributes that can be used with a SlideMenu.
         * @see #SlideMenu_primaryShadowWidth
         * @see #SlideMenu_secondaryShadowWidth
         * @see #SlideMenu_primaryShadowDrawable
         * @see #SlideMenu_sencondaryShadowDrawable
         * @see #SlideMenu_slideDirection
         */
        public static final int[] SlideMenu={
            0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
            0x7f010006
        };
        /**
         * Attributes that can be used with a SlideMenu_Layout.
         * @see #SlideMenu_Layout_layout_role
         */
        public static final int[] SlideMenu_Layout={
            0x7f010001
        };
        /**
         * <p>This symbol is the offset where the {@link com.prisatix.zgxiquwang.cyx.R.attr#layout_role}
         * attribute's value can be found in the {@link #SlideMenu_Layout} array.
         * @attr name com.prisatix.zgxiquwang.cyx:layout_role
         */
        public static final int SlideMenu_Layout_layout_role=0;
        /**
         * Attributes that can be used with a PullToRefresh.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrRefreshableViewBackground com.prisatix.zgxiquwang.cyx:ptrRefreshableViewBackground}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrHeaderBackground com.prisatix.zgxiquwang.cyx:ptrHeaderBackground}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrHeaderTextColor com.prisatix.zgxiquwang.cyx:ptrHeaderTextColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrHeaderSubTextColor com.prisatix.zgxiquwang.cyx:ptrHeaderSubTextColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrMode com.prisatix.zgxiquwang.cyx:ptrMode}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrShowIndicator com.prisatix.zgxiquwang.cyx:ptrShowIndicator}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawable com.prisatix.zgxiquwang.cyx:ptrDrawable}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawableStart com.prisatix.zgxiquwang.cyx:ptrDrawableStart}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawableEnd com.prisatix.zgxiquwang.cyx:ptrDrawableEnd}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrOverScroll com.prisatix.zgxiquwang.cyx:ptrOverScroll}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrHeaderTextAppearance com.prisatix.zgxiquwang.cyx:ptrHeaderTextAppearance}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrSubHeaderTextAppearance com.prisatix.zgxiquwang.cyx:ptrSubHeaderTextAppearance}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrAnimationStyle com.prisatix.zgxiquwang.cyx:ptrAnimationStyle}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrScrollingWhileRefreshingEnabled com.prisatix.zgxiquwang.cyx:ptrScrollingWhileRefreshingEnabled}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrListViewExtrasEnabled com.prisatix.zgxiquwang.cyx:ptrListViewExtrasEnabled}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrRotateDrawableWhilePulling com.prisatix.zgxiquwang.cyx:ptrRotateDrawableWhilePulling}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrAdapterViewBackground com.prisatix.zgxiquwang.cyx:ptrAdapterViewBackground}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawableTop com.prisatix.zgxiquwang.cyx:ptrDrawableTop}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawableBottom com.prisatix.zgxiquwang.cyx:ptrDrawableBottom}</code></td><td></td></tr>
         * </table>
         * @see #PullToRefresh_ptrAdapterViewBackground
         * @see #PullToRefresh_ptrAnimationStyle
         * @see #PullToRefresh_ptrDrawable
         * @see #PullToRefresh_ptrDrawableBottom
         * @see #PullToRefresh_ptrDrawableEnd
         * @see #PullToRefresh_ptrDrawableStart
         * @see #PullToRefresh_ptrDrawableTop
         * @see #PullToRefresh_ptrHeaderBackground
         * @see #PullToRefresh_ptrHeaderSubTextColor
         * @see #PullToRefresh_ptrHeaderTextAppearance
         * @see #PullToRefresh_ptrHeaderTextColor
         * @see #PullToRefresh_ptrListViewExtrasEnabled
         * @see #PullToRefresh_ptrMode
         * @see #PullToRefresh_ptrOverScroll
         * @see #PullToRefresh_ptrRefreshableViewBackground
         * @see #PullToRefresh_ptrRotateDrawableWhilePulling
         * @see #PullToRefresh_ptrScrollingWhileRefreshingEnabled
         * @see #PullToRefresh_ptrShowIndicator
         * @see #PullToRefresh_ptrSubHeaderTextAppearance
         */
        public static final int[] PullToRefresh={
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
            0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
            0x7f010017, 0x7f010018, 0x7f010019
        };
        /**
         * <p>This symbol is the offset where the {@link com.prisatix.zgxiquwang.cyx.R.attr#ptrAdapterViewBackground}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         */
        public static final int PullToRefresh_ptrAdapterViewBackground=16;
        /**
         * <p>This symbol is the offset where the {@link com.prisatix.zgxiquwang.cyx.R.attr#ptrAnimationStyle}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         */
        public static final int PullToRefresh_ptrAnimationStyle=12;
        /**
         * <p>This symbol is the offset where the {@link com.prisatix.zgxiquwang.cyx.R.attr#ptrDrawable}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         */
        public static final int PullToRefresh_ptrDrawable=6;
        /**
         * <p>This symbol is the offset where the {@link com.prisatix.zgxiquwang.cyx.R.attr#ptrDrawableBottom}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         */
        public static final int PullToRefresh_ptrDrawableBottom=18;
        /**
         * <p>This symbol is the offset where the {@link com.prisatix.zgxiquwang.cyx.R.attr#ptrDrawableEnd}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         */
        public static final int PullToRefresh_ptrDrawableEnd=8;
        /**
         * <p>This symbol is the offset where the {@link com.prisatix.zgxiquwang.cyx.R.attr#ptrDrawableStart}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         */
        public static final int PullToRefresh_ptrDrawableStart=7;
        /**
         * <p>This symbol is the offset where the {@link com.prisatix.zgxiquwang.cyx.R.attr#ptrDrawableTop}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         */
        public static final int PullToRefresh_ptrDrawableTop=17;
        /**
         * <p>This symbol is the offset where the {@link com.prisatix.zgxiquwang.cyx.R.attr#ptrHeaderBackground}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         */
        public static final int PullToRefresh_ptrHeaderBackground=1;
        /**
         * <p>This symbol is the offset where the {@link com.prisatix.zgxiquwang.cyx.R.attr#ptrHeaderSubTextColor}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         */
        public static final int PullToRefresh_ptrHeaderSubTextColor=3;
        /**
         * <p>This symbol is the offset where the {@link com.prisatix.zgxiquwang.cyx.R.attr#ptrHeaderTextAppearance}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         */
        public static final int PullToRefresh_ptrHeaderTextAppearance=10;
        /**
         * <p>This symbol is the offset where the {@link com.prisatix.zgxiquwang.cyx.R.attr#ptrHeaderTextColor}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         */
        public static final int PullToRefresh_ptrHeaderTextColor=2;
        /**
         * <p>This symbol is the offset where the {@link com.prisatix.zgxiquwang.cyx.R.attr#ptrListViewExtrasEnabled}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         */
        public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
        /**
         * <p>This symbol is the offset where the {@link com.prisatix.zgxiquwang.cyx.R.attr#ptrMode}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         */
        public static final int PullToRefresh_ptrMode=4;
        /**
         * <p>This symbol is the offset where the {@link com.prisatix.zgxiquwang.cyx.R.attr#ptrOverScroll}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         */
        public static final int PullToRefresh_ptrOverScroll=9;
        /**
         * <p>This symbol is the offset where the {@link com.prisatix.zgxiquwang.cyx.R.attr#ptrRefreshableViewBackground}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         */
        public static final int PullToRefresh_ptrRefreshableViewBackground=0;
        /**
         * <p>This symbol is the offset where the {@link com.prisatix.zgxiquwang.cyx.R.attr#ptrRotateDrawableWhilePulling}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         */
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
        /**
         * <p>This symbol is the offset where the {@link com.prisatix.zgxiquwang.cyx.R.attr#ptrScrollingWhileRefreshingEnabled}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         */
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
        /**
         * <p>This symbol is the offset where the {@link com.prisatix.zgxiquwang.cyx.R.attr#ptrShowIndicator}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         */
        public static final int PullToRefresh_ptrShowIndicator=5;
        /**
         * <p>This symbol is the offset where the {@link com.prisatix.zgxiquwang.cyx.R.attr#ptrSubHeaderTextAppearance}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         */
        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
        /**
         * <p>This symbol is the offset where the {@link com.prisatix.zgxiquwang.cyx.R.attr#primaryShadowDrawable}
         * attribute's value can be found in the {@link #SlideMenu} array.
         * @attr name com.prisatix.zgxiquwang.cyx:primaryShadowDrawable
         */
        public static final int SlideMenu_primaryShadowDrawable=2;
        /**
         * <p>This symbol is the offset where the {@link com.prisatix.zgxiquwang.cyx.R.attr#primaryShadowWidth}
         * attribute's value can be found in the {@link #SlideMenu} array.
         * @attr name com.prisatix.zgxiquwang.cyx:primaryShadowWidth
         */
        public static final int SlideMenu_primaryShadowWidth=0;
        /**
         * <p>This symbol is the offset where the {@link com.prisatix.zgxiquwang.cyx.R.attr#sencondaryShadowDrawable}
         * attribute's value can be found in the {@link #SlideMenu} array.
         * @attr name com.prisatix.zgxiquwang.cyx:sencondaryShadowDrawable
         */
        public static final int SlideMenu_sencondaryShadowDrawable=3;
        /**
         * <p>This symbol is the offset where the {@link com.prisatix.zgxiquwang.cyx.R.attr#secondaryShadowWidth}
         * attribute's value can be found in the {@link #SlideMenu} array.
         * @attr name com.prisatix.zgxiquwang.cyx:secondaryShadowWidth
         */
        public static final int SlideMenu_secondaryShadowWidth=1;
        /**
         * <p>This symbol is the offset where the {@link com.prisatix.zgxiquwang.cyx.R.attr#slideDirection}
         * attribute's value can be found in the {@link #SlideMenu} array.
         * @attr name com.prisatix.zgxiquwang.cyx:slideDirection
         */
        public static final int SlideMenu_slideDirection=4;
    };
}
