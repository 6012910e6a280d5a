package app.talrafen

import androidx.lifecycle.SavedStateHandle

import app.talrafen.DaggerTalraFenApplication_HiltComponents_SingletonC.ActivityRetainedCImpl
import app.talrafen.DaggerTalraFenApplication_HiltComponents_SingletonC.SingletonCImpl
import app.talrafen.ui.alerts.AlertsViewModel
import app.talrafen.ui.composemsg.ComposeMessageViewModel
import app.talrafen.ui.conversation.ConversationViewModel
import app.talrafen.ui.finance.AccountDetailViewModel
import app.talrafen.ui.finance.FinanceViewModel
import app.talrafen.ui.inbox.ArchivedViewModel
import app.talrafen.ui.inbox.BinViewModel
import app.talrafen.ui.inbox.InboxViewModel
import app.talrafen.ui.navigation.AppViewModel
import app.talrafen.ui.onboarding.OnboardingViewModel
import app.talrafen.ui.rules.RuleWizardViewModel
import app.talrafen.ui.rules.RulesViewModel
import app.talrafen.ui.search.SearchViewModel
import app.talrafen.ui.settings.SettingsViewModel

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent

/**
 * Each instance holds one SavedStateHandle, and every provider created here shares it. The view
 * models from ids 0, 5, 6 and 10 built through one instance therefore read the same handle.
 */
class ViewModelCImpl(
  singletonCImpl: SingletonCImpl,
  activityRetainedCImpl: ActivityRetainedCImpl,
  val savedStateHandle: SavedStateHandle
) : HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  /**
   * Each id below must equal the matching branch number in SwitchingProvider.get(). A wrong id
   * builds a different class, and the error appears only where the result is used.
   * savedStateHandle is a constructor property, so it is already set when this is handed to each
   * provider. The providers read it only inside get().
   */
  val accountDetailViewModelProvider: SwitchingProvider<AccountDetailViewModel> = SwitchingProvider(singletonCImpl,
      this, 0)

  val alertsViewModelProvider: SwitchingProvider<AlertsViewModel> = SwitchingProvider(singletonCImpl,
      this, 1)

  val appViewModelProvider: SwitchingProvider<AppViewModel> = SwitchingProvider(singletonCImpl,
      this, 2)

  val archivedViewModelProvider: SwitchingProvider<ArchivedViewModel> =
      SwitchingProvider(singletonCImpl, this, 3)

  val binViewModelProvider: SwitchingProvider<BinViewModel> = SwitchingProvider(singletonCImpl,
      this, 4)

  val composeMessageViewModelProvider: SwitchingProvider<ComposeMessageViewModel> =
      SwitchingProvider(singletonCImpl, this, 5)

  val conversationViewModelProvider: SwitchingProvider<ConversationViewModel> =
      SwitchingProvider(singletonCImpl, this, 6)

  val financeViewModelProvider: SwitchingProvider<FinanceViewModel> =
      SwitchingProvider(singletonCImpl, this, 7)

  val inboxViewModelProvider: SwitchingProvider<InboxViewModel> = SwitchingProvider(singletonCImpl,
      this, 8)

  val onboardingViewModelProvider: SwitchingProvider<OnboardingViewModel> =
      SwitchingProvider(singletonCImpl, this, 9)

  val ruleWizardViewModelProvider: SwitchingProvider<RuleWizardViewModel> =
      SwitchingProvider(singletonCImpl, this, 10)

  val rulesViewModelProvider: SwitchingProvider<RulesViewModel> = SwitchingProvider(singletonCImpl,
      this, 11)

  val searchViewModelProvider: SwitchingProvider<SearchViewModel> =
      SwitchingProvider(singletonCImpl, this, 12)

  val settingsViewModelProvider: SwitchingProvider<SettingsViewModel> =
      SwitchingProvider(singletonCImpl, this, 13)
}
