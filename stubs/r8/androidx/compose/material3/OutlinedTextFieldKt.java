// Bridge: R8 name OutlinedTextFieldKt.OutlinedTextField (the String-value form); hands on to material3's compiled
// one, with the composable slots taken untyped as compiled callers pass them.
package r8.androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldKt {
    private OutlinedTextFieldKt() {}

    /** Real: OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, ... colors, composer, four flag ints). */
    public static void OutlinedTextField(String value, Function1 onValueChange, Modifier modifier, boolean enabled,
            boolean readOnly, TextStyle textStyle, Object label, Object placeholder, Object leadingIcon, Object trailingIcon,
            Object prefix, Object suffix, Object supportingText, boolean isError, VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines,
            MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, Composer composer, int changed,
            int changed1, int changed2, int defaults) {
        // The seven slot arguments are taken as Object and cast to Function2, so a non-null value
        // of another type throws ClassCastException here instead of failing to compile against the
        // public OutlinedTextField signature.
        androidx.compose.material3.OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, enabled, readOnly,
                textStyle, (Function2) label, (Function2) placeholder, (Function2) leadingIcon, (Function2) trailingIcon,
                (Function2) prefix, (Function2) suffix, (Function2) supportingText, isError, visualTransformation,
                keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors, composer,
                changed, changed1, changed2, defaults);
    }
}
