// Bridge: R8 put the pill rows' item content types under compose-ui's RootMeasurePolicy$measure$3; they are the app's AccountsSectionItemsContentType.
package r8.androidx.compose.ui.layout

typealias `RootMeasurePolicy$measure$3` = app.talrafen.ui.finance.AccountsSectionItemsContentType
