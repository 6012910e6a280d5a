// Bridge: foundation-layout's internal RowMeasurePolicy / ColumnMeasurePolicy seen as the MeasurePolicy that
// rowMeasurePolicy / columnMeasurePolicy return.
package r8.androidx.compose.foundation.layout

import androidx.compose.ui.layout.MeasurePolicy

typealias RowMeasurePolicy = MeasurePolicy

typealias ColumnMeasurePolicy = MeasurePolicy
