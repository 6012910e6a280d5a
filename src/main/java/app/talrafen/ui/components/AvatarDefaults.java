package app.talrafen.ui.components;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

/**
 * Shared avatar defaults: a circle shape, a normal size of 40 and a compact size of 28.
 */
public abstract class AvatarDefaults {

    public static final RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
    public static final float size = 40;
    public static final float compactSize = 28;
}
