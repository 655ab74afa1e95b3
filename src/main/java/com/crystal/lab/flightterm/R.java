package com.crystal.lab.flightterm;

/**
 * Resource identifiers of the application package.
 * <p>Should not be modified by hand.
 */
public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int colorAccent = 2131034163;

    public static int colorPrimary = 2131034164;

    public static int colorPrimaryDark = 2131034165;

    public static int ic_launcher_background = 2131034214;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_forward_24dp = 2131165327;

    public static int ic_launcher_foreground = 2131165329;

    public static int ic_logo = 2131165330;
  }

  public static final class id {
    private id() {}

    public static int app_name = 2131230801;

    public static int contents_text_view = 2131230856;

    public static int eng_text_view = 2131230907;

    public static int han = 2131230939;

    public static int imageView = 2131230954;

    public static int mean_ad = 2131231002;

    public static int mean_toolbar = 2131231003;

    public static int search_ad = 2131231115;

    public static int search_contents = 2131231120;

    public static int search_list = 2131231123;

    public static int search_result = 2131231126;

    public static int search_toolbar = 2131231128;

    public static int search_word = 2131231130;

    public static int text_input_edit_text = 2131231195;

    public static int text_input_layout = 2131231198;

    public static int word = 2131231245;

    public static int word_text_view = 2131231246;
  }

  public static final class layout {
    private layout() {}

    public static int intro_activity = 2131427377;

    public static int mean_activity = 2131427397;

    public static int search_activity = 2131427436;

    public static int search_item_view = 2131427437;
  }

  public static final class menu {
    private menu() {}

    public static int search_menu = 2131558400;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131623936;

    public static int ic_launcher_round = 2131623937;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131755036;

    public static int back_pressed = 2131755038;

    public static int logo = 2131755078;

    public static int result_all = 2131755184;

    public static int result_only = 2131755185;

    public static int search_contents = 2131755186;

    public static int search_word = 2131755188;
  }

  public static final class style {
    private style() {}

    public static int ActionBarTheme = 2131820544;

    public static int AppTheme = 2131820556;
  }

  public static final class xml {
    private xml() {}

    public static int data_extraction_rules = 2131951616;
  }
}
