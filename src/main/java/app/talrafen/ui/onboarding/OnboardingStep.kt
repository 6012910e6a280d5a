package app.talrafen.ui.onboarding

/** The onboarding pages in the order next() walks them; the sync page moves on when the import ends. */
enum class OnboardingStep { WELCOME, PERMISSIONS, DEFAULT_SMS, SYNC, THEME }
