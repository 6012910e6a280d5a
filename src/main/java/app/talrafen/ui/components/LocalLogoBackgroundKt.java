/*
 * A static composition local holding a LogoBackground, whose factory supplies the default when no
 * provider sets one.
 */
package app.talrafen.ui.components;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.talrafen.domain.model.LogoBackground;

import coil.ImageLoader$Builder$$ExternalSyntheticLambda2;

public abstract class LocalLogoBackgroundKt {
    public static final StaticProvidableCompositionLocal<LogoBackground> LocalLogoBackground = new StaticProvidableCompositionLocal<>(new ImageLoader$Builder$$ExternalSyntheticLambda2(1));
}
