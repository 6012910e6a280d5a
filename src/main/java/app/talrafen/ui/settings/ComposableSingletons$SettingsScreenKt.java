/*
 * Builds twenty-eight reusable composable lambdas for the settings UI once, in the static
 * initializer. Each wraps one shared content object with its own fixed integer key and false as
 * the last argument. Twelve wrap instances of ComposableSingletons$AboutScreensKt$lambda_1$1, so
 * they draw single Text labels from settings string resources; the other sixteen wrap instances of
 * SettingsScreenKt$SettingsScreen$10. The fields are declared in text order but assigned in
 * numeric order. The number in a field's name does not match the instance it wraps: lambda_4, for
 * example, wraps INSTANCE$10.
 */
package app.talrafen.ui.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$SettingsScreenKt {

    public static final ComposableLambdaImpl lambda_1;

    public static final ComposableLambdaImpl lambda_10;

    public static final ComposableLambdaImpl lambda_11;

    public static final ComposableLambdaImpl lambda_12;

    public static final ComposableLambdaImpl lambda_13;

    public static final ComposableLambdaImpl lambda_14;

    public static final ComposableLambdaImpl lambda_15;

    public static final ComposableLambdaImpl lambda_16;

    public static final ComposableLambdaImpl lambda_17;

    public static final ComposableLambdaImpl lambda_18;

    public static final ComposableLambdaImpl lambda_19;

    public static final ComposableLambdaImpl lambda_2;

    public static final ComposableLambdaImpl lambda_20;

    public static final ComposableLambdaImpl lambda_21;

    public static final ComposableLambdaImpl lambda_22;

    public static final ComposableLambdaImpl lambda_23;

    public static final ComposableLambdaImpl lambda_24;

    public static final ComposableLambdaImpl lambda_25;

    public static final ComposableLambdaImpl lambda_26;

    public static final ComposableLambdaImpl lambda_27;

    public static final ComposableLambdaImpl lambda_28;

    public static final ComposableLambdaImpl lambda_3;

    public static final ComposableLambdaImpl lambda_4;

    public static final ComposableLambdaImpl lambda_5;

    public static final ComposableLambdaImpl lambda_6;

    public static final ComposableLambdaImpl lambda_7;

    public static final ComposableLambdaImpl lambda_8;

    public static final ComposableLambdaImpl lambda_9;

    static {
        // Reading this first INSTANCE field initializes
        // ComposableSingletons$AboutScreensKt$lambda_1$1 and creates all thirteen of its
        // instances. None of the later reads of that class therefore sees null.
        ComposableSingletons$AboutScreensKt$lambda_1$1 composableSingletons$AboutScreensKt$lambda_1$1 = ComposableSingletons$AboutScreensKt$lambda_1$1.INSTANCE$1;
        // lambda_1 shows the settings_search_hint text, which is case 1 of the content class.
        lambda_1 = new ComposableLambdaImpl(-2031267097, composableSingletons$AboutScreensKt$lambda_1$1, false);
        // From here on, entries alternate between the two content classes.
        // SettingsScreenKt$SettingsScreen$10 instances $3 to $18 are used here once each, while $1
        // and $2 go to ComposableSingletons$PillOrderDialogKt.
        SettingsScreenKt$SettingsScreen$10 lambda2Content = SettingsScreenKt$SettingsScreen$10.INSTANCE$9;
        // lambda_2 wraps INSTANCE$9 and lambda_3 wraps INSTANCE$15, so the instance index does not
        // follow the field number.
        lambda_2 = new ComposableLambdaImpl(331638544, lambda2Content, false);
        SettingsScreenKt$SettingsScreen$10 lambda3Content = SettingsScreenKt$SettingsScreen$10.INSTANCE$15;
        lambda_3 = new ComposableLambdaImpl(-1742382258, lambda3Content, false);
        // lambda_4, lambda_5 and lambda_6 take cases 10, 11 and 12 of the About content class: the
        // settings_sort_again, settings_sort_confirm and settings_sort_running texts.
        ComposableSingletons$AboutScreensKt$lambda_1$1 lambda4Content = ComposableSingletons$AboutScreensKt$lambda_1$1.INSTANCE$10;
        lambda_4 = new ComposableLambdaImpl(1650647401, lambda4Content, false);
        ComposableSingletons$AboutScreensKt$lambda_1$1 lambda5Content = ComposableSingletons$AboutScreensKt$lambda_1$1.INSTANCE$11;
        lambda_5 = new ComposableLambdaImpl(613637000, lambda5Content, false);
        // INSTANCE$12 has id 12, which the content class handles in its default branch.
        ComposableSingletons$AboutScreensKt$lambda_1$1 lambda6Content = ComposableSingletons$AboutScreensKt$lambda_1$1.INSTANCE$12;
        lambda_6 = new ComposableLambdaImpl(1090300354, lambda6Content, false);
        SettingsScreenKt$SettingsScreen$10 lambda7Content = SettingsScreenKt$SettingsScreen$10.INSTANCE$16;
        lambda_7 = new ComposableLambdaImpl(-181017916, lambda7Content, false);
        SettingsScreenKt$SettingsScreen$10 lambda8Content = SettingsScreenKt$SettingsScreen$10.INSTANCE$17;
        lambda_8 = new ComposableLambdaImpl(125743173, lambda8Content, false);
        SettingsScreenKt$SettingsScreen$10 lambda9Content = SettingsScreenKt$SettingsScreen$10.INSTANCE$18;
        lambda_9 = new ComposableLambdaImpl(2127629443, lambda9Content, false);
        // lambda_10 draws the settings_clear_otp text through INSTANCE$2, case 2.
        ComposableSingletons$AboutScreensKt$lambda_1$1 lambda10Content = ComposableSingletons$AboutScreensKt$lambda_1$1.INSTANCE$2;
        lambda_10 = new ComposableLambdaImpl(-55306594, lambda10Content, false);
        SettingsScreenKt$SettingsScreen$10 lambda11Content = SettingsScreenKt$SettingsScreen$10.INSTANCE$3;
        lambda_11 = new ComposableLambdaImpl(1744110617, lambda11Content, false);
        SettingsScreenKt$SettingsScreen$10 lambda12Content = SettingsScreenKt$SettingsScreen$10.INSTANCE$4;
        lambda_12 = new ComposableLambdaImpl(-1562845311, lambda12Content, false);
        SettingsScreenKt$SettingsScreen$10 lambda13Content = SettingsScreenKt$SettingsScreen$10.INSTANCE$5;
        lambda_13 = new ComposableLambdaImpl(1784070019, lambda13Content, false);
        // lambda_14 draws settings_notification_actions, case 3.
        ComposableSingletons$AboutScreensKt$lambda_1$1 lambda14Content = ComposableSingletons$AboutScreensKt$lambda_1$1.INSTANCE$3;
        lambda_14 = new ComposableLambdaImpl(-2027889656, lambda14Content, false);
        SettingsScreenKt$SettingsScreen$10 lambda15Content = SettingsScreenKt$SettingsScreen$10.INSTANCE$6;
        lambda_15 = new ComposableLambdaImpl(1006258307, lambda15Content, false);
        // lambda_16 draws settings_otp_size, case 4.
        ComposableSingletons$AboutScreensKt$lambda_1$1 lambda16Content = ComposableSingletons$AboutScreensKt$lambda_1$1.INSTANCE$4;
        lambda_16 = new ComposableLambdaImpl(437067548, lambda16Content, false);
        SettingsScreenKt$SettingsScreen$10 lambda17Content = SettingsScreenKt$SettingsScreen$10.INSTANCE$7;
        lambda_17 = new ComposableLambdaImpl(-1870296458, lambda17Content, false);
        SettingsScreenKt$SettingsScreen$10 lambda18Content = SettingsScreenKt$SettingsScreen$10.INSTANCE$8;
        lambda_18 = new ComposableLambdaImpl(374261940, lambda18Content, false);
        // lambda_19 and lambda_20 draw settings_signature and settings_signature_hint, cases 5 and
        // 6.
        ComposableSingletons$AboutScreensKt$lambda_1$1 lambda19Content = ComposableSingletons$AboutScreensKt$lambda_1$1.INSTANCE$5;
        lambda_19 = new ComposableLambdaImpl(1354729423, lambda19Content, false);
        ComposableSingletons$AboutScreensKt$lambda_1$1 lambda20Content = ComposableSingletons$AboutScreensKt$lambda_1$1.INSTANCE$6;
        lambda_20 = new ComposableLambdaImpl(990794900, lambda20Content, false);
        SettingsScreenKt$SettingsScreen$10 lambda21Content = SettingsScreenKt$SettingsScreen$10.INSTANCE$10;
        lambda_21 = new ComposableLambdaImpl(774461468, lambda21Content, false);
        // lambda_22 and lambda_23 draw settings_block_list and settings_block_add_hint, cases 7
        // and 8.
        ComposableSingletons$AboutScreensKt$lambda_1$1 lambda22Content = ComposableSingletons$AboutScreensKt$lambda_1$1.INSTANCE$7;
        lambda_22 = new ComposableLambdaImpl(-5159883, lambda22Content, false);
        ComposableSingletons$AboutScreensKt$lambda_1$1 lambda23Content = ComposableSingletons$AboutScreensKt$lambda_1$1.INSTANCE$8;
        lambda_23 = new ComposableLambdaImpl(-1102281824, lambda23Content, false);
        SettingsScreenKt$SettingsScreen$10 lambda24Content = SettingsScreenKt$SettingsScreen$10.INSTANCE$11;
        lambda_24 = new ComposableLambdaImpl(-552790115, lambda24Content, false);
        SettingsScreenKt$SettingsScreen$10 lambda25Content = SettingsScreenKt$SettingsScreen$10.INSTANCE$12;
        lambda_25 = new ComposableLambdaImpl(-1801435432, lambda25Content, false);
        // lambda_26 draws settings_block_keyword_hint, case 9.
        ComposableSingletons$AboutScreensKt$lambda_1$1 lambda26Content = ComposableSingletons$AboutScreensKt$lambda_1$1.INSTANCE$9;
        lambda_26 = new ComposableLambdaImpl(1890464841, lambda26Content, false);
        SettingsScreenKt$SettingsScreen$10 lambda27Content = SettingsScreenKt$SettingsScreen$10.INSTANCE$13;
        lambda_27 = new ComposableLambdaImpl(1671019782, lambda27Content, false);
        // The twenty-eight keys in this block are all distinct from one another, so a new entry
        // would need its own unused key to keep that property.
        SettingsScreenKt$SettingsScreen$10 lambda28Content = SettingsScreenKt$SettingsScreen$10.INSTANCE$14;
        lambda_28 = new ComposableLambdaImpl(-455681225, lambda28Content, false);
    }
}
