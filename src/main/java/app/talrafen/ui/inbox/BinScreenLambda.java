/*
 * Holds the composable bodies for one screen group in a single Function2 class, and the id given
 * to the constructor picks which body invoke runs. Each call takes a ComposerImpl and a packed
 * changed mask. It then either emits one Material3 Text or Icon labelled from a string resource,
 * or skips to the end of its group. Case 8 builds the share vector on first use and stores it in
 * the static NavUtils._share field, which case 8 also reads. Case 24 emits a Box layout node by
 * hand and places a check icon inside it. Every branch returns Unit.INSTANCE.
 */
package app.talrafen.ui.inbox;

import androidx.activity.EdgeToEdgeBase;
import androidx.biometric.ErrorUtils;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.internal.AnchoredDragScope$_CC;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Actual_jvmKt;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.ImageVector$Builder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.ComposeUiNode$Companion$SetModifier$1;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;
import androidx.compose.ui.unit.DpKt;
import androidx.core.app.NavUtils;

import app.talrafen.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import okhttp3.Headers$Builder;

/**
 * Implements the plain two-argument Function2 so an instance can stand where a (composer, changed)
 * content lambda is expected. Its bodies have no parameters beyond the id, so they read nothing
 * but resources, the static icon accessors and, in case 24, the theme.
 */
public final class BinScreenLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction and read on every invoke; 0 through 28 select a numbered case, and any
     * other value, negative or larger, falls to the default branch that draws the restore icon.
     */
    public final int id;

    /**
     * Stores the id without checking its range, because out-of-range ids are handled by the
     * default branch.
     */
    public BinScreenLambda(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.id) {
            case 0: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                // Passes bit 0 of changed and whether the low two bits differ from 2. For changed
                // = 2 this gives 0 and false, so the composer may skip; for changed = 3 it gives 1
                // and true, and the body runs.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The final argument 131070 is 2^17 − 2, with bits 1 through 16 set, so every
                    // Text parameter after the string takes its default and only the resolved
                    // string is supplied.
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.bin_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    // Skipping leaves the UI emitted earlier in place and moves the composer past
                    // this group, so the slot table stays aligned with the previous composition.
                    composer.skipToGroupEnd();
                }
                // The lambda type returns Object, so Unit.INSTANCE is returned as the no-value
                // result that Kotlin callers expect.
                return Unit.INSTANCE;
            }
            case 1: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Shares the title-less Text pattern of case 0 and differs only in the string
                    // resource it resolves.
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.conversation_mms_failed_dialog_message, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Cases 2 and 3 resolve the scheduled-dialog title and message respectively,
                    // so each id fills a different slot of the same dialog.
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.conversation_scheduled_dialog_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.conversation_scheduled_dialog_message, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.selection_delete_messages_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.action_share_message, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The content description is null, so the share icon is drawn without a spoken
                    // label. The default mask 12 (bits 2 and 3) leaves modifier and tint at their
                    // defaults.
                    IconKt.Icon_ww6aTOc(DpKt.getShare(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Resolves the same select-all string that case 21 uses as an icon label, but
                    // here as visible text.
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.action_select_all, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Builds the Filled.Share vector once and caches it
                    ImageVector value = NavUtils._share;
                    if (value == null) {
                        // Declares a 24 by 24 viewport, so every path coordinate below is in those
                        // units.
                        ImageVector$Builder builder = new ImageVector$Builder("Filled.Share", 24.0f, 24.0f, false, 96);
                        // The path is filled black here; the icon tint applied in the Icon call
                        // below replaces this color when drawn.
                        SolidColor solidColor = new SolidColor(Color.Black);
                        Headers$Builder builder2 = new Headers$Builder(2);
                        // Starts the outline at (18, 16.08). The relative commands that follow
                        // measure from the current point, and the reflective ones mirror the
                        // previous control point to keep the curves smooth.
                        builder2.moveTo(18.0f, 16.08f);
                        builder2.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
                        builder2.lineTo(8.91f, 12.7f);
                        builder2.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
                        builder2.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f);
                        builder2.lineToRelative(7.05f, -4.11f);
                        builder2.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
                        builder2.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                        builder2.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
                        builder2.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f);
                        builder2.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
                        // Absolute commands such as this lineTo and the curveTo after it use
                        // viewport coordinates directly, not offsets from the current point.
                        builder2.lineTo(8.04f, 9.81f);
                        builder2.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
                        builder2.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                        builder2.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
                        builder2.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
                        builder2.lineToRelative(7.12f, 4.16f);
                        builder2.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                        builder2.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
                        builder2.curveToRelative(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f);
                        builder2.reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f);
                        // Closes the outline back to the starting point, so the shape is filled as
                        // one closed region.
                        builder2.close();
                        // Adds the collected path commands to the vector with the black fill and
                        // an alpha of 1.0.
                        ImageVector$Builder.addPath_oIyEayM$default(builder, builder2.namesAndValues, 0, solidColor, null, 1.0f, 0, 2, 1.0f);
                        // The vector is built only after the path is added, and then stored so
                        // later compositions reuse it.
                        value = builder.build();
                        NavUtils._share = value;
                    }
                    // Tints the share icon white and labels it from a string resource. The default
                    // mask 4 (bit 2) defaults only the modifier, so the explicit tint is used.
                    IconKt.Icon_ww6aTOc(value, NavUtils.stringResource(R.string.mms_viewer_share, composer), null, Color.White, composer, 3072, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Same white tint and mask 4 as the share icon in case 8, so the close and
                    // share buttons match.
                    IconKt.Icon_ww6aTOc(EdgeToEdgeBase.getClose(), NavUtils.stringResource(R.string.mms_viewer_close, composer), null, Color.White, composer, 3072, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Mask 12 defaults both modifier and tint, so the back arrow takes the
                    // surrounding content color.
                    IconKt.Icon_ww6aTOc(DpKt.getArrowBack(), NavUtils.stringResource(R.string.action_back, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Cases 11 and 12 resolve the add-note action and the note label as two
                    // separate texts.
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.account_add_note, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.account_note_label, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Cases 13 and 14 give the title and body text for the no-lock balance
                    // message.
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.balance_no_lock_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.balance_no_lock_text, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Cases 15 and 16 give the title and body text for the unavailable balance
                    // message.
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.balance_unavailable_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.balance_unavailable_text, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.finance_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Uses the ErrorUtils close accessor, not the EdgeToEdgeBase one used by case
                    // 9, and keeps the default tint.
                    IconKt.Icon_ww6aTOc(ErrorUtils.getClose(), NavUtils.stringResource(R.string.action_exit_selection, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Case 25 emits the same unarchive icon and label, so ids 19 and 25 give
                    // identical output.
                    IconKt.Icon_ww6aTOc(MathKt.getUnarchive(), NavUtils.stringResource(R.string.action_unarchive, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Case 26 emits the same delete icon and label, so ids 20 and 26 give
                    // identical output.
                    IconKt.Icon_ww6aTOc(EdgeToEdgeBase.getDelete(), NavUtils.stringResource(R.string.ui_action_delete, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Icon counterpart of the select-all text in case 7, using the same string as
                    // its label.
                    IconKt.Icon_ww6aTOc(MathKt.getSelectAll(), NavUtils.stringResource(R.string.action_select_all, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.archived_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Identical to case 10; either id draws the back arrow with the action_back
                    // label.
                    IconKt.Icon_ww6aTOc(DpKt.getArrowBack(), NavUtils.stringResource(R.string.action_back, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Check mark centered in a full-size Box
                    BiasAlignment center = Alignment$Companion.Center;
                    FillElement fillMaxSize = SizeKt.FillWholeMaxSize;
                    // The false argument keeps the Box from passing its minimum constraints on to
                    // the child, so the icon keeps its own size.
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                    // The key hash and composition locals are read before the node is started,
                    // because the node setters below apply these values to it.
                    int hash = Updater.getCurrentCompositeKeyHash(composer);
                    PersistentCompositionLocalMap compositionLocals = composer.currentCompositionLocalScope();
                    Modifier modifier = Actual_jvmKt.materializeModifier(composer, fillMaxSize);
                    LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor;
                    // Opens a reusable node group. It must be balanced by the composer.end(true)
                    // call after the icon, or the composer's group structure is corrupted.
                    composer.startReusableNode();
                    // On first composition a new layout node is created; on recomposition the
                    // existing node is reused instead.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, locals, hash and modifier are applied through Updater
                    // setters, which act on the current node.
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
                    Updater.set_impl(composer, compositionLocals, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                    ComposeUiNode$Companion$SetModifier$1 setCompositeKeyHash = ComposeUiNode$Companion.SetCompositeKeyHash;
                    // Writes the key hash only when inserting or when the remembered value
                    // differs. Example: a remembered 5 against a current hash of 5 skips the
                    // write.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash))) {
                        AnchoredDragScope$_CC.m(hash, composer, hash, setCompositeKeyHash);
                    }
                    Updater.set_impl(composer, modifier, ComposeUiNode$Companion.SetModifier);
                    // The check icon is emitted inside the Box node and tinted with the theme's
                    // onPrimary color read from LocalColorScheme. Mask 4 defaults only its
                    // modifier.
                    IconKt.Icon_ww6aTOc(DpKt.getCheck(), NavUtils.stringResource(R.string.selection_selected, composer), null, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onPrimary, composer, 0, 4);
                    // Closes the node opened by startReusableNode; true marks the group as a node
                    // group.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.Icon_ww6aTOc(MathKt.getUnarchive(), NavUtils.stringResource(R.string.action_unarchive, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.Icon_ww6aTOc(EdgeToEdgeBase.getDelete(), NavUtils.stringResource(R.string.ui_action_delete, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Cases 27 and 28 resolve the bin delete-forever message and the empty-bin
                    // confirmation title.
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.bin_delete_forever_message, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text__4IGK_g(NavUtils.stringResource(R.string.bin_empty_confirm_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Reached for id 29 and every id outside 0 to 28. It draws the
                    // restore-from-trash icon labelled with the bin restore string.
                    IconKt.Icon_ww6aTOc(DpKt.getRestoreFromTrash(), NavUtils.stringResource(R.string.bin_restore, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
