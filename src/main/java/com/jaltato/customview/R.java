package com.jaltato.customview;

public final class R {
    public static final class attr {
        public static final int layoutManager=0x7f01012d;
        public static final int reverseLayout=0x7f01012f;
        public static final int rll_arrow=0x7f010139;
        public static final int rll_bg=0x7f010136;
        public static final int rll_footer_content_margin=0x7f010149;
        public static final int rll_footer_height=0x7f010151;
        public static final int rll_footer_hint_loading=0x7f01014f;
        public static final int rll_footer_hint_normal=0x7f01014d;
        public static final int rll_footer_hint_ready=0x7f01014e;
        public static final int rll_footer_no_more_data=0x7f010150;
        public static final int rll_footer_progress=0x7f01014c;
        public static final int rll_footer_progress_size=0x7f01014a;
        public static final int rll_footer_title_size=0x7f01014b;
        public static final int rll_header_arrow_height=0x7f01013c;
        public static final int rll_header_arrow_width=0x7f01013b;
        public static final int rll_header_content_margin=0x7f01013f;
        public static final int rll_header_height=0x7f010148;
        public static final int rll_header_hint_loading=0x7f010142;
        public static final int rll_header_hint_normal=0x7f010140;
        public static final int rll_header_hint_ready=0x7f010141;
        public static final int rll_header_last_time=0x7f010143;
        public static final int rll_header_progress=0x7f010138;
        public static final int rll_header_progress_size=0x7f01013a;
        public static final int rll_header_subtitle_size=0x7f01013e;
        public static final int rll_header_time_days=0x7f010147;
        public static final int rll_header_time_hours=0x7f010146;
        public static final int rll_header_time_justnow=0x7f010144;
        public static final int rll_header_time_minutes=0x7f010145;
        public static final int rll_header_title_size=0x7f01013d;
        public static final int rll_textcolor=0x7f010137;
        public static final int spanCount=0x7f01012e;
        public static final int stackFromEnd=0x7f010130;
    }
    public static final class color {
        public static final int rll_layout_bg_color=0x7f0d004b;
        public static final int rll_text_color=0x7f0d004c;
    }
    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f090090;
        public static final int rll_footer_content_margin=0x7f0900a0;
        public static final int rll_footer_height=0x7f0900a1;
        public static final int rll_footer_progress_size=0x7f0900a2;
        public static final int rll_footer_title_size=0x7f0900a3;
        public static final int rll_header_arrow_height=0x7f0900a4;
        public static final int rll_header_arrow_width=0x7f0900a5;
        public static final int rll_header_content_margin=0x7f0900a6;
        public static final int rll_header_height=0x7f0900a7;
        public static final int rll_header_progress_size=0x7f0900a8;
        public static final int rll_header_subtitle_size=0x7f0900a9;
        public static final int rll_header_title_size=0x7f0900aa;
    }
    public static final class drawable {
        public static final int rll_arrow=0x7f02008a;
        public static final int rll_progress=0x7f02008b;
    }
    public static final class id {
        public static final int footer_fl_root=0x7f0f00fb;
        public static final int footer_ll_content=0x7f0f00fc;
        public static final int footer_pb=0x7f0f00fd;
        public static final int footer_tv_title=0x7f0f00fe;
        public static final int header_iv_arrow=0x7f0f0106;
        public static final int header_ll_content=0x7f0f0101;
        public static final int header_ll_root=0x7f0f00ff;
        public static final int header_pb_arrow=0x7f0f0107;
        public static final int header_rl_content=0x7f0f0100;
        public static final int header_rl_left=0x7f0f0105;
        public static final int header_tv_time=0x7f0f0104;
        public static final int header_tv_tip_time=0x7f0f0103;
        public static final int header_tv_title=0x7f0f0102;
        public static final int item_touch_helper_previous_elevation=0x7f0f0005;
    }
    public static final class layout {
        public static final int rll_footer_view=0x7f04004a;
        public static final int rll_header_view=0x7f04004b;
    }
    public static final class string {
        public static final int app_name=0x7f080024;
        public static final int rll_footer_hint_loading=0x7f080046;
        public static final int rll_footer_hint_normal=0x7f080047;
        public static final int rll_footer_hint_ready=0x7f080048;
        public static final int rll_footer_no_more_data=0x7f080049;
        public static final int rll_header_hint_loading=0x7f08004a;
        public static final int rll_header_hint_normal=0x7f08004b;
        public static final int rll_header_hint_ready=0x7f08004c;
        public static final int rll_header_last_time=0x7f08004d;
        public static final int rll_header_time_days=0x7f08004e;
        public static final int rll_header_time_hours=0x7f08004f;
        public static final int rll_header_time_justnow=0x7f080050;
        public static final int rll_header_time_minutes=0x7f080051;
    }
    public static final class styleable {
        public static final int[] RecyclerView={
                0x010100c4, 0x010100f1, 0x7f01012d, 0x7f01012e,
                0x7f01012f, 0x7f010130, 0x7f010131, 0x7f010132,
                0x7f010133, 0x7f010134, 0x7f010135
                };
        public static final int RecyclerView_android_orientation=0;
        public static final int RecyclerView_layoutManager=2;
        public static final int RecyclerView_reverseLayout=4;
        public static final int RecyclerView_spanCount=3;
        public static final int RecyclerView_stackFromEnd=5;
        public static final int[] RefreshLoadMoreLayout={
                0x7f010136, 0x7f010137, 0x7f010138, 0x7f010139,
                0x7f01013a, 0x7f01013b, 0x7f01013c, 0x7f01013d,
                0x7f01013e, 0x7f01013f, 0x7f010140, 0x7f010141,
                0x7f010142, 0x7f010143, 0x7f010144, 0x7f010145,
                0x7f010146, 0x7f010147, 0x7f010148, 0x7f010149,
                0x7f01014a, 0x7f01014b, 0x7f01014c, 0x7f01014d,
                0x7f01014e, 0x7f01014f, 0x7f010150, 0x7f010151
                };
        public static final int RefreshLoadMoreLayout_rll_arrow=3;
        public static final int RefreshLoadMoreLayout_rll_bg=0;
        public static final int RefreshLoadMoreLayout_rll_footer_content_margin=19;
        public static final int RefreshLoadMoreLayout_rll_footer_height=27;
        public static final int RefreshLoadMoreLayout_rll_footer_hint_loading=25;
        public static final int RefreshLoadMoreLayout_rll_footer_hint_normal=23;
        public static final int RefreshLoadMoreLayout_rll_footer_hint_ready=24;
        public static final int RefreshLoadMoreLayout_rll_footer_no_more_data=26;
        public static final int RefreshLoadMoreLayout_rll_footer_progress=22;
        public static final int RefreshLoadMoreLayout_rll_footer_progress_size=20;
        public static final int RefreshLoadMoreLayout_rll_footer_title_size=21;
        public static final int RefreshLoadMoreLayout_rll_header_arrow_height=6;
        public static final int RefreshLoadMoreLayout_rll_header_arrow_width=5;
        public static final int RefreshLoadMoreLayout_rll_header_content_margin=9;
        public static final int RefreshLoadMoreLayout_rll_header_height=18;
        public static final int RefreshLoadMoreLayout_rll_header_hint_loading=12;
        public static final int RefreshLoadMoreLayout_rll_header_hint_normal=10;
        public static final int RefreshLoadMoreLayout_rll_header_hint_ready=11;
        public static final int RefreshLoadMoreLayout_rll_header_last_time=13;
        public static final int RefreshLoadMoreLayout_rll_header_progress=2;
        public static final int RefreshLoadMoreLayout_rll_header_progress_size=4;
        public static final int RefreshLoadMoreLayout_rll_header_subtitle_size=8;
        public static final int RefreshLoadMoreLayout_rll_header_time_days=17;
        public static final int RefreshLoadMoreLayout_rll_header_time_hours=16;
        public static final int RefreshLoadMoreLayout_rll_header_time_justnow=14;
        public static final int RefreshLoadMoreLayout_rll_header_time_minutes=15;
        public static final int RefreshLoadMoreLayout_rll_header_title_size=7;
        public static final int RefreshLoadMoreLayout_rll_textcolor=1;
    }
}
