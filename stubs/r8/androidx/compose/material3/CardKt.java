// Bridge: R8 merged CardDefaults."cardColors-ro_MJ88" into CardKt and kept Card's compiled form, and ButtonKt.TextButton into it; hands on to the real ones.
package r8.androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import r8.MH;

@SuppressWarnings("unchecked")
public final class CardKt {
    private CardKt() {}

    private static final MethodHandle CARD_COLORS = cardColors();

    private static MethodHandle cardColors() {
        try {
            return MethodHandles.publicLookup().findVirtual(CardDefaults.class, "cardColors-ro_MJ88", MethodType.methodType(
                    CardColors.class, long.class, long.class, long.class, long.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new LinkageError("bridge target missing: CardDefaults.cardColors-ro_MJ88", e);
        }
    }

    /** cardColors(containerColor): the other three colours default (mask 14), the changed flags as 0. */
    public static CardColors cardColors_ro_MJ88(long containerColor, Composer composer) {
        try {
            // Only the container colour is taken here, and mask 14 makes the content, disabled
            // container and disabled content colours take their defaults; the public cardColors
            // lets a caller set all four colours.
            return (CardColors) CARD_COLORS.invokeExact(CardDefaults.INSTANCE, containerColor, 0L, 0L, 0L, composer, 0, 14);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }

    /** Real: CardKt.Card(modifier, shape, colors, elevation, border, content, composer, changed, defaults). */
    public static void Card(Modifier modifier, Shape shape, Object colors, Object elevation, Object border, Function3 content,
            Composer composer, int changed, int defaults) {
        // colors, elevation and border are taken as Object and cast, so a non-null argument of
        // another type throws ClassCastException here instead of failing to compile against the
        // public Card signature.
        androidx.compose.material3.CardKt.Card(modifier, shape, (CardColors) colors, (CardElevation) elevation,
                (BorderStroke) border, content, composer, changed, defaults);
    }

    public static void TextButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource,
            Object content, Composer composer, int changed, int defaults) {
        androidx.compose.material3.ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                interactionSource, (Function3) content, composer, changed, defaults);
    }

    private static final MethodHandle ICON_BUTTON = MH.find("androidx.compose.material3.IconButtonKt", "IconButton",
            "(Lkotlin/jvm/functions/Function0;Landroidx/compose/ui/Modifier;ZLandroidx/compose/material3/IconButtonColors;"
            + "Landroidx/compose/foundation/interaction/MutableInteractionSource;Lkotlin/jvm/functions/Function2;"
            + "Landroidx/compose/runtime/Composer;II)V");

    /**
     * Real: IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed,
     * defaults), the form without a shape (hidden from Java sources, so reached by a MethodHandle).
     */
    public static void IconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Object content, Composer composer, int changed, int defaults) {
        try {
            ICON_BUTTON.invokeExact(onClick, modifier, enabled, colors, interactionSource, (Function2) content, composer,
                    changed, defaults);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }

    private static final MethodHandle HDIV = MH.find("androidx.compose.material3.DividerKt", "HorizontalDivider-9IZ8Weo",
            "(Landroidx/compose/ui/Modifier;FJLandroidx/compose/runtime/Composer;II)V");

    /** Real: DividerKt."HorizontalDivider-9IZ8Weo"(Modifier, Dp as float, Color as long, Composer, changed, defaults). */
    public static void HorizontalDivider_9IZ8Weo(Modifier modifier, float thickness, long color, Composer composer,
            int changed, int defaults) {
        try {
            HDIV.invokeExact(modifier, thickness, color, composer, changed, defaults);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }

    /** Real: ButtonKt.Button, which R8 merged into CardKt like TextButton. */
    public static void Button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource,
            Object content, Composer composer, int changed, int defaults) {
        androidx.compose.material3.ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                interactionSource, (Function3) content, composer, changed, defaults);
    }
}
