/*
 * Holds integer view ids as public static final constants, one per name. The values rise strictly
 * in the order listed, so no two names share a value. All but toast_icon and toast_text get their
 * values in their declarations; those two are set in the static initializer, which changes how
 * other classes see them.
 */
package res.widgets.ids;

public final class ViewIds {
    /**
     * A constant initialized with a literal is a compile-time constant: javac copies its value
     * into the classes that read it, so changing a value here does not reach already compiled
     * callers until they are rebuilt, and such constants can serve as switch case labels.
     */
    public static final int action_bar = 2131230779;
    public static final int action_bar_activity_content = 2131230780;
    public static final int action_bar_container = 2131230781;
    public static final int action_bar_root = 2131230782;
    public static final int action_bar_spinner = 2131230783;
    public static final int action_bar_subtitle = 2131230784;
    public static final int action_bar_title = 2131230785;
    public static final int action_container = 2131230786;
    public static final int action_context_bar = 2131230787;
    public static final int action_divider = 2131230788;
    public static final int action_image = 2131230789;
    public static final int action_menu_divider = 2131230790;
    public static final int action_menu_presenter = 2131230791;
    public static final int action_mode_bar = 2131230792;
    public static final int action_mode_bar_stub = 2131230793;
    public static final int action_mode_close_button = 2131230794;
    public static final int action_text = 2131230795;
    public static final int actions = 2131230796;
    public static final int activity_chooser_view_content = 2131230797;
    /**
     * The values are not contiguous: actions is 2131230796 and add is 2131230807, so no id can be
     * derived from a neighbour by adding one.
     */
    public static final int add = 2131230807;
    public static final int alertTitle = 2131230810;
    public static final int async = 2131230815;
    public static final int blocking = 2131230824;
    public static final int bottom = 2131230832;
    public static final int buttonPanel = 2131230840;
    public static final int checkbox = 2131230851;
    public static final int chronometer = 2131230853;
    public static final int content = 2131230859;
    public static final int contentPanel = 2131230860;
    public static final int custom = 2131230871;
    public static final int customPanel = 2131230872;
    public static final int decor_content_parent = 2131230875;
    public static final int default_activity_button = 2131230876;
    public static final int edit_query = 2131230895;
    public static final int end = 2131230896;
    public static final int expand_activities_button = 2131230901;
    public static final int expanded_menu = 2131230902;
    public static final int forever = 2131230911;
    public static final int group_divider = 2131230918;
    public static final int home = 2131230924;
    public static final int icon = 2131230926;
    public static final int icon_group = 2131230927;
    public static final int image = 2131230930;
    public static final int info = 2131230932;
    public static final int italic = 2131230941;
    public static final int left = 2131230986;
    public static final int line1 = 2131230988;
    public static final int line3 = 2131230989;
    public static final int listMode = 2131230990;
    public static final int list_item = 2131230991;
    public static final int message = 2131231006;
    public static final int multiply = 2131231011;
    public static final int none = 2131231017;
    public static final int normal = 2131231018;
    public static final int notification_background = 2131231019;
    public static final int notification_main_column = 2131231020;
    public static final int notification_main_column_container = 2131231021;
    public static final int optimal_success = 2131231030;
    public static final int parentPanel = 2131231035;
    public static final int progress_circular = 2131231047;
    public static final int progress_horizontal = 2131231048;
    public static final int radio = 2131231050;
    public static final int rate_close = 2131231051;
    public static final int rate_des = 2131231052;
    public static final int rate_ok = 2131231053;
    public static final int right = 2131231056;
    public static final int right_icon = 2131231057;
    public static final int right_side = 2131231058;
    public static final int screen = 2131231062;
    public static final int scrollIndicatorDown = 2131231064;
    public static final int scrollIndicatorUp = 2131231065;
    public static final int scrollView = 2131231066;
    public static final int search_badge = 2131231068;
    public static final int search_bar = 2131231069;
    public static final int search_button = 2131231070;
    public static final int search_close_btn = 2131231071;
    public static final int search_edit_frame = 2131231072;
    public static final int search_go_btn = 2131231073;
    public static final int search_mag_icon = 2131231074;
    public static final int search_plate = 2131231075;
    public static final int search_src_text = 2131231076;
    public static final int search_voice_btn = 2131231077;
    public static final int select_dialog_listview = 2131231078;
    public static final int shortcut = 2131231081;
    public static final int spacer = 2131231093;
    /**
     * The ids 2131231094 to 2131231099 that SplashActivity passes to findViewById lie between
     * spacer and split_action_bar and have no name here; likewise, 2131230803 lies between
     * activity_chooser_view_content and add.
     */
    public static final int split_action_bar = 2131231100;
    public static final int src_atop = 2131231103;
    public static final int src_in = 2131231104;
    public static final int src_over = 2131231105;
    public static final int start = 2131231107;
    public static final int submenuarrow = 2131231112;
    public static final int submit_area = 2131231113;
    public static final int tabMode = 2131231117;
    public static final int tag_transition_group = 2131231123;
    public static final int tag_unhandled_key_event_manager = 2131231124;
    public static final int tag_unhandled_key_listeners = 2131231125;
    public static final int text = 2131231126;
    public static final int text2 = 2131231127;
    public static final int textSpacerNoButtons = 2131231128;
    public static final int textSpacerNoTitle = 2131231129;
    public static final int time = 2131231138;
    public static final int title = 2131231139;
    public static final int titleDividerNoCustom = 2131231140;
    public static final int title_template = 2131231141;
    /**
     * Declared blank final and assigned in the static block, so it is not a compile-time constant:
     * readers fetch it at run time, which first triggers class initialization, and it cannot be a
     * switch case label.
     */
    public static final int toast_icon;
    public static final int toast_root = 2131231143;
    /**
     * Like toast_icon, it is assigned in the static block, so callers do not get the value
     * inlined.
     */
    public static final int toast_text;
    public static final int top = 2131231148;
    public static final int topPanel = 2131231149;
    public static final int uniform = 2131231163;
    public static final int up = 2131231168;
    public static final int wrap_content = 2131231180;

    static {
        // Each blank final must be assigned exactly once before the initializer ends, or the class
        // does not compile; toast_icon 2131231142 sits just below toast_root 2131231143, so the
        // ascending order holds.
        toast_icon = 2131231142;
        // toast_text 2131231144 sits just above toast_root and below top.
        toast_text = 2131231144;
    }
}
