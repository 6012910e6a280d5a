/*
 * Fills the inbox LazyColumn in a fixed order: conditional banners, an unread toggle, filter
 * controls, an optional empty-filter notice, then one row per paged item. Each entry is added with
 * a string key and a composable lambda that captures the state and callbacks it needs. invoke
 * itself reads uiState, smsBannerState and contactsPermission once per run to decide which banners
 * appear.
 */
package app.talrafen.ui.inbox

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.`LazyItemScope$_CC`
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import r8.androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.navigation.`NavController$$ExternalSyntheticLambda3`
import androidx.paging.compose.LazyPagingItems
import app.talrafen.ui.components.SelectionState
import r8.coil.network.HttpException
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import kotlinx.coroutines.CoroutineScope

class `InboxScreenKt$$ExternalSyntheticLambda4`(
    val smsBannerState: DefaultSmsBannerState,
    val contactsPermission: PermissionState,
    val showEmptyFilter: Boolean,
    val pagingItems: LazyPagingItems<InboxItem>,
    val uiState: MutableState<InboxUiState>,
    val viewModel: InboxViewModel,
    val scope: CoroutineScope,
    val otpSender: String,
    val onOtpAction: (String, InboxItem?) -> kotlin.Unit,
    val snackbarState: SnackbarHostState,
    val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    val context: Context,
    val selectionState: MutableState<SelectionState>,
    val onItemClick: (InboxItem) -> kotlin.Unit,
) : (LazyListScope) -> kotlin.Unit {
  override fun invoke(`$this$LazyColumn`: LazyListScope) {
    // The receiver is cast to LazyListIntervalContent, so any other LazyListScope implementation
    // fails here with a ClassCastException.
    val content = `$this$LazyColumn` as LazyListIntervalContent
    // Banners are emitted in the declaration order of InboxBannerSlot
    for (slot in InboxBannerSlot.entries) {
      // Ordinals 0 to 3 map to the OTP, default-SMS, contacts-permission and sorting banners; an
      // ordinal outside that range throws.
      when (slot.ordinal) {
        0 -> {
          val latestOtp = uiState.value.latestOtp
          // Each banner is added only when its condition holds. For example, no OTP, an SMS role
          // neither held nor dismissed, contacts granted and a sorting banner set yield
          // default_sms_banner and then sorting_banner.
          if (latestOtp != null) {
            val lambda = `InboxScreenKt$$ExternalSyntheticLambda9`(
                latestOtp, viewModel, scope, otpSender, onOtpAction, uiState, snackbarState)
            `LazyItemScope$_CC`.`item$default`(
                content, "otp_banner", ComposableLambdaImpl(383482184, lambda, true))
          }
        }
        1 -> {
          if (!smsBannerState.roleHeld && !smsBannerState.dismissed) {
            val lambda = `InboxScreenKt$$ExternalSyntheticLambda10`(
                permissionLauncher, context, smsBannerState, 0)
            `LazyItemScope$_CC`.`item$default`(
                content, "default_sms_banner", ComposableLambdaImpl(-682274397, lambda, true))
          }
        }
        2 -> {
          if (!contactsPermission.status.isGranted) {
            val lambda = `InboxScreenKt$$ExternalSyntheticLambda11`(0, contactsPermission)
            `LazyItemScope$_CC`.`item$default`(
                content, "contacts_permission", ComposableLambdaImpl(540328228, lambda, true))
          }
        }
        3 -> {
          val sortingBanner = uiState.value.sortingBanner
          if (sortingBanner != null) {
            val lambda = `InboxScreenKt$$ExternalSyntheticLambda11`(5, sortingBanner)
            `LazyItemScope$_CC`.`item$default`(
                content, "sorting_banner", ComposableLambdaImpl(642175829, lambda, true))
          }
        }
        else -> throw HttpException(0)
      }
    }
    // The unread toggle and the filters are always added and share the same callback type, told
    // apart by the final argument 0 or 1.
    val unreadToggle = `InboxScreenKt$$ExternalSyntheticLambda13`(viewModel, uiState, 0)
    `LazyItemScope$_CC`.`item$default`(
        content, "unread_toggle", ComposableLambdaImpl(-1145740031, unreadToggle, true))
    val filters = `InboxScreenKt$$ExternalSyntheticLambda13`(viewModel, uiState, 1)
    `LazyItemScope$_CC`.`item$default`(
        content, "filters", ComposableLambdaImpl(-542065110, filters, true))
    if (showEmptyFilter) {
      // The empty-filter entry uses a shared composable from BinScreenKt rather than a new lambda.
      `LazyItemScope$_CC`.`item$default`(content, "empty_filter", BinScreenKt.`lambda$695739014`)
    }
    // The row count follows pagingItems.itemCount, and each row is keyed by itemKey, built from
    // keySelector and pagingItems. Compose needs these keys to differ from each other and from the
    // fixed banner keys.
    val itemCount = pagingItems.itemCount
    val keySelector = `BinScreenKt$$ExternalSyntheticLambda10`(12)
    val itemKey = `NavController$$ExternalSyntheticLambda3`(keySelector, 6, pagingItems)
    val row = `InboxScreenKt$$ExternalSyntheticLambda16`(
        pagingItems, viewModel, selectionState, uiState, onItemClick)
    `LazyItemScope$_CC`.`items$default`(
        content, itemCount, itemKey, ComposableLambdaImpl(1521376344, row, true), 4)
  }
}
typealias InboxScreenKtExternalSyntheticLambda4 = `InboxScreenKt$$ExternalSyntheticLambda4`
