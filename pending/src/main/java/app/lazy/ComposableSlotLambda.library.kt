// The first-commit text of ComposableSlotLambda.kt's library cases: 0 to 3, the restart lambdas of foundation's lazy
// list, grid, staggered grid and pager items (with the item-provider constructor that the lazy list's item provider
// uses), and 4, accompanist-permissions' lifecycle check of a permission. The built class keeps case 8, the playlist's
// restart; its other app cases wait in ComposableSlotLambda.pending.kt. Each block gives its first-commit line numbers.
// lines 4-4
import androidx.lifecycle.u
// lines 6-6
import com.google.android.gms.internal.measurement.q0
// lines 12-14
import app.render.GridItemProvider
import lazylayout.StaggeredItemProvider
import g0.PagerItemProvider
// lines 19-19
import app.permission.MicrophonePermissionState
// lines 43-54

    /**
     * Item-provider form. Arguments arrive as (provider, index, key, changed, switch), not in the
     * primary constructor's order.
     */
    constructor(provider: e0.LazyItemProvider, firstInt: Int, argument: Any?, secondInt: Int, switch: Int) : super(2) {
        this.switch = switch
        this.target = provider
        this.firstInt = firstInt
        this.argument = argument
        this.secondInt = secondInt
    }
// lines 76-87
            0 -> (target as LazyItemProviderImpl).renderItem(firstInt, argument, composer, o4_2.s(secondInt or 1))
            1 -> (target as GridItemProvider).renderItem(firstInt, argument, composer, o4_2.s(secondInt or 1))
            2 -> (target as StaggeredItemProvider).renderItem(firstInt, argument, composer, o4_2.s(secondInt or 1))
            3 -> (target as PagerItemProvider).renderItem(firstInt, argument, composer, o4_2.s(secondInt or 1))
            4 -> q0.i(
                target as MicrophonePermissionState,
                argument as u,
                composer,
                o4_2.s(firstInt or 1),
                secondInt
            )

