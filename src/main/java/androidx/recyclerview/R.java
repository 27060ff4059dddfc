package androidx.recyclerview;

public final class R {

    public static final class attr {
        public static int fastScrollEnabled = 2130969247;
        public static int fastScrollHorizontalThumbDrawable = 2130969248;
        public static int fastScrollHorizontalTrackDrawable = 2130969249;
        public static int fastScrollVerticalThumbDrawable = 2130969250;
        public static int fastScrollVerticalTrackDrawable = 2130969251;
        public static int layoutManager = 2130969527;
        public static int recyclerViewStyle = 2130969928;
        public static int reverseLayout = 2130969936;
        public static int spanCount = 2130970267;
        public static int stackFromEnd = 2130970337;

        private attr() {
        }
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 2131165594;
        public static int fastscroll_margin = 2131165595;
        public static int fastscroll_minimum_range = 2131165596;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131165604;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131165605;
        public static int item_touch_helper_swipe_escape_velocity = 2131165606;

        private dimen() {
        }
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 2131362476;

        private id() {
        }
    }

    public static final class styleable {
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;
        public static int[] RecyclerView = {16842948, 16842987, 16842993, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969527, 2130969936, 2130970267, 2130970337};

        private styleable() {
        }
    }

    private R() {
    }
}
