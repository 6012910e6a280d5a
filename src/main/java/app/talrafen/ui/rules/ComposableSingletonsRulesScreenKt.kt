/*
 * Holds nine shared wrappers for the rules list screen, each built once at object initialisation
 * around a preset RulesScreenLambda1 or RulesScreenLambda5 instance, whose classId picks the
 * title, search, add, delete, duplicate, close or section-header content.
 */
package app.talrafen.ui.rules

import androidx.compose.runtime.internal.ComposableLambdaImpl
import r8.androidx.compose.runtime.internal.ComposableLambdaImpl

public object ComposableSingletonsRulesScreenKt {
  @JvmField
  internal val lambda_1: ComposableLambdaImpl =
      ComposableLambdaImpl(-1034305769, RulesScreenLambda1.INSTANCE, false)

  @JvmField
  internal val lambda_2: ComposableLambdaImpl =
      ComposableLambdaImpl(21615355, RulesScreenLambda1.INSTANCE_16, false)

  @JvmField
  internal val lambda_3: ComposableLambdaImpl =
      ComposableLambdaImpl(437209879, RulesScreenLambda1.INSTANCE_17, false)

  @JvmField
  internal val lambda_4: ComposableLambdaImpl =
      ComposableLambdaImpl(515330968, RulesScreenLambda1.INSTANCE_18, false)

  /**
   * Wraps RulesScreenLambda5 classId 0, the padded user-section header; its caller must pass a
   * LazyItemScopeImpl as the first argument.
   */
  @JvmField
  internal val lambda_5: ComposableLambdaImpl =
      ComposableLambdaImpl(-1417325791, RulesScreenLambda5.INSTANCE, false)

  @JvmField
  internal val lambda_6: ComposableLambdaImpl =
      ComposableLambdaImpl(-349097014, RulesScreenLambda5.INSTANCE_6, false)

  /**
   * Wraps classId 19, which has no branch of its own and draws the delete icon through the else
   * branch.
   */
  @JvmField
  internal val lambda_7: ComposableLambdaImpl =
      ComposableLambdaImpl(1791449784, RulesScreenLambda1.INSTANCE_19, false)

  @JvmField
  internal val lambda_8: ComposableLambdaImpl =
      ComposableLambdaImpl(-423639648, RulesScreenLambda5.INSTANCE_7, false)

  /**
   * Wraps RulesScreenLambda5 classId 8, which reaches that class's else branch and draws the
   * ui_action_close text.
   */
  @JvmField
  internal val lambda_9: ComposableLambdaImpl =
      ComposableLambdaImpl(64407458, RulesScreenLambda5.INSTANCE_8, false)
}
