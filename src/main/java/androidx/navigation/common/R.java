package androidx.navigation.common;

public final class R {

  private R() {}

  public static final class attr {

    public static final int action = 0x7f030000;

    public static final int argType = 0x7f030037;

    public static final int destination = 0x7f030129;

    public static final int enterAnim = 0x7f03015f;

    public static final int exitAnim = 0x7f030167;

    public static final int launchSingleTop = 0x7f030213;

    public static final int mimeType = 0x7f0302a8;

    public static final int nullable = 0x7f0302d4;

    public static final int popEnterAnim = 0x7f0302fc;

    public static final int popExitAnim = 0x7f0302fd;

    public static final int popUpTo = 0x7f0302fe;

    public static final int popUpToInclusive = 0x7f0302ff;

    public static final int popUpToSaveState = 0x7f030300;

    public static final int restoreState = 0x7f03031a;

    public static final int route = 0x7f03031f;

    public static final int startDestination = 0x7f030357;

    public static final int uri = 0x7f03040a;

    private attr() {}
  }

  public static final class styleable {

    public static final int NavAction_android_id = 0x00000000;

    public static final int NavAction_destination = 0x00000001;

    public static final int NavAction_enterAnim = 0x00000002;

    public static final int NavAction_exitAnim = 0x00000003;

    public static final int NavAction_launchSingleTop = 0x00000004;

    public static final int NavAction_popEnterAnim = 0x00000005;

    public static final int NavAction_popExitAnim = 0x00000006;

    public static final int NavAction_popUpTo = 0x00000007;

    public static final int NavAction_popUpToInclusive = 0x00000008;

    public static final int NavAction_popUpToSaveState = 0x00000009;

    public static final int NavAction_restoreState = 0x0000000a;

    public static final int NavArgument_android_defaultValue = 0x00000001;

    public static final int NavArgument_android_name = 0x00000000;

    public static final int NavArgument_argType = 0x00000002;

    public static final int NavArgument_nullable = 0x00000003;

    public static final int NavDeepLink_action = 0x00000001;

    public static final int NavDeepLink_android_autoVerify = 0x00000000;

    public static final int NavDeepLink_mimeType = 0x00000002;

    public static final int NavDeepLink_uri = 0x00000003;

    public static final int[] NavAction = {
      0x010100d0, 0x7f030129, 0x7f03015f, 0x7f030167, 0x7f030213, 0x7f0302fc, 0x7f0302fd, 
      0x7f0302fe, 0x7f0302ff, 0x7f030300, 0x7f03031a
    };

    public static final int[] NavArgument = {0x01010003, 0x010101ed, 0x7f030037, 0x7f0302d4};

    public static final int[] NavDeepLink = {0x010104ee, 0x7f030000, 0x7f0302a8, 0x7f03040a};

    public static final int NavGraphNavigator_startDestination = 0x00000000;

    public static final int[] NavGraphNavigator = {0x7f030357};

    public static final int Navigator_android_id = 0x00000001;

    public static final int Navigator_android_label = 0x00000000;

    public static final int Navigator_route = 0x00000002;

    public static final int[] Navigator = {0x01010001, 0x010100d0, 0x7f03031f};

    private styleable() {}
  }
}
