package com.instacart.client.compose.delegates

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

// Shared composable content for the section divider delegate
object `ComposableSingletons$ICComposeSectionDividerAdapterDelegateFactoryImplKt` {
    /**
     * Each object holds one shared lambda, so every delegate built from it reuses the same
     * instance instead of allocating a new composable.
     */
    @JvmField
    var `lambda-1`: @Composable ((ICComposeSectionDividerAdapterDelegateFactory.Spec) -> Unit) = { _ ->
        SectionDivider()
    }
}

// Shared composable content for the row delegate
object `ComposableSingletons$ICComposeRowAdapterDelegateFactoryImplKt` {
    @JvmField
    var `lambda-1`: @Composable ((DsRowSpec) -> Unit) = { spec: DsRowSpec ->
        DsRow(spec)
    }
}

// Shared composable content for the section title delegate
object `ComposableSingletons$ICComposeSectionTitleAdapterDelegateFactoryImplKt` {
    @JvmField
    var `lambda-1`: @Composable ((SectionTitleSpec) -> Unit) = { spec: SectionTitleSpec ->
        SectionTitle(spec)
    }
}
