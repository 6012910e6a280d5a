// Bridge: R8 name of material3 FloatingActionButtonKt."FloatingActionButton-X-z6DiA" and "ExtendedFloatingActionButton-ElI5-7k"; hands on to the real compiled method.
package r8.androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import app.talrafen.ui.rules.ComposableSingletonsRuleWizardScreenKt;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import r8.MH;

public final class FloatingActionButtonKt {
    private FloatingActionButtonKt() {}

    private static final MethodHandle FAB = MH.find("androidx.compose.material3.FloatingActionButtonKt", "FloatingActionButton-X-z6DiA",
            "(Lkotlin/jvm/functions/Function0;Landroidx/compose/ui/Modifier;Landroidx/compose/ui/graphics/Shape;JJ"
            + "Landroidx/compose/material3/FloatingActionButtonElevation;Landroidx/compose/foundation/interaction/MutableInteractionSource;"
            + "Lkotlin/jvm/functions/Function2;Landroidx/compose/runtime/Composer;II)V");

    public static void FloatingActionButton_X_z6DiA(Function0 onClick, Modifier modifier, Shape shape, long containerColor,
            long contentColor, FloatingActionButtonElevation elevation, MutableInteractionSource interactionSource,
            Function2 content, Composer composer, int changed, int defaults) {
        try {
            FAB.invokeExact(onClick, modifier, shape, containerColor, contentColor, elevation, interactionSource, content,
                    composer, changed, defaults);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }

    private static final MethodHandle EXTENDED_FAB = MH.find("androidx.compose.material3.FloatingActionButtonKt",
            "ExtendedFloatingActionButton-ElI5-7k",
            "(Lkotlin/jvm/functions/Function2;Lkotlin/jvm/functions/Function2;Lkotlin/jvm/functions/Function0;"
            + "Landroidx/compose/ui/Modifier;ZLandroidx/compose/ui/graphics/Shape;JJ"
            + "Landroidx/compose/material3/FloatingActionButtonElevation;Landroidx/compose/foundation/interaction/MutableInteractionSource;"
            + "Landroidx/compose/runtime/Composer;II)V");

    /**
     * R8's form for the rule wizard's save button: the text and icon (the wizard's constant singletons, which
     * changed = 54 marks static) and the mask were folded away; every later parameter is a default (mask
     * modifier..interactionSource), so the expanded passed as false stands for its default.
     */
    public static void ExtendedFloatingActionButton_ElI5_7k(Function0 onClick, Modifier modifier, boolean expanded,
            Shape shape, long containerColor, long contentColor, FloatingActionButtonElevation elevation,
            MutableInteractionSource interactionSource, Composer composer, int changed) {
        try {
            // Unlike the public ExtendedFloatingActionButton, this form takes no text or icon and
            // always passes the rule wizard's lambda_6 and lambda_7. Mask 0b1111111000 sets bits 3
            // to 9, which are modifier through interactionSource, so the passed modifier,
            // expanded, shape, colours, elevation and interactionSource are all ignored and take
            // their defaults. Only onClick is used.
            EXTENDED_FAB.invokeExact((Function2) ComposableSingletonsRuleWizardScreenKt.lambda_6,
                    (Function2) ComposableSingletonsRuleWizardScreenKt.lambda_7, onClick, modifier, expanded, shape,
                    containerColor, contentColor, elevation, interactionSource, composer, changed, 0b1111111000);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }
}
