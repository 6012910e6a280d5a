package app.talrafen.ui.alerts

import r8.androidx.compose.foundation.layout.Arrangement
import r8.androidx.compose.foundation.layout.ColumnKt
import r8.androidx.compose.foundation.layout.OffsetKt
import r8.androidx.compose.foundation.layout.RowKt
import r8.androidx.compose.foundation.layout.RowScopeInstance
import r8.androidx.compose.foundation.layout.SizeKt
import r8.androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import r8.androidx.compose.material3.ColorSchemeKt
import r8.androidx.compose.material3.TextKtNamed as TextKt
import androidx.compose.material3.Typography
import r8.androidx.compose.material3.TypographyKt
import androidx.compose.material3.internal.`AnchoredDragScope$_CC` as _CC
import androidx.compose.runtime.ComposerImpl
import r8.androidx.compose.runtime.Updater
import r8.androidx.compose.runtime.currentCompositionLocalScope
import r8.androidx.compose.runtime.end
import r8.androidx.compose.runtime.shouldExecute
import r8.androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import r8.androidx.core.app.NavUtils

import app.talrafen.R
import app.talrafen.data.db.ReminderEntity
import app.talrafen.data.db.TransactionEntity
import app.talrafen.domain.model.ReminderType
import app.talrafen.ui.components.AvatarDefaults
import app.talrafen.ui.components.BrandGlyph
import app.talrafen.ui.components.SenderAvatarKt
import app.talrafen.ui.finance.CompactInr
import app.talrafen.ui.finance.rupees

import r8.coil.network.HttpException

import java.time.Instant
import java.time.ZoneId
import app.talrafen.ui.alerts.`ComposableSingletons$AlertsScreenKt` as ComposableSingletonsAlertsScreenKt

class AlertsScreenKtExternalSyntheticLambda11 : Function3<Any?, Any?, Any?, Unit> {
    // 0: body of a reminder card, 1: expanded details of a transaction
    private val classId: Int
    private val entity: Any
    private val isOverdue: Boolean
    private val primaryAction: () -> Unit
    private val isCompact: Boolean
    // 0: the dismissed card's restore, 1: the transaction's set-recharge
    private val optionalAction: (() -> Unit)?
    private val secondaryAction: Function<*>?

    constructor(
        entity: ReminderEntity,
        isOverdue: Boolean,
        primaryAction: () -> Unit,
        isCompact: Boolean,
        optionalAction: (() -> Unit)?,
        secondaryAction: (() -> Unit)?,
    ) {
        classId = 0
        this.entity = entity
        this.isOverdue = isOverdue
        this.primaryAction = primaryAction
        this.isCompact = isCompact
        this.optionalAction = optionalAction
        this.secondaryAction = secondaryAction
    }

    constructor(
        entity: TransactionEntity,
        secondaryAction: (Any?) -> Unit,
        isOverdue: Boolean,
        isCompact: Boolean,
        primaryAction: () -> Unit,
        optionalAction: (() -> Unit)?,
    ) {
        classId = 1
        this.entity = entity
        this.secondaryAction = secondaryAction
        this.isOverdue = isOverdue
        this.isCompact = isCompact
        this.primaryAction = primaryAction
        this.optionalAction = optionalAction
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, param: Any?) {
        when (classId) {
            0 -> {
                val impl = composer as ComposerImpl
                val flags = param as Int
                if (!impl.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    impl.skipToGroupEnd()
                    return
                }
                val modifierMd =
                    OffsetKt.padding_3ABfNKs(Modifier.Companion, 16f)
                val colSpaceVerticallyMd = Arrangement.Top
                val colAlignHorizontallyMd = Alignment.Companion.Start
                val colPolicyMd = ColumnKt.columnMeasurePolicy(
                    colSpaceVerticallyMd, colAlignHorizontallyMd, impl, 0,
                )
                val hashIdxMd = Updater.getCurrentCompositeKeyHash(impl)
                val localsMd = impl.currentCompositionLocalScope()
                val modifierNodeMd = Actual_jvmKt.materializeModifier(impl, modifierMd)
                val factoryMd = ComposeUiNode.Companion.Constructor
                impl.startReusableNode()
                if (impl.inserting) impl.createNode(factoryMd) else impl.useNode()
                val rUpMd = Updater::set_impl
                rUpMd(impl, colPolicyMd, ComposeUiNode.Companion.SetMeasurePolicy)
                rUpMd(impl, localsMd, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val ser1Md = ComposeUiNode.Companion.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hashIdxMd) {
                    _CC.m(hashIdxMd, impl, hashIdxMd, ser1Md)
                }
                rUpMd(impl, modifierNodeMd, ComposeUiNode.Companion.SetModifier)
                val rowAlignVertMd = Alignment.Companion.CenterVertically
                val rowSpaceHorizMd = Arrangement.Start
                val rowPolicyMd = RowKt.rowMeasurePolicy(
                    rowSpaceHorizMd, rowAlignVertMd, impl, 48,
                )
                val rowHashMd = Updater.getCurrentCompositeKeyHash(impl)
                val rowLocalsMd = impl.currentCompositionLocalScope()
                val rowModMd = Actual_jvmKt.materializeModifier(impl, Modifier.Companion)
                impl.startReusableNode()
                if (impl.inserting) impl.createNode(factoryMd) else impl.useNode()
                rUpMd(impl, rowPolicyMd, ComposeUiNode.Companion.SetMeasurePolicy)
                rUpMd(impl, rowLocalsMd, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                if (impl.inserting || impl.rememberedValue() != rowHashMd) {
                    _CC.m(rowHashMd, impl, rowHashMd, ser1Md)
                }
                rUpMd(impl, rowModMd, ComposeUiNode.Companion.SetModifier)
                val rowScopeMd = RowScopeInstance.INSTANCE
                val reminder = entity as ReminderEntity
                TypeBadge(reminder.type, impl, 0)
                OffsetKt.Spacer(impl, rowScopeMd.weight(Modifier.Companion, true))
                val bankName = reminder.bankName?.takeUnless { it.isBlank() }
                val reminderType = reminder.type
                if (bankName == null) {
                    impl.startReplaceGroup(1056913456)
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(1056913457)
                    val tmMd = TypographyKt.LocalTypography
                    val lMedMd = impl.consume(tmMd) as Typography
                    TextKt.Text__4IGK_g(
                        text = bankName,
                        modifier = null,
                        color = (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant,
                        fontSize = 0L,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = 0L,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = 0L,
                        overflow = 0,
                        softWrap = false,
                        maxLines = 0,
                        minLines = 0,
                        onTextLayout = null,
                        style = lMedMd.labelMedium,
                        composer = impl,
                        changed = 0,
                        mask = 0,
                        defaultsMask = 65530,
                    )
                    OffsetKt.Spacer(impl, SizeKt.width_3ABfNKs(8f))
                    // Glyph chosen by the position of the reminder type
                    val brandGlyph = when (reminderType.ordinal) {
                        0 -> BrandGlyph.CARD
                        1, 2 -> BrandGlyph.BANK
                        3 -> BrandGlyph.HEALTH
                        4, 7 -> BrandGlyph.NONE
                        5 -> BrandGlyph.DELIVERY
                        6 -> BrandGlyph.TRAVEL
                        else -> throw HttpException(0)
                    }
                    SenderAvatarKt.SenderAvatar_egy_3UM(
                        senderId = bankName,
                        rawId = null,
                        isCompact = isCompact,
                        rarity = null,
                        isFinanceCategory = true,
                        fallbackGlyph = brandGlyph,
                        category = null,
                        size = AvatarDefaults.compactSize,
                        composer = impl,
                        changed = 12607488,
                        mask = 74,
                    )
                    impl.end(false)
                }
                impl.end(true)
                val isDelivery = reminderType == ReminderType.DELIVERY
                val ref = reminder.label
                val refLabel = if (isDelivery) {
                    impl.startReplaceGroup(-1429612804)
                    if (ref == null) {
                        impl.startReplaceGroup(-1429612805)
                        impl.end(false)
                        impl.end(false)
                        null
                    } else {
                        impl.startReplaceGroup(-1429612804)
                        val tr =
                            NavUtils.stringResource(R.string.alerts_tracking_ref, arrayOf<Any>(ref), impl)
                        impl.end(false)
                        impl.end(false)
                        tr
                    }
                } else {
                    impl.startReplaceGroup(-1429533506)
                    impl.end(false)
                    ref
                }
                if (refLabel == null) {
                    impl.startReplaceGroup(-1429444630)
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(-1429444629)
                    OffsetKt.Spacer(
                        impl,
                        SizeKt.height_3ABfNKs(Modifier.Companion, 8f),
                    )
                    val tmMd = TypographyKt.LocalTypography
                    val otvVarMd = impl.consume(tmMd) as Typography
                    TextKt.Text__4IGK_g(
                        text = refLabel,
                        modifier = null,
                        color = (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant,
                        fontSize = 0L,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = 0L,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = 0L,
                        overflow = 2,
                        softWrap = false,
                        maxLines = 2,
                        minLines = 0,
                        onTextLayout = null,
                        style = otvVarMd.bodyMedium,
                        composer = impl,
                        changed = 0,
                        mask = 3120,
                        defaultsMask = 55290,
                    )
                    impl.end(false)
                }
                if (!isDelivery) {
                    impl.startReplaceGroup(-1428998880)
                    val accountLast4 = reminder.accountLast4
                    if (accountLast4 == null) {
                        impl.startReplaceGroup(-1429018442)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-1429018441)
                        OffsetKt.Spacer(
                            impl,
                            SizeKt.height_3ABfNKs(Modifier.Companion, 2f),
                        )
                        val masked = NavUtils.stringResource(
                            R.string.finance_masked_account, arrayOf<Any>(accountLast4), impl,
                        )
                        val tmMd = TypographyKt.LocalTypography
                        val bodySmallMd = impl.consume(tmMd) as Typography
                        TextKt.Text__4IGK_g(
                            text = masked,
                            modifier = null,
                            color = (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant,
                            fontSize = 0L,
                            fontStyle = null,
                            fontWeight = null,
                            fontFamily = null,
                            letterSpacing = 0L,
                            textDecoration = null,
                            textAlign = null,
                            lineHeight = 0L,
                            overflow = 0,
                            softWrap = false,
                            maxLines = 0,
                            minLines = 0,
                            onTextLayout = null,
                            style = bodySmallMd.bodySmall,
                            composer = impl,
                            changed = 0,
                            mask = 0,
                            defaultsMask = 65530,
                        )
                        impl.end(false)
                    }
                    val minD = reminder.minDue
                    val totalD = reminder.totalDue
                    if (totalD == null && minD == null) {
                        impl.startReplaceGroup(-1426810156)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-1428475569)
                        OffsetKt.Spacer(
                            impl,
                            SizeKt.height_3ABfNKs(Modifier.Companion, 8f),
                        )
                        val rowSpaceBetweenMd = Arrangement.SpacedAligned(16f)
                        val rowAlignBottomMd = Alignment.Companion.Bottom
                        val rowBottomPolicyMd = RowKt.rowMeasurePolicy(
                            rowSpaceBetweenMd, rowAlignBottomMd, impl, 54,
                        )
                        val rowBottomHashMd = Updater.getCurrentCompositeKeyHash(impl)
                        val rowBottomLocalsMd = impl.currentCompositionLocalScope()
                        val rowBottomModMd = Actual_jvmKt.materializeModifier(impl, Modifier.Companion)
                        impl.startReusableNode()
                        if (impl.inserting) impl.createNode(factoryMd) else impl.useNode()
                        rUpMd(impl, rowBottomPolicyMd, ComposeUiNode.Companion.SetMeasurePolicy)
                        rUpMd(
                            impl,
                            rowBottomLocalsMd,
                            ComposeUiNode.Companion.SetResolvedCompositionLocals,
                        )
                        if (impl.inserting || impl.rememberedValue() != rowBottomHashMd) {
                            _CC.m(
                                rowBottomHashMd,
                                impl,
                                rowBottomHashMd,
                                ser1Md,
                            )
                        }
                        rUpMd(impl, rowBottomModMd, ComposeUiNode.Companion.SetModifier)
                        if (totalD == null) {
                            impl.startReplaceGroup(1239967496)
                            impl.end(false)
                        } else {
                            impl.startReplaceGroup(1239967497)
                            val dueVal = totalD.toDouble()
                            val colDueSpaceVMd = Arrangement.Top
                            val colDueHAlignMd = Alignment.Companion.Start
                            val colDuePolicyMd = ColumnKt.columnMeasurePolicy(
                                colDueSpaceVMd, colDueHAlignMd, impl, 0,
                            )
                            val colDueHashMd = Updater.getCurrentCompositeKeyHash(impl)
                            val colDueLocalsMd = impl.currentCompositionLocalScope()
                            val colDueModMd = Actual_jvmKt.materializeModifier(impl, Modifier.Companion)
                            impl.startReusableNode()
                            if (impl.inserting) impl.createNode(factoryMd) else impl.useNode()
                            rUpMd(
                                impl,
                                colDuePolicyMd,
                                ComposeUiNode.Companion.SetMeasurePolicy,
                            )
                            rUpMd(
                                impl,
                                colDueLocalsMd,
                                ComposeUiNode.Companion.SetResolvedCompositionLocals,
                            )
                            if (impl.inserting || impl.rememberedValue() != colDueHashMd) {
                                _CC.m(
                                    colDueHashMd,
                                    impl,
                                    colDueHashMd,
                                    ser1Md,
                                )
                            }
                            rUpMd(impl, colDueModMd, ComposeUiNode.Companion.SetModifier)
                            val totalStr = NavUtils.stringResource(
                                R.string.alerts_total_due, impl,
                            )
                            val tmLabel = TypographyKt.LocalTypography
                            val labelSmallMd = impl.consume(tmLabel) as Typography
                            TextKt.Text__4IGK_g(
                                text = totalStr,
                                modifier = null,
                                color = (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant,
                                fontSize = 0L,
                                fontStyle = null,
                                fontWeight = null,
                                fontFamily = null,
                                letterSpacing = 0L,
                                textDecoration = null,
                                textAlign = null,
                                lineHeight = 0L,
                                overflow = 0,
                                softWrap = false,
                                maxLines = 0,
                                minLines = 0,
                                onTextLayout = null,
                                style = labelSmallMd.labelSmall,
                                composer = impl,
                                changed = 0,
                                mask = 0,
                                defaultsMask = 65530,
                            )
                            val dueStr = rupees(dueVal)
                            val tmDVal = TypographyKt.LocalTypography
                            val headSmMd = impl.consume(tmDVal) as Typography
                            TextKt.Text__4IGK_g(
                                text = dueStr,
                                modifier = null,
                                color = 0L,
                                fontSize = 0L,
                                fontStyle = null,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = null,
                                letterSpacing = 0L,
                                textDecoration = null,
                                textAlign = null,
                                lineHeight = 0L,
                                overflow = 0,
                                softWrap = false,
                                maxLines = 0,
                                minLines = 0,
                                onTextLayout = null,
                                style = headSmMd.headlineSmall,
                                composer = impl,
                                changed = 196608,
                                mask = 0,
                                defaultsMask = 65502,
                            )
                            impl.end(true)
                            impl.end(false)
                        }
                        if (minD == null) {
                            impl.startReplaceGroup(1240722098)
                            impl.end(false)
                        } else {
                            impl.startReplaceGroup(1240722099)
                            val minVal = minD.toDouble()
                            val colMinSpaceVMd = Arrangement.Top
                            val colMinHAlignMd = Alignment.Companion.Start
                            val colMinPolicyMd = ColumnKt.columnMeasurePolicy(
                                colMinSpaceVMd, colMinHAlignMd, impl, 0,
                            )
                            val colMinHashMd = Updater.getCurrentCompositeKeyHash(impl)
                            val colMinLocalsMd = impl.currentCompositionLocalScope()
                            val colMinModMd = Actual_jvmKt.materializeModifier(impl, Modifier.Companion)
                            impl.startReusableNode()
                            if (impl.inserting) impl.createNode(factoryMd) else impl.useNode()
                            rUpMd(
                                impl,
                                colMinPolicyMd,
                                ComposeUiNode.Companion.SetMeasurePolicy,
                            )
                            rUpMd(
                                impl,
                                colMinLocalsMd,
                                ComposeUiNode.Companion.SetResolvedCompositionLocals,
                            )
                            if (impl.inserting || impl.rememberedValue() != colMinHashMd) {
                                _CC.m(
                                    colMinHashMd,
                                    impl,
                                    colMinHashMd,
                                    ser1Md,
                                )
                            }
                            rUpMd(impl, colMinModMd, ComposeUiNode.Companion.SetModifier)
                            val minStr2 = NavUtils.stringResource(
                                R.string.alerts_min_due, impl,
                            )
                            val tmLabel2 = TypographyKt.LocalTypography
                            val labelSm2 = impl.consume(tmLabel2) as Typography
                            TextKt.Text__4IGK_g(
                                text = minStr2,
                                modifier = null,
                                color = (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant,
                                fontSize = 0L,
                                fontStyle = null,
                                fontWeight = null,
                                fontFamily = null,
                                letterSpacing = 0L,
                                textDecoration = null,
                                textAlign = null,
                                lineHeight = 0L,
                                overflow = 0,
                                softWrap = false,
                                maxLines = 0,
                                minLines = 0,
                                onTextLayout = null,
                                style = labelSm2.labelSmall,
                                composer = impl,
                                changed = 0,
                                mask = 0,
                                defaultsMask = 65530,
                            )
                            val minFmt = rupees(minVal)
                            val tmDVal2 = TypographyKt.LocalTypography
                            val titleMdMd = impl.consume(tmDVal2) as Typography
                            TextKt.Text__4IGK_g(
                                text = minFmt,
                                modifier = null,
                                color = 0L,
                                fontSize = 0L,
                                fontStyle = null,
                                fontWeight = null,
                                fontFamily = null,
                                letterSpacing = 0L,
                                textDecoration = null,
                                textAlign = null,
                                lineHeight = 0L,
                                overflow = 0,
                                softWrap = false,
                                maxLines = 0,
                                minLines = 0,
                                onTextLayout = null,
                                style = titleMdMd.titleMedium,
                                composer = impl,
                                changed = 0,
                                mask = 0,
                                defaultsMask = 65534,
                            )
                            impl.end(true)
                            impl.end(false)
                        }
                        impl.end(true)
                        impl.end(false)
                    }
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(-1426796268)
                    impl.end(false)
                }
                val overM = isOverdue
                val dueAt = reminder.dueDate
                if (dueAt == null) {
                    impl.startReplaceGroup(-1426745398)
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(-1426745397)
                    val epoch = dueAt.toLong()
                    OffsetKt.Spacer(
                        impl,
                        SizeKt.height_3ABfNKs(Modifier.Companion, 8f),
                    )
                    val dateResId =
                        if (isDelivery) R.string.alerts_expected_on else R.string.alerts_due_on
                    val zonedDt = Instant.ofEpochMilli(epoch).atZone(ZoneId.systemDefault())
                    val formatted = AlertsScreenKt.DUE_DATE_FORMAT.format(zonedDt)
                    val dueStr = NavUtils.stringResource(
                        dateResId, arrayOf<Any>(formatted), impl,
                    )
                    val tmDVal3 = TypographyKt.LocalTypography
                    val titleMdMd2 = impl.consume(tmDVal3) as Typography
                    val overdueColorId: Long
                    if (overM) {
                        impl.startReplaceGroup(111041015)
                        overdueColorId = (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).error.value.toLong()
                    } else {
                        impl.startReplaceGroup(111042201)
                        overdueColorId = (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary.value.toLong()
                    }
                    impl.end(false)
                    TextKt.Text__4IGK_g(
                        text = dueStr,
                        modifier = null,
                        color = overdueColorId,
                        fontSize = 0L,
                        fontStyle = null,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = null,
                        letterSpacing = 0L,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = 0L,
                        overflow = 0,
                        softWrap = false,
                        maxLines = 0,
                        minLines = 0,
                        onTextLayout = null,
                        style = titleMdMd2.titleMedium,
                        composer = impl,
                        changed = 196608,
                        mask = 0,
                        defaultsMask = 65498,
                    )
                    impl.end(false)
                }
                if (overM) {
                    impl.startReplaceGroup(-1426077254)
                    val rowSpaceStartMd = Arrangement.Start
                    val rowTopAlignMd = Alignment.Companion.Top
                    val rowTopPolicyMd = RowKt.rowMeasurePolicy(
                        rowSpaceStartMd, rowTopAlignMd, impl, 0,
                    )
                    val rowTopHashMd = Updater.getCurrentCompositeKeyHash(impl)
                    val rowTopLocalsMd = impl.currentCompositionLocalScope()
                    val rowTopModMd = Actual_jvmKt.materializeModifier(impl, Modifier.Companion)
                    impl.startReusableNode()
                    if (impl.inserting) impl.createNode(factoryMd) else impl.useNode()
                    rUpMd(impl, rowTopPolicyMd, ComposeUiNode.Companion.SetMeasurePolicy)
                    rUpMd(
                        impl,
                        rowTopLocalsMd,
                        ComposeUiNode.Companion.SetResolvedCompositionLocals,
                    )
                    if (impl.inserting || impl.rememberedValue() != rowTopHashMd) {
                        _CC.m(
                            rowTopHashMd,
                            impl,
                            rowTopHashMd,
                            ser1Md,
                        )
                    }
                    rUpMd(impl, rowTopModMd, ComposeUiNode.Companion.SetModifier)
                    val restoreFn = optionalAction
                    if (reminder.dismissedAt != null && restoreFn != null) {
                        impl.startReplaceGroup(192986697)
                        CardKt.TextButton(
                            restoreFn, null, false, null,
                            null, null, null, null, null,
                            ComposableSingletonsAlertsScreenKt.lambda_2026234660, impl, 805306368, 510,
                        )
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(193160638)
                        impl.end(false)
                    }
                    val primFn = secondaryAction as (() -> Unit)?
                    if (primFn != null) {
                        impl.startReplaceGroup(193209091)
                        CardKt.TextButton(
                            primFn, null, false, null,
                            null, null, null, null, null,
                            ComposableSingletonsAlertsScreenKt.lambda_33144813, impl, 805306368, 510,
                        )
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(193388798)
                        impl.end(false)
                    }
                    impl.end(true)
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(-1425395905)
                    CardKt.TextButton(
                        primaryAction, null, false, null,
                        null, null, null, null, null,
                        ComposableSingletonsAlertsScreenKt.lambda1976484518, impl, 805306368, 510,
                    )
                    impl.end(false)
                }
                impl.end(true)
            }
            else -> {
                val impl = composer as ComposerImpl
                val transaction = entity as TransactionEntity
                CompactInr.TransactionExpansionDetails(
                    transaction,
                    secondaryAction as (Any?) -> Unit,
                    isOverdue,
                    isCompact,
                    primaryAction,
                    optionalAction as () -> Unit,
                    impl,
                    0,
                    0,
                )
            }
        }
    }
}
