/*
 * Holds twenty shared ComposableLambdaImpl wrappers for the rule wizard. Each is built once when
 * the object initialises and pairs a fixed integer with one preset instance of RulesScreenLambda1
 * or RulesScreenLambda5. The wrapped instance's classId decides what is drawn: either a text from
 * a string resource or an icon. @JvmField exposes every wrapper as a plain static field with no
 * getter, so callers read the same object on each access rather than building new lambdas.
 */
package app.talrafen.ui.rules

import androidx.compose.runtime.internal.ComposableLambdaImpl
import r8.androidx.compose.runtime.internal.ComposableLambdaImpl

public object ComposableSingletonsRuleWizardScreenKt {
  /**
   * Wraps RulesScreenLambda5 classId 1, which expects a RowScope as its first argument and draws
   * the rule_saved_show_me text.
   */
  @JvmField
  internal val lambda_1: ComposableLambdaImpl =
      ComposableLambdaImpl(1589624011, RulesScreenLambda5.INSTANCE_1, false)

  @JvmField
  internal val lambda_2: ComposableLambdaImpl =
      ComposableLambdaImpl(-808363827, RulesScreenLambda5.INSTANCE_5, false)

  @JvmField
  internal val lambda_3: ComposableLambdaImpl =
      ComposableLambdaImpl(-1792816302, RulesScreenLambda1.INSTANCE_9, false)

  @JvmField
  internal val lambda_4: ComposableLambdaImpl =
      ComposableLambdaImpl(-844326573, RulesScreenLambda1.INSTANCE_10, false)

  /**
   * Wraps RulesScreenLambda1 classId 11, the back-arrow icon labelled with the action_back string.
   */
  @JvmField
  internal val lambda_5: ComposableLambdaImpl =
      ComposableLambdaImpl(976779808, RulesScreenLambda1.INSTANCE_11, false)

  @JvmField
  internal val lambda_6: ComposableLambdaImpl =
      ComposableLambdaImpl(2090769035, RulesScreenLambda1.INSTANCE_12, false)

  /**
   * Wraps RulesScreenLambda1 classId 13, a check-circle icon given null where labelled icons pass
   * a string.
   */
  @JvmField
  internal val lambda_7: ComposableLambdaImpl =
      ComposableLambdaImpl(1656805354, RulesScreenLambda1.INSTANCE_13, false)

  @JvmField
  internal val lambda_8: ComposableLambdaImpl =
      ComposableLambdaImpl(-727587822, RulesScreenLambda1.INSTANCE_14, false)

  @JvmField
  internal val lambda_9: ComposableLambdaImpl =
      ComposableLambdaImpl(-403887415, RulesScreenLambda1.INSTANCE_15, false)

  @JvmField
  internal val lambda_10: ComposableLambdaImpl =
      ComposableLambdaImpl(1092284213, RulesScreenLambda5.INSTANCE_2, false)

  /**
   * Wraps RulesScreenLambda1 classId 1, the expand-more icon; the fields after it continue with
   * wizard field labels and the advanced toggles.
   */
  @JvmField
  internal val lambda_11: ComposableLambdaImpl =
      ComposableLambdaImpl(-1644163737, RulesScreenLambda1.INSTANCE_1, false)

  @JvmField
  internal val lambda_12: ComposableLambdaImpl =
      ComposableLambdaImpl(737959423, RulesScreenLambda1.INSTANCE_2, false)

  @JvmField
  internal val lambda_13: ComposableLambdaImpl =
      ComposableLambdaImpl(1374074905, RulesScreenLambda1.INSTANCE_3, false)

  @JvmField
  internal val lambda_14: ComposableLambdaImpl =
      ComposableLambdaImpl(1386854274, RulesScreenLambda1.INSTANCE_4, false)

  @JvmField
  internal val lambda_15: ComposableLambdaImpl =
      ComposableLambdaImpl(-1270243905, RulesScreenLambda5.INSTANCE_3, false)

  @JvmField
  internal val lambda_16: ComposableLambdaImpl =
      ComposableLambdaImpl(2029317189, RulesScreenLambda1.INSTANCE_5, false)

  @JvmField
  internal val lambda_17: ComposableLambdaImpl =
      ComposableLambdaImpl(1409290055, RulesScreenLambda5.INSTANCE_4, false)

  @JvmField
  internal val lambda_18: ComposableLambdaImpl =
      ComposableLambdaImpl(-2112331196, RulesScreenLambda1.INSTANCE_6, false)

  @JvmField
  internal val lambda_19: ComposableLambdaImpl =
      ComposableLambdaImpl(-2099551827, RulesScreenLambda1.INSTANCE_7, false)

  /**
   * Wraps RulesScreenLambda1 classId 8, the priority hint. Across this object and the rules screen
   * one, every RulesScreenLambda1 and RulesScreenLambda5 instance is wrapped by exactly one field.
   */
  @JvmField
  internal val lambda_20: ComposableLambdaImpl =
      ComposableLambdaImpl(1033541824, RulesScreenLambda1.INSTANCE_8, false)
}
