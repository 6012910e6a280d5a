/*
 * Runs one of many small callback bodies, picking it by the integer id passed at construction and
 * giving it the captured value `f$0` plus the per-call argument of invoke. The bodies cover
 * several areas: Compose snapshot read tracking and recomposer shutdown, font resolution,
 * saved-state checks, navigation, Room queries that map rows to entities, regex match helpers,
 * bitmap icon drawing, swipe geometry, clipboard and draw-scope work. Each body casts `f$0` to the
 * type it expects, so an id paired with the wrong captured value fails with a ClassCastException
 * on the first call. Bodies run only for their side effects return Unit. The one extra piece of
 * state, navOptions, is read only by body 8 and set only by the navigator constructor.
 */
package coil.disk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle

import androidx.collection.MutableObjectIntMap
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.Recomposer.State as RecomposerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavBackStackEntry
import androidx.navigation.`NavController$$ExternalSyntheticLambda3`
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.paging.SimpleProducerScopeImpl
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.impl.WorkLauncherImpl

import app.talrafen.data.db.AccountDao_Impl
import app.talrafen.data.db.AccountEntity
import app.talrafen.data.db.DeliveryStatus
import app.talrafen.data.db.MessageDao_Impl
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.db.MmsStatus
import app.talrafen.domain.model.AccountType
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.SubCategory
import app.talrafen.ui.components.BrandCatalog
import app.talrafen.ui.components.SwipePositionalThreshold
import app.talrafen.ui.conversation.ConversationViewModel
import app.talrafen.ui.inbox.ArchivedViewModel
import app.talrafen.ui.inbox.BinViewModel
import app.talrafen.ui.search.SearchViewModel

import com.google.accompanist.permissions.MutablePermissionState

import java.util.concurrent.Callable
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.math.roundToInt


import okhttp3.Request

import app.talrafen.data.db.Converters as OkioPath

import r8.androidx.compose.runtime._state
import r8.androidx.compose.runtime.closeCause
import r8.androidx.compose.runtime.runnerJob
import r8.androidx.compose.runtime.saveable.SaveableStateHolderImpl
import r8.androidx.compose.runtime.saveable.parentSaveableStateRegistry
import r8.androidx.compose.runtime.snapshots.`recordReadIn_h_f27i8$runtime`
import r8.androidx.compose.runtime.snapshots.currentMap
import r8.androidx.compose.runtime.snapshots.currentScope
import r8.androidx.compose.runtime.snapshots.currentScopeReads
import r8.androidx.compose.runtime.snapshots.currentToken
import r8.androidx.compose.runtime.snapshots.observedScopeMapsLock
import r8.androidx.compose.runtime.snapshots.recordRead
import r8.androidx.compose.runtime.snapshots.scopeToValues
import r8.androidx.compose.runtime.stateLock
import r8.androidx.compose.runtime.workContinuation
import r8.androidx.compose.ui.text.font.resolve
import r8.androidx.navigation.state
import r8.androidx.room.createOpenHelper
import r8.coil.disk.hasJournalErrors
import r8.kotlinx.coroutines.channels.closeOrCancelImpl
import r8.kotlinx.coroutines.flow.SharedFlowImpl
import r8.okio.FileMetadata
import r8.okio.extras

/**
 * Holds several merged lambda bodies; [`$r8$classId`] selects which one [invoke] runs
 * and [`f$0`] is the value that body captured.
 */
class `DiskLruCache$$ExternalSyntheticLambda0`(
    @JvmField val `$r8$classId`: Int,
    @JvmField val `f$0`: Any?
) : (Any?) -> Any? {

    /**
     * Navigation options passed to navigate in body 8; stays null unless the navigator constructor
     * supplied them, and no other body reads it.
     */
    private var navOptions: NavOptions? = null

    /**
     * Selects body 8 with the navigator as the captured value. options is kept for body 8.
     */
    constructor(navigator: Navigator<*>, options: NavOptions?) : this(8, navigator) {
        // Assigned inside the constructor, so it is in place before any call to invoke can reach
        // body 8.
        navOptions = options
    }

    /**
     * Selects body 15 with the delivery status as the captured value, so the message query binds
     * that status as its only parameter; the DAO argument is not kept.
     */
    constructor(impl: MessageDao_Impl, status: DeliveryStatus) : this(15, status)

    /**
     * Backs body 5: records that the observer's current scope read o, creating that scope's read
     * map on first use.
     */
    private fun recordObservedRead(o: Any?): Any {
        val observer = `f$0` as SnapshotStateObserver
        // The observer's scope maps are shared across threads, so the lookup, the lazy map
        // creation and the recorded read all happen under one lock and are seen together.
        synchronized(observer.observedScopeMapsLock) {
            // Assumes a scope is being observed at this moment; if either currentMap or
            // currentScope is null the !! throws a NullPointerException before anything is
            // recorded.
            val currentMap = observer.currentMap!!
            val currentScope = currentMap.currentScope!!
            val currentToken = currentMap.currentToken
            var currentScopeReads = currentMap.currentScopeReads
            // The first read in a scope finds no map. The new map is stored both as
            // currentScopeReads, which later reads in the same scope reuse, and in scopeToValues
            // under the scope, so the reads can be found by scope.
            if (currentScopeReads == null) {
                currentScopeReads = MutableObjectIntMap<Any>()
                currentMap.currentScopeReads = currentScopeReads
                currentMap.scopeToValues.set(currentScope, currentScopeReads)
            }
            // The read is tagged with currentToken, so a value read again under the same token is
            // tracked in this map rather than counted as a new scope.
            currentMap.recordRead(o!!, currentToken, currentScope, currentScopeReads)
        }
        return Unit
    }

    /**
     * Runs the body chosen by `$r8$classId`. Any id outside 0 to 28 falls through to the final
     * branch, which refreshes a permission state. The result is Unit for side-effect bodies and
     * the computed value otherwise.
     */
    public override operator fun invoke(o: Any?): Any? {
        return when (`$r8$classId`) {
            // Only raises the cache's journal-error flag; the argument is ignored.
            0 -> {
                (`f$0` as DiskLruCache).hasJournalErrors = true
                Unit
            }
            // Reports o to the composition as a value read during composition; a null argument
            // throws at the !!.
            1 -> {
                (`f$0` as CompositionImpl).recordReadOf(o!!)
                Unit
            }
            // Completion handler for the recomposer's effect job; o is the cause the job finished
            // with, or null.
            2 -> {
                val recomposer = `f$0` as Recomposer
                val cause = o as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed")
                // The wrapping exception keeps the original cause, so code that later inspects
                // closeCause or the cancellation can reach the real reason.
                cancellation.initCause(cause)
                // State changes happen under stateLock so the runner job and the state value
                // cannot be seen out of step by other threads.
                synchronized(recomposer.stateLock) {
                    val runnerJob = recomposer.runnerJob
                    // With a running job the recomposer enters ShuttingDown, cancels that job with
                    // the wrapped cause and clears workContinuation; the move to the final state
                    // is handled by the completion handler attached to the runner job.
                    if (runnerJob != null) {
                        recomposer._state.value = RecomposerState.ShuttingDown
                        runnerJob.cancel(cancellation)
                        recomposer.workContinuation = null
                        // The handler receives the recomposer, the id 2 and the original cause,
                        // and runs once the cancelled runner job actually finishes.
                        runnerJob.invokeOnCompletion(
                            `NavController$$ExternalSyntheticLambda3`(recomposer, 2, cause) as (Throwable?) -> Unit
                        )
                    } else {
                        // With no runner job there is nothing left to wait for, so the cause is
                        // stored and the state goes straight to ShutDown.
                        recomposer.closeCause = cancellation
                        recomposer._state.value = RecomposerState.ShutDown
                    }
                }
                Unit
            }
            // Records a snapshot read: state objects are first told of the read through
            // `recordReadIn_h_f27i8$runtime` with the argument 4, then o, state object or not, is
            // added to the captured set; a set ignores duplicates.
            3 -> {
                if (o is StateObjectImpl) {
                    o.`recordReadIn_h_f27i8$runtime`(4)
                }
                (`f$0` as MutableScatterSet<Any?>).add(o)
                Unit
            }
            // Decides whether a value may be stored in saved state.
            4 -> {
                val registry = (`f$0` as SaveableStateHolderImpl).parentSaveableStateRegistry
                // Without a parent registry every value is accepted and the result is true;
                // otherwise the parent registry decides, and a null o throws at the !!.
                registry?.canBeSaved(o!!) ?: true
            }
            // See recordObservedRead.
            5 -> recordObservedRead(o)
            // Resolves a typeface while ignoring the requested font family.
            6 -> {
                val request = o as TypefaceRequest
                // The copy keeps weight, style, synthesis and cache key but has a null family, so
                // the resolver falls back to the family it uses when none is named; the resolved
                // typeface value is returned.
                val withoutFamily = TypefaceRequest(
                    null,
                    request.fontWeight,
                    request.fontStyle,
                    request.fontSynthesis,
                    request.resourceLoaderCacheKey
                )
                (`f$0` as FontFamilyResolverImpl).resolve(withoutFamily).value
            }
            // True when the key is free to use: either the captured bundle is absent or it does
            // not yet contain the key.
            7 -> {
                val key = o as String
                // The bundle is read from the Ref at call time, so a bundle assigned to the Ref
                // after this object was built is still seen.
                val bundle = (`f$0` as Ref.ObjectRef<*>).element
                bundle == null || !(bundle as Bundle).containsKey(key)
            }
            // Maps one back-stack entry through the captured navigator. It returns the entry
            // itself, a new entry, or null when the entry has no destination or the navigator did
            // not navigate.
            8 -> {
                val entry = o as NavBackStackEntry
                // The safe cast turns an entry whose destination is not a NavDestination into null
                // instead of an exception.
                val destination = entry.destination as? NavDestination
                if (destination == null) {
                    null
                } else {
                    val navigator = `f$0` as Navigator<NavDestination>
                    // Passes the entry's own arguments plus the options kept in navOptions; the
                    // last argument, extras, is always null here.
                    val navigated = navigator.navigate(destination, entry.arguments, navOptions, null)
                    // Three outcomes: null drops the entry, the same destination keeps the
                    // existing entry unchanged, and any other destination gets a fresh entry whose
                    // arguments are the old ones merged with that destination's defaults.
                    when {
                        navigated == null -> null
                        navigated == destination -> entry
                        else -> navigator.state.createBackStackEntry(
                            navigated,
                            navigated.addInDefaultArgs(entry.arguments)
                        )
                    }
                }
            }
            // Emits null into the shared flow, ignoring the argument; tryEmit does not suspend.
            9 -> {
                ((`f$0` as Request).method as SharedFlowImpl<Any?>).tryEmit(null)
                Unit
            }
            // Closes the producer's channel with no cause; the false flag asks for a close rather
            // than a cancel.
            10 -> {
                (`f$0` as SimpleProducerScopeImpl<*>).channel.closeOrCancelImpl(null, false)
                Unit
            }
            // Runs the captured Callable and returns its result; the argument is ignored and
            // exceptions from call propagate.
            11 -> (`f$0` as Callable<*>).call()
            // Stores the database passed in on the captured metadata object and returns Unit.
            12 -> {
                (`f$0` as FileMetadata).extras = o as SupportSQLiteDatabase
                Unit
            }
            // Builds the open helper from the given configuration for the captured database and
            // returns it.
            13 -> (`f$0` as RoomDatabase).createOpenHelper(o as DatabaseConfiguration)
            // Loads every account, ordered by ascending id, into a new list.
            14 -> {
                val converters = (`f$0` as AccountDao_Impl).__converters
                // The statement is prepared before the try, so a failed prepare has nothing to
                // close; from here on the finally always closes it.
                val _stmt = (o as SQLiteConnection).prepare("SELECT * FROM accounts ORDER BY id ASC")
                // Every column index is looked up by name before any row is read; a schema without
                // one of these columns throws before the loop starts.
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfAccountNumber: Int = getColumnIndexOrThrow(_stmt, "accountNumber")
                    val _columnIndexOfBankName: Int = getColumnIndexOrThrow(_stmt, "bankName")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    // Balance and both limits are nullable columns: SQL NULL becomes a Kotlin
                    // null, while any stored number, including 0.0, is read as given.
                    val _columnIndexOfLastKnownBalance: Int =
                        getColumnIndexOrThrow(_stmt, "lastKnownBalance")
                    val _columnIndexOfCreditLimit: Int = getColumnIndexOrThrow(_stmt, "creditLimit")
                    val _columnIndexOfAvailableLimit: Int = getColumnIndexOrThrow(_stmt, "availableLimit")
                    val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
                    val _result: MutableList<AccountEntity> = mutableListOf()
                    // step advances one row per call and returns false after the last one, so an
                    // empty table yields an empty list, not null.
                    while (_stmt.step()) {
                        val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                        val _tmpAccountNumber: String = _stmt.getText(_columnIndexOfAccountNumber)
                        val _tmpBankName: String = _stmt.getText(_columnIndexOfBankName)
                        // The stored text is turned back into an AccountType by the DAO's
                        // converter instance.
                        val _tmpType: AccountType = converters.toAccountType(_stmt.getText(_columnIndexOfType))
                        val _tmpLastKnownBalance: Double? =
                            if (_stmt.isNull(_columnIndexOfLastKnownBalance)) null else _stmt.getDouble(_columnIndexOfLastKnownBalance)
                        val _tmpCreditLimit: Double? =
                            if (_stmt.isNull(_columnIndexOfCreditLimit)) null else _stmt.getDouble(_columnIndexOfCreditLimit)
                        val _tmpAvailableLimit: Double? =
                            if (_stmt.isNull(_columnIndexOfAvailableLimit)) null else _stmt.getDouble(_columnIndexOfAvailableLimit)
                        val _tmpLastUpdated: Long = _stmt.getLong(_columnIndexOfLastUpdated)
                        _result.add(
                            AccountEntity(_tmpId,_tmpAccountNumber,_tmpBankName,_tmpType,_tmpLastKnownBalance,_tmpCreditLimit,_tmpAvailableLimit,_tmpLastUpdated,)
                        )
                    }
                    // The list is built only when every row has been read, so a failure mid-loop
                    // returns no partial list.
                    _result
                } finally {
                    // Runs on success and on exceptions alike, so the statement is released either
                    // way.
                    _stmt.close()
                }
            }
            // Loads the messages whose delivery status equals the captured status and whose
            // deletedAt is NULL, which means not soft-deleted.
            15 -> {
                val status = `f$0` as DeliveryStatus
                // As in body 14, prepare happens before the try so the finally closes only a
                // statement that exists.
                val _stmt = (o as SQLiteConnection).prepare(
                    "SELECT * FROM messages WHERE deliveryStatus = ? AND deletedAt IS NULL"
                )
                try {
                    // SQLite parameters are numbered from 1, and this query has one.
                    var _argIndex = 1
                    // Converts the status to its stored text through the Converters companion.
                    val _tmp: String? = OkioPath.Companion.fromDeliveryStatus(status)
                    // A null conversion binds SQL NULL, and in SQL deliveryStatus = NULL is never
                    // true, so that case returns an empty list.
                    if (_tmp == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmp)
                    }
                    // Indexes come from the result's column names, not from the column order of
                    // the table, so these lookups do not depend on how SELECT * orders the
                    // columns.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
                    val _columnIndexOfSender: Int = getColumnIndexOrThrow(_stmt, "sender")
                    val _columnIndexOfNormalizedSender: Int =
                        getColumnIndexOrThrow(_stmt, "normalizedSender")
                    val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
                    val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                    val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
                    val _columnIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt, "isArchived")
                    val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
                    val _columnIndexOfSubCategory: Int = getColumnIndexOrThrow(_stmt, "subCategory")
                    val _columnIndexOfExtractedOtp: Int = getColumnIndexOrThrow(_stmt, "extractedOtp")
                    val _columnIndexOfExtractedDataJson: Int =
                        getColumnIndexOrThrow(_stmt, "extractedDataJson")
                    val _columnIndexOfIsBlockedSender: Int =
                        getColumnIndexOrThrow(_stmt, "isBlockedSender")
                    val _columnIndexOfSystemSmsId: Int = getColumnIndexOrThrow(_stmt, "systemSmsId")
                    val _columnIndexOfIsOutgoing: Int = getColumnIndexOrThrow(_stmt, "isOutgoing")
                    val _columnIndexOfDeliveryStatus: Int = getColumnIndexOrThrow(_stmt, "deliveryStatus")
                    val _columnIndexOfPartCount: Int = getColumnIndexOrThrow(_stmt, "partCount")
                    val _columnIndexOfDeliveredParts: Int = getColumnIndexOrThrow(_stmt, "deliveredParts")
                    val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
                    val _columnIndexOfProviderDeletePending: Int =
                        getColumnIndexOrThrow(_stmt, "providerDeletePending")
                    val _columnIndexOfSubscriptionId: Int = getColumnIndexOrThrow(_stmt, "subscriptionId")
                    val _columnIndexOfScheduledAt: Int = getColumnIndexOrThrow(_stmt, "scheduledAt")
                    val _columnIndexOfMmsStatus: Int = getColumnIndexOrThrow(_stmt, "mmsStatus")
                    val _columnIndexOfMmsTransactionId: Int =
                        getColumnIndexOrThrow(_stmt, "mmsTransactionId")
                    val _columnIndexOfMmsContentLocation: Int =
                        getColumnIndexOrThrow(_stmt, "mmsContentLocation")
                    val _columnIndexOfMmsRecipients: Int = getColumnIndexOrThrow(_stmt, "mmsRecipients")
                    val _columnIndexOfAttachmentKinds: Int = getColumnIndexOrThrow(_stmt, "attachmentKinds")
                    val _columnIndexOfSendFailureReason: Int =
                        getColumnIndexOrThrow(_stmt, "sendFailureReason")
                    val _result: MutableList<MessageEntity> = mutableListOf()
                    // One MessageEntity per row; columns are read in the order of the
                    // constructor's parameters.
                    while (_stmt.step()) {
                        val _item: MessageEntity
                        val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                        val _tmpThreadId: Long = _stmt.getLong(_columnIndexOfThreadId)
                        val _tmpSender: String = _stmt.getText(_columnIndexOfSender)
                        val _tmpNormalizedSender: String = _stmt.getText(_columnIndexOfNormalizedSender)
                        val _tmpBody: String = _stmt.getText(_columnIndexOfBody)
                        val _tmpTimestamp: Long = _stmt.getLong(_columnIndexOfTimestamp)
                        // Booleans are stored as integers and any nonzero value reads as true: 1
                        // gives true, 0 gives false.
                        val _tmpIsRead: Boolean = _stmt.getLong(_columnIndexOfIsRead).toInt() != 0
                        val _tmpIsArchived: Boolean = _stmt.getLong(_columnIndexOfIsArchived).toInt() != 0
                        // Category is non-null and always read as text; subCategory,
                        // deliveryStatus and mmsStatus pass null through to their converters when
                        // the column is NULL.
                        val _tmpCategory: Category = OkioPath.Companion.toCategory(_stmt.getText(_columnIndexOfCategory))
                        val _tmpSubCategory: SubCategory? = OkioPath.Companion.toSubCategory(if (_stmt.isNull(_columnIndexOfSubCategory)) null else _stmt.getText(_columnIndexOfSubCategory))
                        val _tmpExtractedOtp: String?
                        if (_stmt.isNull(_columnIndexOfExtractedOtp)) {
                            _tmpExtractedOtp = null
                        } else {
                            _tmpExtractedOtp = _stmt.getText(_columnIndexOfExtractedOtp)
                        }
                        val _tmpExtractedDataJson: String?
                        if (_stmt.isNull(_columnIndexOfExtractedDataJson)) {
                            _tmpExtractedDataJson = null
                        } else {
                            _tmpExtractedDataJson = _stmt.getText(_columnIndexOfExtractedDataJson)
                        }
                        val _tmpIsBlockedSender: Boolean = _stmt.getLong(_columnIndexOfIsBlockedSender).toInt() != 0
                        val _tmpSystemSmsId: Long?
                        if (_stmt.isNull(_columnIndexOfSystemSmsId)) {
                            _tmpSystemSmsId = null
                        } else {
                            _tmpSystemSmsId = _stmt.getLong(_columnIndexOfSystemSmsId)
                        }
                        val _tmpIsOutgoing: Boolean = _stmt.getLong(_columnIndexOfIsOutgoing).toInt() != 0
                        // Delivery status is read back from the row itself, not taken from the
                        // captured filter value.
                        val _tmpDeliveryStatus: DeliveryStatus? = OkioPath.Companion.toDeliveryStatus(if (_stmt.isNull(_columnIndexOfDeliveryStatus)) null else _stmt.getText(_columnIndexOfDeliveryStatus))
                        // Counts are stored as 64-bit integers and narrowed with toInt, which
                        // keeps only the low 32 bits of larger values.
                        val _tmpPartCount: Int = _stmt.getLong(_columnIndexOfPartCount).toInt()
                        val _tmpDeliveredParts: Int = _stmt.getLong(_columnIndexOfDeliveredParts).toInt()
                        val _tmpDeletedAt: Long?
                        if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                            _tmpDeletedAt = null
                        } else {
                            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
                        }
                        val _tmpProviderDeletePending: Boolean = _stmt.getLong(_columnIndexOfProviderDeletePending).toInt() != 0
                        val _tmpSubscriptionId: Int?
                        if (_stmt.isNull(_columnIndexOfSubscriptionId)) {
                            _tmpSubscriptionId = null
                        } else {
                            // subscriptionId is narrowed to Int in the same way, but only after
                            // its NULL check, so NULL stays null.
                            _tmpSubscriptionId = _stmt.getLong(_columnIndexOfSubscriptionId).toInt()
                        }
                        val _tmpScheduledAt: Long?
                        if (_stmt.isNull(_columnIndexOfScheduledAt)) {
                            _tmpScheduledAt = null
                        } else {
                            _tmpScheduledAt = _stmt.getLong(_columnIndexOfScheduledAt)
                        }
                        val _tmpMmsStatus: MmsStatus? = OkioPath.Companion.toMmsStatus(if (_stmt.isNull(_columnIndexOfMmsStatus)) null else _stmt.getText(_columnIndexOfMmsStatus))
                        val _tmpMmsTransactionId: String?
                        if (_stmt.isNull(_columnIndexOfMmsTransactionId)) {
                            _tmpMmsTransactionId = null
                        } else {
                            _tmpMmsTransactionId = _stmt.getText(_columnIndexOfMmsTransactionId)
                        }
                        val _tmpMmsContentLocation: String?
                        if (_stmt.isNull(_columnIndexOfMmsContentLocation)) {
                            _tmpMmsContentLocation = null
                        } else {
                            _tmpMmsContentLocation = _stmt.getText(_columnIndexOfMmsContentLocation)
                        }
                        val _tmpMmsRecipients: String?
                        if (_stmt.isNull(_columnIndexOfMmsRecipients)) {
                            _tmpMmsRecipients = null
                        } else {
                            _tmpMmsRecipients = _stmt.getText(_columnIndexOfMmsRecipients)
                        }
                        val _tmpAttachmentKinds: String?
                        if (_stmt.isNull(_columnIndexOfAttachmentKinds)) {
                            _tmpAttachmentKinds = null
                        } else {
                            _tmpAttachmentKinds = _stmt.getText(_columnIndexOfAttachmentKinds)
                        }
                        val _tmpSendFailureReason: String?
                        if (_stmt.isNull(_columnIndexOfSendFailureReason)) {
                            _tmpSendFailureReason = null
                        } else {
                            _tmpSendFailureReason = _stmt.getText(_columnIndexOfSendFailureReason)
                        }
                        // The positional arguments must match MessageEntity's parameter order;
                        // adding a column means adding a read above and an argument here in the
                        // same place.
                        _item =
                            MessageEntity(_tmpId,_tmpThreadId,_tmpSender,_tmpNormalizedSender,_tmpBody,_tmpTimestamp,_tmpIsRead,_tmpIsArchived,_tmpCategory,_tmpSubCategory,_tmpExtractedOtp,_tmpExtractedDataJson,_tmpIsBlockedSender,_tmpSystemSmsId,_tmpIsOutgoing,_tmpDeliveryStatus,_tmpPartCount,_tmpDeliveredParts,_tmpDeletedAt,_tmpProviderDeletePending,_tmpSubscriptionId,_tmpScheduledAt,_tmpMmsStatus,_tmpMmsTransactionId,_tmpMmsContentLocation,_tmpMmsRecipients,_tmpAttachmentKinds,_tmpSendFailureReason,)
                        _result.add(_item)
                    }
                    // Returned only after the cursor is exhausted; the finally below then closes
                    // the statement.
                    _result
                } finally {
                    // Closing here also covers exceptions thrown by converters or by column
                    // lookups.
                    _stmt.close()
                }
            }
            16 -> {
                // Replaces a group reference by the numbered group of the captured match, or "".
                val ref = o as MatchResult
                // Group 1 of the reference must be digits; anything else makes toInt throw
                // NumberFormatException. Text such as "2" yields index 2.
                val index = ref.groupValues[1].toInt()
                // With no captured match, or an index past the end of its groups, the result is an
                // empty string; for example index 5 against a match with three groups gives "".
                val match = `f$0` as MatchResult?
                match?.groupValues?.getOrNull(index) ?: ""
            }
            // Parses a number from group 1 of the match, ignoring thousands separators.
            17 -> {
                val amount = (o as MatchResult).groupValues[1]
                // "1,234.50" becomes "1234.50" and then 1234.5; text that still is not a number,
                // such as "12a", gives null instead of an exception.
                amount.replace(",", "").toDoubleOrNull()
            }
            // Lets a caller skip matches that fall inside ranges already claimed.
            18 -> {
                // True when the match overlaps none of the captured ranges.
                val match = o as MatchResult
                val ranges = `f$0` as ArrayList<IntRange>
                // Both bounds are inclusive: match 5..9 against range 9..12 passes 9 <= 9 and 5 <=
                // 12, so they overlap and the result is false, while 5..8 against 9..12 fails 9 <=
                // 8 and yields true.
                ranges.none { range ->
                    range.first <= match.range.last && match.range.first <= range.last
                }
            }
            // Builds a round 128 by 128 pixel icon for a key from the logo loader captured in
            // `f$0`.
            19 -> {
                val key = o as String
                // The loader may return null, and in that case no bitmap is created and the body
                // returns null.
                val logo = (`f$0` as (String) -> Bitmap?).invoke(key)
                if (logo != null) {
                    // Draws the logo centred on a white circle, with a 10% margin on each side.
                    val icon = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888)
                    // The canvas draws into icon, so everything below ends up in the returned
                    // bitmap.
                    val canvas = Canvas(icon)
                    val size = 128f
                    val radius = size / 2f
                    val path = Path()
                    // The circle has centre and radius both equal to half the size, so it touches
                    // all four edges of the bitmap.
                    path.addCircle(radius, radius, radius, Path.Direction.CW)
                    // Clipping to the circle keeps both the white fill and the logo inside the
                    // round shape, so the corners stay transparent.
                    canvas.clipPath(path)
                    val background = Paint(Paint.ANTI_ALIAS_FLAG)
                    background.color = android.graphics.Color.WHITE
                    // White fill first, logo second: the logo is drawn on top of the background.
                    canvas.drawCircle(radius, radius, radius, background)
                    // Removes 10% of the size from each side: 128 - 2 * 12.8 = 102.4 pixels are
                    // left for the logo.
                    val available = size - 2 * (0.1f * size)
                    // The smaller ratio keeps the aspect ratio and fits both sides. For a 256 by
                    // 128 logo, min(0.4, 0.8) = 0.4, giving a 102.4 by 51.2 drawing.
                    val scale = min(available / logo.width, available / logo.height)
                    val width = logo.width * scale
                    val height = logo.height * scale
                    // Centres the scaled logo: for that example left = (128 - 102.4) / 2 = 12.8
                    // and top = (128 - 51.2) / 2 = 38.4.
                    val left = (size - width) / 2f
                    val top = (size - height) / 2f
                    // A null source rectangle draws the whole logo, stretched into the destination
                    // rectangle, with bitmap filtering on for smoother scaling.
                    canvas.drawBitmap(
                        logo,
                        null,
                        RectF(left, top, width + left, height + top),
                        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                    )
                    // Returned as a new bitmap; the logo passed in is only read.
                    icon
                } else {
                    null
                }
            }
            // Looks up a value for a key through the launcher's processor and falls back to a
            // default entry.
            20 -> {
                val launcher = `f$0` as WorkLauncherImpl
                val key = o as String
                // runCatching turns any exception thrown by the processor into null, so a failing
                // lookup and a null result both end in the fallback.
                val resolved = runCatching {
                    (launcher.processor as (String) -> Any?).invoke(key)
                }.getOrNull()
                // The fallback is the same shared catalogue object for every failed key.
                resolved ?: BrandCatalog.`INSTANCE$1`
            }
            // Converts the swipe threshold to pixels using the captured density, so a higher
            // density gives a larger pixel value.
            21 -> with(`f$0` as Density) { SwipePositionalThreshold.toPx() }
            // Gives the horizontal pixel offset of a draggable whose offset is a float.
            22 -> {
                val offset = (`f$0` as AnchoredDraggableState<*>).offset
                // The offset is NaN before any anchors are set; that case maps to 0, and otherwise
                // the value is rounded, so 12.6 gives 13 and -0.4 gives 0.
                val x = if (offset.isNaN()) 0 else offset.roundToInt()
                IntOffset(x, 0)
            }
            // Copies the given text to the clipboard as plain text and returns Unit.
            23 -> {
                (`f$0` as ClipboardManager).setText(AnnotatedString(o as String))
                Unit
            }
            // Bodies 24 to 27 do the same lookup against the sender store of different view
            // models; an unknown id gives null.
            24 -> (`f$0` as ConversationViewModel).senderIdStore.lookup(o as String)?.name
            25 -> (`f$0` as ArchivedViewModel).senderIdStore.lookup(o as String)?.name
            26 -> (`f$0` as BinViewModel).senderIdStore.lookup(o as String)?.name
            27 -> (`f$0` as SearchViewModel).senderIdStore.lookup(o as String)?.name
            // Draws the layout's own content, then a rectangle over the whole draw area in the
            // colour held by the captured state.
            28 -> {
                val scope = o as ContentDrawScope
                // Content is drawn first so that the colour rectangle lies on top of it.
                scope.drawContent()
                // Reading value inside draw ties this draw to the state, so a change of colour
                // causes the drawing to run again.
                scope.drawRect((`f$0` as State<Color>).value)
                Unit
            }
            else -> {
                (`f$0` as MutablePermissionState).refreshPermissionStatus()
                // Catch-all branch: any id not listed above refreshes the captured permission
                // state and returns Unit.
                Unit
            }
        }
    }
}
