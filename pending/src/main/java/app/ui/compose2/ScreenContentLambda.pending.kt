// The first-commit text of ScreenContentLambda.kt's kind 3, which waits here: the restart lambda of hf.g_2.f, the video
// screens' scaffold (a view model, a screen name, an orientation, gj.i_2's LANDSCAPE or PORTRAIT, a text and the content),
// with the constructor and imports only it uses. Kinds 0 to 2 (library) wait in ScreenContentLambda.library.kt. Each block
// gives its first-commit line numbers.

// lines 3-8
import com.google.android.gms.internal.measurement.o4_2
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel

// lines 55-74
    constructor(
        journeyItemRepo: BaseSimplyViewModel?,
        accessToken: String?,
        onBack: gj.i_2?,
        iconColor: String?,
        iconRes: Function2<*, *, *>?,
        changed: Int,
        defaultFlags: Int,
    ) : super(2) {
        // Kind is fixed at 3, and these parameter types match the casts in branch 3.
        kind = 3
        this.first = journeyItemRepo
        third = onBack
        fourth = iconColor
        second = accessToken
        fifth = iconRes
        this.changed = changed
        this.defaultFlags = defaultFlags
    }


// lines 166-263 (kind 3)
            3 ->
                hf.g_2.f(
                    firstValue as BaseSimplyViewModel?,
                    secondValue as String?,
                    thirdValue as gj.i_2?,
                    fourthValue as String?,
                    fifthValue as Function2<*, *, *>?,
                    composer,
                    o4_2.s(changedLocal or 1),
                    defaultFlagsLocal,
                )
